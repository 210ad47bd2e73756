/*
 * Shows a countdown as four two-digit day, hour, minute and second fields under a label, colored
 * by one of three themes. start sets remainingSeconds from an end date and posts a CountDownTicker
 * built with this view onto a main-looper Handler. updateCountdownText turns remainingSeconds into
 * the four fields; it, handler and remainingSeconds are public. Detaching from the window drops
 * any queued tick.
 */
package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import asia.diningcity.android.R
import asia.diningcity.android.databinding.ViewEventLandingCountDownBinding
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.AppUtils2.formatTwoDigits
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDrawable
import java.util.Date

class EventLandingCountDownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ViewEventLandingCountDownBinding
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = CountDownTicker(this@EventLandingCountDownView)
    @JvmField
    var remainingSeconds: Long = 0L

    public fun updateCountdownText() {
        // Example: 90061 seconds gives 1 day, 1 hour (3661 / 3600), 1 minute (61 / 60) and 1
        // second; days are not wrapped, so 100 days or more passes a value above 99.
        val days = remainingSeconds / 86400
        val hours = (remainingSeconds % 86400) / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60
        binding.tvDays.setText(formatTwoDigits(days))
        binding.tvHours.setText(formatTwoDigits(hours))
        binding.tvMinutes.setText(formatTwoDigits(minutes))
        binding.tvSeconds.setText(formatTwoDigits(seconds))
    }

    public fun applyTheme(isPrimary: Boolean, isSecondary: Boolean) {
        // isPrimary takes precedence over isSecondary; with neither set, the third color pair is
        // used for both text and background.
        val textColor = getViewColor(this, if (isPrimary) R.color.color_text_color_2 else if (isSecondary) R.color.color_text_color else R.color.color_text_color_3)
        binding.tvDays.setTextColor(textColor)
        binding.tvHours.setTextColor(textColor)
        binding.tvMinutes.setTextColor(textColor)
        binding.tvSeconds.setTextColor(textColor)
        binding.tvCountdownText.setTextColor(textColor)
        val backgroundColor = getViewColor(this, if (isPrimary) R.color.color_background_color else if (isSecondary) R.color.color_default_color_2 else R.color.color_default_color)
        // mutate gives this view its own drawable state, so recoloring does not change other users
        // of the same resource; a non-GradientDrawable is set uncolored, and a null result leaves
        // the background as it was.
        getViewDrawable(R.drawable.ic_event_landing_count_down_view)?.mutate()?.let {
            if (it is GradientDrawable) {
                it.setColor(backgroundColor)
            }
            binding.lyTimeRegion.setBackground(it)
        }
        getViewDrawable(R.drawable.ic_event_landing_count_down_view_2)?.mutate()?.let {
            if (it is GradientDrawable) {
                it.setColor(backgroundColor)
            }
            binding.lyCountdownTip.setBackground(it)
        }
    }

    /** Shows label over the digits and counts down to end, one tick a second. */
    fun start(end: Date, label: String?) {
        binding.tvCountdownText.text = label.orEmpty()
        // Integer division truncates, so an end 90.9 seconds away gives 90; an end already past
        // gives a negative value that is clamped to 0.
        remainingSeconds = maxOf(0L, (end.time - System.currentTimeMillis()) / 1000)
        // Removing first keeps a repeated start from leaving an earlier queued tick alongside the
        // new one.
        handler.removeCallbacks(tickRunnable)
        handler.post(tickRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any tick still queued once the view leaves the window; start must be called again
        // to resume.
        handler.removeCallbacks(tickRunnable)
    }

    init {
        // Inflating with this view as root attaches the layout here so the binding can find its
        // children; a missing ID throws a NullPointerException naming that resource.
        LayoutInflater.from(context).inflate(R.layout.layout_event_landing_count_down_view, this)
        binding = ViewEventLandingCountDownBinding(
            this,
            ViewBindings.findChildViewById<FrameLayout>(this, R.id.frame_layout) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.frame_layout)}"),
            ViewBindings.findChildViewById<LinearLayout>(this, R.id.linear_layout) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.linear_layout)}"),
            ViewBindings.findChildViewById<DsTextView>(this, R.id.label_text) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.label_text)}"),
            ViewBindings.findChildViewById<DsTextView>(this, R.id.days_text) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.days_text)}"),
            ViewBindings.findChildViewById<DsTextView>(this, R.id.hours_text) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.hours_text)}"),
            ViewBindings.findChildViewById<DsTextView>(this, R.id.minutes_text) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.minutes_text)}"),
            ViewBindings.findChildViewById<DsTextView>(this, R.id.seconds_text) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.seconds_text)}")
        )
        val maxPadding = resources.getDimensionPixelSize(R.dimen.dimen_course_view)
        // Padding goes on the sides and bottom only, and turning off clip-to-padding lets children
        // draw into it.
        setPadding(maxPadding, 0, maxPadding, maxPadding)
        setClipToPadding(false)
    }
}
