/*
 * Supplies a full-size rounded-rectangle outline and reads the radius from the frame layout at
 * each call, so later radius changes are used.
 */
package asia.diningcity.android.ds

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectFrameOutlineProvider(
    private val roundRectLayout: DsRoundRectFrameLayout
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, roundRectLayout.radius)
    }
}
