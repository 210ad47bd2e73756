/*
 * Handles landing screen clicks. Type 0 first logs a banner button click, with a status worked out
 * from the current landing info, the project and the source. Both types then call showError(null,
 * "go_to_event_list").
 */
package asia.diningcity.android.ui.event

import android.view.View
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import java.util.Locale

class EventLandingClickListener(
    val fragment: EventLandingFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val f = fragment
                val model = f.landingViewModel!!.landingInfo.value as EventLandingInfoModel?
                val project = f.project
                val buttonText = model?.actionText
                // Stays "Ongoing" when there is no landing info, or when no upcoming sign is found
                // below.
                var eventStatus = "Ongoing"
                if (model != null) {
                    if (model.action == "ended") {
                        eventStatus = "Ended"
                    } else {
                        val comingStates = setOf(
                            "coming_soon", "pre_booking", "coming", "soon",
                            "unlock", "prebooking", "pre_booking"
                        )
                        // Action and countdown style are trimmed and lowercased before matching,
                        // so " Pre_Booking " matches "pre_booking".
                        val states = listOf(model.action, model.landingCountdownStyle).filterNotNull()
                            .map { it.trim().lowercase(Locale.ROOT) }
                        if (states.any { comingStates.contains(it) }) {
                            eventStatus = "Coming soon"
                        } else {
                            // Fall back to the countdown text when the state is not a known upcoming one
                            val countdownText = model.countdownText?.trim()?.lowercase(Locale.ROOT) ?: ""
                            val countdownTime = model.countdownTime
                            // For example, action "booking" with countdown text "Starts in" and a
                            // non-empty countdownTime gives "Coming soon"; an empty countdownTime
                            // keeps "Ongoing".
                            if (!countdownTime.isNullOrEmpty()
                                && (countdownText.contains("start") || countdownText.contains("coming"))
                            ) {
                                eventStatus = "Coming soon"
                            }
                        }
                    }
                }
                val source = f.source
                // Copies the base params into a mutable map so the click-specific keys can be
                // added; button_text and source go through putIfNotEmpty.
                val params = EventTrackingHelper.buildBaseParams(project).toMutableMap()
                EventTrackingHelper.putIfNotEmpty(params, "button_text", buttonText)
                params["event_status"] = eventStatus
                EventTrackingHelper.putIfNotEmpty(params, "source", source)
                EventTrackingHelper.trackEvent(params, "rw_landing_banner_button_click")
                f.showError(null, "go_to_event_list")
            }
            else -> {
                fragment.showError(null, "go_to_event_list")
            }
        }
    }
}
