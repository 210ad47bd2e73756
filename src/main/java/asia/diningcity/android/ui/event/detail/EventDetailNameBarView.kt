/*
 * A restaurant name bar drawn 20 dp above its laid-out position. In collapsed mode the name gets
 * 62 dp of side padding and exactly two lines, and the rating and cuisine row is hidden. Expanded
 * mode clears the padding, lifts the line limits and shows that row again.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import asia.diningcity.android.utilities.viewDpToPx
import asia.diningcity.android.databinding.ViewEventDetailNameBarBinding

public class EventDetailNameBarView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    val binding = ViewEventDetailNameBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // A negative translationY moves the bar up so it overlaps the view above; with
        // clipToPadding off, children can draw in the padding area.
        var dpValue = viewDpToPx(20f)
        clipToPadding = false
        translationY = -dpValue.toFloat()
    }

    fun setCollapsed(collapsed: Boolean) {

        val padding = if (collapsed) {
            viewDpToPx(62f)
        } else {
            0
        }

        binding.tvRestaurantName.setPadding(padding, 0, padding, 0)

        // Collapsed mode sets both min and max lines to 2, so the name area is always two lines
        // tall; for example, a one-line name still takes two lines.
        binding.tvRestaurantName.maxLines = if (collapsed) {
            2
        } else {
            Integer.MAX_VALUE
        }

        binding.tvRestaurantName.minLines = if (collapsed) {
            2
        } else {
            0
        }

        binding.lyRatingCuisine.visibility = if (collapsed) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
