/*
 * Handles a tap on a review card. It sends a tracking event built from the event, restaurant, card
 * position and source, then passes the review to showError on the item view's pageContext.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View

import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.pageContext

class ReviewClickListener(
  val eventId: String?,
  val restaurantId: Int?,
  val restaurantName: String?,
  val cardPosition: Int,
  val source: String?,
  val holder: EventDetailViewHolder,
  val review: DCReviewModel
) : View.OnClickListener {

  /**
   * Tracking runs first; the showError call is skipped when the view has no pageContext.
   */
  override fun onClick(v: View?) {
    EventTrackingHelper.trackEvent(
      exposeParams,
      "rw_menu_detail_review_card_click"
    )
    holder.itemView.pageContext?.showError(review, "review_click")
  }

  /**
   * Rebuilt on each read from the base params for eventId; the optional fields are added through
   * EventTrackingHelper's putIfNotNull and putIfNotEmpty helpers.
   */
  private val exposeParams: MutableMap<String, String>
    get() {
      val mutableParams = EventTrackingHelper.buildBaseParams(eventId).toMutableMap()
      EventTrackingHelper.putIfNotNull(mutableParams, "restaurant_id", restaurantId)
      EventTrackingHelper.putIfNotEmpty(mutableParams, "restaurant_name", restaurantName)
      EventTrackingHelper.putIfNotNull(mutableParams, "card_position", cardPosition)
      EventTrackingHelper.putIfNotEmpty(mutableParams, "source", source)
      return mutableParams
    }
}
