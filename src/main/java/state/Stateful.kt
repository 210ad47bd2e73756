package state

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.amap.api.col._3l.O
import listeners.BottomMarginListener

/** Watches an activity's soft keyboard. */
object Stateful {
    /**
     * Tells [listener] each time the keyboard shows or hides; it counts as shown while it covers
     * more than 15% of the window. The returned handle's B() stops the watching.
     */
    @JvmStatic
    fun registerListener(activity: Activity, listener: BottomMarginListener): O {
        val root = activity.window.decorView.rootView
        var shown = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val now = root.height - visible.bottom > root.height * 0.15
            if (now != shown) {
                shown = now
                listener.adjustBottomMargin(now)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return O { root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }
}
