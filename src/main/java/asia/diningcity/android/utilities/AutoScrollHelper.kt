/*
 * Scrolls a RecyclerView sideways on a timer by posting one runnable to the shared handler, which
 * reposts itself after each step. start and stop switch isRunning and clear pending posts.
 * handleTouch records whether a finger is down, and while it is, ticks are skipped but keep
 * rescheduling. Once the last item is visible, the list jumps back to the first item.
 */
package asia.diningcity.android.utilities

import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollHelper(private val rv: RecyclerView) {

    private var delayTime: Long = 1000
    private var scrollPx: Int = 1
    private var isRunning = false
    private var isTouching = false
    private val runnable = object : Runnable {
        override fun run() {
            if (!isRunning) return

            if (isTouching) {
                Utils.handler().postDelayed(this, delayTime)
                return
            }

            val itemCount = rv.adapter?.itemCount ?: 0
            // While the list is empty, keep rescheduling so scrolling begins once data arrives.
            if (itemCount == 0) {
                Utils.handler().postDelayed(this, delayTime)
                return
            }

            val layoutManager = rv.layoutManager as LinearLayoutManager
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // The animation lasts as long as the delay, so with the defaults it moves 1 px over
            // 1000 ms and fills the gap until the next tick.
            rv.smoothScrollBy(scrollPx, 0, LinearInterpolator(), delayTime.toInt())

            // With 10 items, once position 9 is visible the list snaps back to position 0.
            if (lastVisibleItem >= itemCount - 1) {
                rv.scrollToPosition(0)
            }

            Utils.handler().postDelayed(this, delayTime)
        }
    }

    fun start() {
        if (isRunning) return

        isRunning = true
        // Drops any stale post so that only one loop runs.
        Utils.handler().removeCallbacks(runnable)
        Utils.handler().postDelayed(runnable, delayTime)
    }

    fun stop() {
        if (!isRunning) return

        isRunning = false
        Utils.handler().removeCallbacks(runnable)
    }

    /**
     * A post that is already scheduled keeps the old delay; the new values apply from the next run
     * onward.
     */
    fun setSpeed(delayTime: Long, scrollPx: Int) {
        this.delayTime = delayTime
        this.scrollPx = scrollPx
    }

    fun handleTouch(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
            }
        }

        return false
    }
}
