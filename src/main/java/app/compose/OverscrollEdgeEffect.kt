package app.compose

import android.content.Context
import android.widget.EdgeEffect

/**
 * EdgeEffect that keeps a pull distance, cleared on every pull, absorb and release.
 */
class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {

    @JvmField
    val densityScale = androidx.compose.ui.unit.Density(context).density * 1

    /**
     * Amount of pull on the overscroll; reset to zero whenever this effect is pulled,
     * absorbs a fling or is released.
     */
    @JvmField
    var pullDistance: Float = 0f

    /**
     * Cleared before the platform handles the event, for every entry point.
     */
    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}
