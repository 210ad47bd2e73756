/*
 * A vertical review summary block. It shows the average rating, the number of reviews and five
 * distribution rows. Each row is an EventDetailReviewScoreLevelView, filled from the share of
 * reviews that have a given number of stars.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.ReviewStarsRatioModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.databinding.ViewEventDetailReviewScoreBinding

public class EventDetailReviewScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewEventDetailReviewScoreBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
    }

    /**
     * Shows the average score, the review count and, per row, the share of reviews with that many
     * stars: the first row holds five stars, the last one.
     */
    fun bind(restaurant: DCRestaurantModel?, reviewRatio: ReviewStarsRatioModel?, theme: Theme) {
        binding.tvAvgScore.text = AppUtils2.format("%.1f", restaurant?.ratingsAvg ?: 0.0)
        // A null restaurant or a null count shows "0".
        binding.tvReviewCount.text = (restaurant?.reviewsCount ?: 0).toString()
        // Row index 0 calls updateLevel(1, share for 5 stars), so all five icons show; index 4
        // calls updateLevel(5, share for 1 star), so a single icon shows.
        listOf(
            binding.reviewScoreLevel1, binding.reviewScoreLevel2, binding.reviewScoreLevel3,
            binding.reviewScoreLevel4, binding.reviewScoreLevel5
        ).forEachIndexed { index, level ->
            level.updateLevel(index + 1, getPercentageForStars(reviewRatio, 5 - index), theme)
        }
    }

    companion object {

        /**
         * Takes the first entry whose stars match. A null model, null data or no matching entry
         * gives 0f, which the row shows as "0%".
         */
        fun getPercentageForStars(model: ReviewStarsRatioModel?, stars: Int) =
                model?.data?.find {
                    it.stars == stars
                }?.percentage?.toFloat() ?: 0f
    }
}
