/*
 * Builds ViewGroup.MarginLayoutParams with MATCH_PARENT/WRAP_CONTENT combinations, and adds small
 * View and color-int extensions. The Java-facing removeFromParent wrapper delegates to the View
 * extension of the same name.
 */
package asia.diningcity.android.utilities

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

object UiUtil {
    @JvmStatic
    fun mlpMW() = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @JvmStatic
    fun mlpMM() = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    @JvmStatic
    fun mlpWW() = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @JvmStatic
    fun mlpWM() = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    @JvmStatic
    fun mlp(w: Int, h: Int) = ViewGroup.MarginLayoutParams(w, h)

    /**
     * The result is null when the view is null, has no parent, or its parent is not a ViewGroup.
     * Otherwise the result is Unit, after the view has been removed.
     */
    @JvmStatic
    fun removeFromParent(view: View?): Unit? {
        return view?.removeFromParent()
    }
}

fun View.removeFromParent(): Unit? {
    val p = parent ?: return null

    // A parent that is not a ViewGroup, such as the view root of a window, cannot remove children,
    // so the method gives null and does nothing.
    val vg = if (p is ViewGroup) p else null
    return vg?.removeView(this)
}

fun View.size() = Point(width, height)

// Replaces the alpha channel with the given opacity (0..1).
fun Int.colorWithOpacity(opacity: Float) =
    this and 0x00ffffff or ((255 * opacity).toInt() shl 24)
