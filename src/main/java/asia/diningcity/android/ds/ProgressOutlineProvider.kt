/*
 * Gives the progress view a rounded-rectangle outline the full size of the view, looking up the
 * ds_radius_3 dimension on every outline request.
 */
package asia.diningcity.android.ds

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewDimension

class ProgressOutlineProvider(private val progressView: DsProgressView) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = progressView.getViewDimension(R.dimen.ds_radius_3)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
