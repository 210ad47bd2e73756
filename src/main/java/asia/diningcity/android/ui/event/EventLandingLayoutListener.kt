/*
 * Acts as a four-argument function that receives header bounds as untyped values, in the order
 * left, top, width, height. Type 0 stores them as the adapter's headerPadding, sets
 * EventLandingClickListener type 0 as the header click listener, and applies the header layout
 * around that. Any other type places the header holder's overlay view with those margins and size,
 * then shows it. Each argument must be an Int or the cast fails, and both branches return null.
 */
package asia.diningcity.android.ui.event

import android.view.View
import android.view.ViewGroup

class EventLandingLayoutListener(
    val fragment: EventLandingFragment,
    val type: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(left: Any?, top: Any?, width: Any?, height: Any?): Any? {
        return when (type) {
            0 -> {
                val f = fragment
                val bounds = intArrayOf(left as Int, top as Int, width as Int, height as Int)
                f.adapter!!.headerPadding = bounds
                f.adapter!!.applyHeaderLayout()
                f.adapter!!.headerClickListener = EventLandingClickListener(f, 0)
                f.adapter!!.applyHeaderLayout()
                null
            }
            else -> {
                val bounds = intArrayOf(left as Int, top as Int, width as Int, height as Int)
                val holder = fragment.adapter!!.headerHolder
                // With no header holder yet, the bounds are dropped and the overlay stays as it
                // was.
                if (holder != null) {
                    holder.lastClickTime = bounds[1]
                    val overlay = holder.binding.overlayView
                    val params = overlay.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = bounds[0]
                    params.topMargin = bounds[1]
                    params.width = bounds[2]
                    params.height = bounds[3]
                    overlay.layoutParams = params
                    overlay.visibility = View.VISIBLE
                }
                null
            }
        }
    }
}
