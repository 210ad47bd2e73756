package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import asia.diningcity.android.R

/**
 * The landing page's main view behind the list. After each layout it reports the bounds (left,
 * top, width, height, in its own coordinates) of its book now button and page down arrow, so the
 * list header can place its click areas over them.
 */
class EventLandingMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var onBookNowLayout: ((Any?, Any?, Any?, Any?) -> Any?)? = null
    private var onPageDownLayout: ((Any?, Any?, Any?, Any?) -> Any?)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.event_landing_main_view, this)
    }

    fun setOnBookNowLayoutListener(listener: ((Any?, Any?, Any?, Any?) -> Any?)?) {
        onBookNowLayout = listener
        requestLayout()
    }

    fun setOnPageDownLayoutListener(listener: ((Any?, Any?, Any?, Any?) -> Any?)?) {
        onPageDownLayout = listener
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        report(findViewById(R.id.bt_book_now), onBookNowLayout)
        report(findViewById(R.id.iv_page_down), onPageDownLayout)
    }

    private fun report(view: View?, listener: ((Any?, Any?, Any?, Any?) -> Any?)?) {
        if (view == null || listener == null) return
        val rect = Rect(0, 0, view.width, view.height)
        offsetDescendantRectToMyCoords(view, rect)
        listener(rect.left, rect.top, rect.width(), rect.height())
    }
}
