/*
 * Holds two click targets placed over the landing page's main area at positions supplied by the
 * caller. Each set*Bounds call stores a base top, sets the target's position and size through its
 * margins and makes it visible. The matching update*ScrollOffset call then moves the target to
 * base top plus the offset, and does nothing before bounds are set. The page-down target sends
 * SCROLL_DOWN to the page context, while the main target's listener comes from
 * setOnButtonClickListener.
 */
package asia.diningcity.android.ui.event.landing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.databinding.EventLandingMainPlaceholderViewBinding
import asia.diningcity.android.utilities.getPageContext

class EventLandingMainPlaceholderViewHolder(val binding: EventLandingMainPlaceholderViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Top margin from the last setButtonBounds; e.g. 400 with a scroll offset of -150 places the
     * target at 250.
     */
    private var baseTop = 0
    private var pageDownBaseTop = 0

    init {
        binding.clickTargetPageDown.setOnClickListener {
            val pageContext = binding.root.getPageContext()
            pageContext?.sendPageEvent(EventLandingPageAction.SCROLL_DOWN)
        }
    }

    fun setButtonBounds(left: Int, top: Int, width: Int, height: Int) {
        baseTop = top
        binding.clickTarget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.leftMargin = left
            this.topMargin = top
            this.width = width
            this.height = height
        }
        binding.clickTarget.isVisible = true
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        binding.clickTarget.setOnClickListener(listener)
    }

    /**
     * Only toggles clickability; the target stays visible and keeps its bounds and listener.
     */
    fun setClickTargetEnabled(enabled: Boolean) {
        binding.clickTarget.isClickable = enabled
    }

    fun updateScrollOffset(scrollOffset: Int) {
        if (!binding.clickTarget.isVisible) return
        binding.clickTarget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = baseTop + scrollOffset
        }
    }

    fun setPageDownButtonBounds(left: Int, top: Int, width: Int, height: Int) {
        pageDownBaseTop = top
        binding.clickTargetPageDown.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.leftMargin = left
            this.topMargin = top
            this.width = width
            this.height = height
        }
        binding.clickTargetPageDown.isVisible = true
    }

    fun updatePageDownScrollOffset(scrollOffset: Int) {
        if (!binding.clickTargetPageDown.isVisible) return
        binding.clickTargetPageDown.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = pageDownBaseTop + scrollOffset
        }
    }
}
