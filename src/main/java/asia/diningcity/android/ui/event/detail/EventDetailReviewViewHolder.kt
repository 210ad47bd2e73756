/*
 * Binds the review section of an event detail. With no reviews it shows only the empty-state text.
 * Otherwise it copies the analytics fields into the review list view, then binds the list, score
 * and rating views. It also makes the whole item send a see-all event.
 */
package asia.diningcity.android.ui.event.detail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.data.Theme
import asia.diningcity.android.databinding.ViewEventDetailReviewItemBinding
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.DCReviewModel
import asia.diningcity.android.model.ReviewStarsRatioModel
import asia.diningcity.android.utilities.getPageContext

class EventDetailReviewViewHolder(val binding: ViewEventDetailReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These fields are read during bind, so the owner must set them before calling it.
     */
    var analyticsProject: String? = null
    var analyticsSource: String? = null

    fun bind(restaurant: DCRestaurantModel?, reviews: List<DCReviewModel>?, reviewRatio: ReviewStarsRatioModel?, theme: Theme) {
        if (reviews.isNullOrEmpty()) {
            binding.lyContent.isVisible = false
            binding.tvNoReview.isVisible = true
        } else {
            binding.lyContent.isVisible = true
            binding.tvNoReview.isVisible = false
            binding.reviewListView.apply {
                analyticsProject = this@EventDetailReviewViewHolder.analyticsProject
                analyticsRestaurantId = restaurant?.id
                analyticsRestaurantName = restaurant?.name
                // The analytics values are assigned before reviewListView.bind runs.
                analyticsSource = this@EventDetailReviewViewHolder.analyticsSource
            }
            binding.reviewListView.bind(reviews, theme)
            binding.reviewScoreView.bind(restaurant, reviewRatio, theme)
            binding.reviewRatingView.bind(restaurant)

            // The see-all listener is attached only when there are reviews.
            itemView.setOnClickListener {
                itemView.getPageContext()?.sendPageEvent("see_all_review_click", null)
            }
        }
    }


}
