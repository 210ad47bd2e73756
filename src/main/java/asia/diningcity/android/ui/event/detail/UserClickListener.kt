/*
 * Handles taps on a reviewer's avatar or nickname by passing the member id to showError on the
 * item view's pageContext.
 */
package asia.diningcity.android.ui.event.detail

import android.view.View

import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.utilities.pageContext

class UserClickListener(
  val action: Int, val review: DCReviewModel, val holder: EventDetailViewHolder
) : View.OnClickListener {

  // Avatar and nickname clicks are handled alike
  override fun onClick(v: View?) {
    // Does nothing when there is no pageContext or member id.
    val pageContext = holder.itemView.pageContext ?: return
    val memberId = review.member?.id ?: return
    pageContext.showError(memberId, "user_avatar_click")
  }

}
