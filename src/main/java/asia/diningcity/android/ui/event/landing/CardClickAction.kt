package asia.diningcity.android.ui.event.landing

import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.ui.event.data.EventAnalytics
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
        EventAnalytics.trackLandingCardClick(eventId, card.title, card.position, source)
        AppUtils2.findPageContext(holder.a_5)?.showMessage(card.link)
    }
}
