package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.model.EventSponsorGroupModel
import asia.diningcity.android.utilities.AppUtils2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /**
     * Shows the landing info: welcome text, the three title lines in the title colour (white when
     * unset or unparsable), the book now text, the mobile background, the main sponsor group and
     * the countdown to countdown_time. Null info leaves the view as it is.
     */
    fun bind(info: EventLandingInfoModel?, sponsorGroup: EventSponsorGroupModel?) {
        if (info == null) return
        val titleColor = AppUtils2.parseColorOrDefault(Color.WHITE, info.landingTitleColor)
        showText(R.id.tv_welcome, info.welcomeText, titleColor)
        showText(R.id.tv_title_first, info.landingTitleFirst, titleColor)
        showText(R.id.tv_title_second, info.landingTitleSecond, titleColor)
        showText(R.id.tv_title_third, info.landingTitleThird, titleColor)
        findViewById<DsButtonView>(R.id.bt_book_now)?.setButtonText(info.actionText ?: "")
        findViewById<ImageView>(R.id.iv_event_landing_bg)?.let {
            AppUtils2.loadGifImage(info.landingBgMobile, it, width, height)
        }
        findViewById<EventLandingSponsorGroupView>(R.id.event_landing_sponsor_group_view)?.bind(sponsorGroup)
        findViewById<EventLandingCountDownView>(R.id.event_landing_count_down_view)?.let { countDown ->
            val end = parseCountdownTime(info.countdownTime)
            countDown.visibility = if (end == null) View.GONE else View.VISIBLE
            if (end != null) countDown.start(end, info.countdownText)
        }
    }

    /** The countdown end: a full ISO time with milliseconds and zone, or a plain yyyy-MM-dd date. */
    private fun parseCountdownTime(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return null
    }

    private fun showText(id: Int, text: String?, color: Int) {
        val view = findViewById<TextView>(id) ?: return
        view.text = text ?: ""
        view.setTextColor(color)
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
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
