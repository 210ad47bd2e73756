package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import asia.diningcity.android.model.ReviewStarsRatioModel
import asia.diningcity.android.databinding.ViewEventDetailReviewScoreBinding

public class EventDetailReviewScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventDetailReviewScoreBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
    }

    companion object {

        /**
         * Returns the percentage for the given star count, from the first entry that matches. It
         * is 0 when the model, its data or a matching entry is missing.
         */
        fun getPercentageForStars(model: ReviewStarsRatioModel?, stars: Int) =
                model?.data?.find {
                    it.stars == stars
                }?.percentage?.toFloat() ?: 0f
    }
}
