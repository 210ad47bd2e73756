/*
 * Dialog that asks the user to rate, with a body area that can be replaced and two buttons. The
 * layout is set in init so that the lazily found views exist before any setter runs. onCreate then
 * sizes the window to full width and content height over a transparent background. Each button
 * listener runs the caller's callback and then dismisses the dialog.
 */
package asia.diningcity.android.utilities

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView

class RatingPopupDialog(context: Context) : Dialog(context) {

    private val body: FrameLayout by lazy { findViewById<FrameLayout>(R.id.body) }
    private val buttonRateNow: DsButtonView by lazy { findViewById<DsButtonView>(R.id.bt_rate_now) }
    private val buttonLater: DsButtonView by lazy { findViewById<DsButtonView>(R.id.bt_later) }

    init {
        setContentView(R.layout.rating_popup_dialog)
        // Touching buttonLater here resolves its lazy lookup, which only works because
        // setContentView ran just before.
        buttonLater.setBackground(ResUtil.drawable(context, R.drawable.ds_button_bg_secondary_gray_border))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.run {
            attributes = this.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setRateNowListener(listener: () -> Unit) {
        buttonRateNow.setOnClickListener {
            listener()
            dismiss()
        }
    }

    fun setRateNowText(text: String) {
        buttonRateNow.setButtonText(text)
    }

    fun setLaterListener(listener: () -> Unit) {
        buttonLater.setOnClickListener {
            listener()
            dismiss()
        }
    }

    fun setLaterText(text: String) {
        buttonLater.setButtonText(text)
    }

    /**
     * Clearing the body first means repeated calls leave only the newest view.
     */
    fun setBodyView(view: View) {
        body.removeAllViews()
        body.addView(view)
    }
}
