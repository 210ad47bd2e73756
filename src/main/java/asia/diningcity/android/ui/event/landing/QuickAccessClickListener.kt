/*
 * Click handler shared by quick access cards and the quick access button; each click sends a
 * tracking event and then calls the page context found from the row's view. The private
 * constructor stores a mode, 0 for a card and 1 for the button, chosen by which public constructor
 * is used. onClick branches on that mode.
 */
package asia.diningcity.android.ui.event.landing

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils2

class QuickAccessClickListener private constructor(
    private val mode: Int,
    private val screenName: String?,
    private val payload: Any?,
    private val source: String?,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    constructor(
        screenName: String?,
        payload: ContentCardModel,
        source: String?,
        holder: QuickAccessViewHolder.QuickAccessCardViewHolder
    ) : this(0, screenName, payload, source, holder)

    // For the quick access button, the button text is kept in source and its source in payload
    constructor(
        screenName: String?,
        buttonText: String?,
        buttonSource: String?,
        holder: FlaggedViewHolder
    ) : this(1, screenName, buttonSource, buttonText, holder)

    override fun onClick(v: View?) {
        val holder = holder
        val payload = payload
        val source = source
        val screenName = screenName
        when (mode) {
            0 -> {
                // Mode 0 is set only by the card constructor, so payload is a ContentCardModel
                // here. card_title and source are added only when not empty, and card_position
                // only when not null.
                val card = payload as ContentCardModel
                val title = card.title
                val position = card.position
                val params = EventTrackingHelper.buildBaseParams(screenName).toMutableMap()
                EventTrackingHelper.putIfNotEmpty(params, "card_title", title)
                EventTrackingHelper.putIfNotNull(params, "card_position", position)
                EventTrackingHelper.putIfNotEmpty(params, "source", source)
                EventTrackingHelper.trackEvent(params, "rw_landing_quick_access_card_click")
                // If no page context is found for the item view, the click is still tracked but
                // nothing is shown.
                val activity = AppUtils2.findPageContext(holder.itemView)
                activity?.showMessage(card.link)
            }
            else -> {
                val params = EventTrackingHelper.buildBaseParams(screenName).toMutableMap()
                EventTrackingHelper.putIfNotEmpty(params, "button_text", source)
                EventTrackingHelper.putIfNotEmpty(params, "source", payload as String?)
                EventTrackingHelper.trackEvent(params, "rw_landing_quick_access_button_click")
                val activity = AppUtils2.findPageContext(holder.itemView)
                activity?.showError(null, "go_to_event_list")
            }
        }
    }
}
