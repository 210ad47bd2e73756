/*
 * One row of a star-rating distribution: a run of star icons, a percentage label and a progress
 * bar tinted with the theme's accent colour. The stars start grey from init. updateLevel decides
 * how many stars are visible and sets the label and the bar from a percentage between 0 and 100.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.databinding.ViewEventDetailReviewScoreLevelBinding

public class EventDetailReviewScoreLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventDetailReviewScoreLevelBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val levelViews = listOf(
        binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // SRC_IN swaps each icon's own colour for the grey while keeping its shape.
        levelViews.forEach {
            it.setColorFilter(
                getViewColor(R.color.cardview_shadow_end_color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    public fun updateLevel(
        starLevel: Int, progress: Float, theme: Theme
    ) {
        // Stars from index starLevel-1 onward stay visible. For starLevel 3, indices 2 to 4 show
        // three stars. The others are INVISIBLE, so they keep their space and every row stays the
        // same width.
        levelViews.forEachIndexed { index, view ->
            view.visibility = if (index >= starLevel -1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // Zero is shown as "0%" with no decimal; any other value uses one decimal, for example
        // 42.5 gives "42.5%".
        binding.tvScoreValue.text = if (progress == 0F) {
            "0%"
        } else {
            AppUtils2.format("%.1f%%", progress)
        }

        binding.pvScoreLevel.apply {
            // The percentage is turned into a fraction for the bar, for example 42.5 becomes
            // 0.425.
            this.progress = progress / 100F
            setProgressColor(theme.accentColor)
        }
    }
}
