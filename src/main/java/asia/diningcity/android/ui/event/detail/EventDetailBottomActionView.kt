/*
 * A vertical bottom bar that holds review, favourite and book-now controls, plus a short-lived
 * toast message. Each control gets an EventDetailBottomClickListener built with this view and its
 * own index: 0, 1 or 2. One reused Runnable hides the toast, so each new message can cancel the
 * pending hide before it is shown.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.databinding.ViewEventDetailBottomActionBinding

public class EventDetailBottomActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewEventDetailBottomActionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * A single instance is kept so that removeCallbacks can find and cancel the hide that is
     * already posted.
     */
    private val hideHandler = MessageHideHandler()

    val bookNowButton: DsButtonView
        get() = binding.btBookNow

    val reviewButton: FrameLayout
        get() = binding.lyReview

    init {
        orientation = VERTICAL
        binding.lyReview.setOnClickListener(EventDetailBottomClickListener(this, 0))
        binding.lyFavorite.setOnClickListener(EventDetailBottomClickListener(this, 1))
        binding.btBookNow.setOnClickListener(EventDetailBottomClickListener(this, 2))
    }

    fun showMessage(message: String) {
        // A message shown at 0 ms and a second one at 1500 ms hide at 3500 ms, not at 2000 ms,
        // because the first hide is cancelled here.
        removeCallbacks(hideHandler)

        // An empty message hides the toast at once and posts no delayed hide.
        if (message == "") {
            hideHandler.run()
        } else {
            binding.lyToast.visibility = View.VISIBLE
            binding.tvToast.text = message
            postDelayed(hideHandler, 2000L)
        }
    }

    public fun setTheme(theme: Theme) {
        binding.btBookNow.setTheme(theme)
    }

    /**
     * Inner, so that it can reach this view's binding.
     */
    private inner class MessageHideHandler : Runnable {

        override fun run() {
            binding.lyToast.visibility = View.GONE
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
