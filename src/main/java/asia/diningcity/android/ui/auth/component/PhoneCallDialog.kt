/*
 * A dialog that fills the screen width, wraps its height and shows its layout on a transparent
 * window background. The cancel control only dismisses the dialog and shows underlined text. The
 * confirm button does nothing until setConfirmListener installs a handler, and getConfirmButton
 * hands the button out so callers can change it directly.
 */
package asia.diningcity.android.ui.auth.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsTextView

class PhoneCallDialog(context: Context) : Dialog(context) {
    /**
     * Resolved lazily on first use; the !! throws if the layout has no view with this id.
     */
    private val buttonConfirm by lazy { findViewById<DsButtonView>(R.id.confirm)!! }
    private val buttonCancel by lazy { findViewById<DsTextView>(R.id.cancel)!! }

    /**
     * The content view is set in the constructor, so the lazy lookups work even before onCreate
     * runs.
     */
    init {
        setContentView(R.layout.view_phone_call_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (window != null) {
            val params = window.attributes

            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        buttonCancel.setOnClickListener { dismiss() }
        // Wrapping the text in u tags makes the cancel label render underlined.
        buttonCancel.text = Html.fromHtml("<u>${context.getString(R.string.button_cancel)}</u>")
    }

    fun getConfirmButton(): DsButtonView {
        return buttonConfirm
    }

    /**
     * Each call replaces the previous click listener, so only the latest onConfirm runs, and the
     * dialog is not dismissed here.
     */
    fun setConfirmListener(onConfirm: () -> Unit) {
        buttonConfirm.setOnClickListener {
            onConfirm()
        }
    }
}
