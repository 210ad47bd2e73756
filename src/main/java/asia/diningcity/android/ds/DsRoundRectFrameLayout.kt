/*
 * Frame layout that clips its children to a rounded rectangle. The corner radius comes from a
 * style attribute and defaults to ds_radius_8.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewDimension

class DsRoundRectFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {

    var radius: Float = getViewDimension(R.dimen.ds_radius_8)
        set(value) {
            field = value
            // Replacing the provider makes the view build its outline again with the new radius.
            outlineProvider = RoundRectFrameOutlineProvider(this)
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DsRoundRectFrameLayout)
        try {
            // Assigning through the setter here also installs a provider, and the default fills in
            // when the attribute is absent.
            radius = array.getDimension(0, radius)
        } finally {
            array.recycle()
        }

        clipToOutline = true
        outlineProvider = RoundRectFrameOutlineProvider(this)
    }
}
