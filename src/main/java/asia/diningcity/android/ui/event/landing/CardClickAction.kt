package asia.diningcity.android.ui.event.landing

import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils2

/**
 * A tap on a full card or its button: tracks the click, then opens the card's link through the
 * page that holds the card.
 */
class CardClickAction(
    val eventId: String?,
    val card: ContentCardModel,
    val source: String?,
    val holder: GradientViewHolder
) {
    fun invoke() {
        val params = EventTrackingHelper.buildBaseParams(eventId).toMutableMap()
        EventTrackingHelper.putIfNotEmpty(params, "card_title", card.title)
        EventTrackingHelper.putIfNotNull(params, "card_position", card.position)
        EventTrackingHelper.putIfNotEmpty(params, "source", source)
        EventTrackingHelper.trackEvent(params, "rw_landing_card_click")
        AppUtils2.findPageContext(holder.itemView)?.showMessage(card.link)
    }
}
