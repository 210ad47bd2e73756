/*
 * A horizontal row that shows a restaurant's food, service and decoration averages, each written
 * with a %.1f pattern.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.databinding.ViewEventDetailReviewRatingBinding
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.utilities.AppUtils2

public class EventDetailReviewRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewEventDetailReviewRatingBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows the restaurant's food, service and decoration averages with one decimal. */
    fun bind(restaurant: DCRestaurantModel?) {
        val ratings = restaurant?.reviewsRatings
        // A null restaurant, a null ratings object or a null average each fall back to 0.0, so the
        // row shows zeros for all three scores when there is no data at all. Decoration uses
        // atmosphereAvg and food uses cuisineAvg.
        binding.tvFoodScore.text = AppUtils2.format("%.1f", ratings?.cuisineAvg ?: 0.0)
        binding.tvServiceScore.text = AppUtils2.format("%.1f", ratings?.serviceAvg ?: 0.0)
        binding.tvDecorationScore.text = AppUtils2.format("%.1f", ratings?.atmosphereAvg ?: 0.0)
    }
}
