/*
 * Keeps a FullscreenLayout in step with the system bars. It sizes the status bar view to the top
 * inset and optionally pads the layout's bottom by the bottom inset. It then reapplies the
 * fullscreen mode so the content margin uses the new height.
 */
package asia.diningcity.android.component

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class InsetsListener(
    val owner: FullscreenLayout,
    val applyTopInset: Boolean,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val layout = owner
        val systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars())
        val statusBarView = layout.statusBarView!!

        // Adjust the height of the status bar view
        val layoutParams = statusBarView.layoutParams
        // Compared first so an unchanged height does not trigger another layout.
        if (layoutParams.height != systemBarInsets.top) {
            statusBarView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                systemBarInsets.top
            )
        }

        val bottom = systemBarInsets.bottom
        if (applyTopInset && layout.paddingBottom != bottom) {
            layout.setPadding(0, 0, 0, bottom)
        }

        // The insets are returned as received, not consumed.
        return insets.apply {
            layout.applyFullscreenMode()
        }
    }
}
