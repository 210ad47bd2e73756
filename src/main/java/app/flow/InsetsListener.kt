/*
 * Applies window insets to a view in one of two ways chosen by kind. Kind 0 passes them to
 * InsetsHandler with an InsetsSpec, and any other kind pads a bottom layout.
 */
package app.flow

import android.view.View
import android.view.WindowInsets
import asia.diningcity.android.customs.DCBottomLinearLayout
import insets.InsetsHandler

class InsetsListener(
    private val kind: Int,
    private val target: Any,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        if (kind != 0) {
            // Keeps the bottom layout's content above the system bars.
            val layout = target as DCBottomLinearLayout
            layout.setPadding(0, 0, 0, insets.getInsets(WindowInsets.Type.systemBars()).bottom)
            return insets
        }
        val spec = target as InsetsSpec
        InsetsHandler.applyInsets(v, insets, spec)
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }
}
