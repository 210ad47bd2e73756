/*
 * Shows a full-width confirmation dialog with a confirm button, an underlined cancel link and a
 * swappable body view. The constructor sets the layout so the lazy view lookups resolve. onCreate
 * sizes the window, underlines the cancel text and adds a default dismiss on cancel. The setters
 * attach callbacks that run before the dialog dismisses.
 */
package asia.diningcity.android.ds

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import asia.diningcity.android.R

class DsConfirmDialog(context: Context) : Dialog(context) {

    private val buttonConfirm by lazy { findViewById<DsButtonView>(R.id.confirm) }
    private val buttonCancel by lazy { findViewById<DsTextView>(R.id.cancel) }
    private val body by lazy { findViewById<FrameLayout>(R.id.body) }

    init {
        setContentView(R.layout.ds_confirm_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            val params = this.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT //Here set your width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT //and your height
            this.attributes = params as WindowManager.LayoutParams
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val buttonCancelText = buttonCancel.text.toString()
        val buttonCancelStyle = SpannableString(buttonCancelText)
        buttonCancelStyle.setSpan(UnderlineSpan(),0, buttonCancelText.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        buttonCancel.text = buttonCancelStyle

        // The guard keeps a handler set through setCancelListener before showing from being
        // replaced by the plain dismiss.
        if (!buttonCancel.hasOnClickListeners()) {
            buttonCancel.setOnClickListener {
                this@DsConfirmDialog.dismiss()
            }
        }
    }

    /**
     * Each call replaces the earlier confirm handler, and the callback runs before dismiss.
     */
    fun setConfirmListener(listener: () -> Unit) {
        buttonConfirm.setOnClickListener {
            listener()
            this.dismiss()
        }
    }

    fun setConfirmText(text: String) {
        buttonConfirm.setButtonText(text)
    }

    fun setCancelListener(listener: () -> Unit) {
        buttonCancel.setOnClickListener {
            listener()
            this.dismiss()
        }
    }

    /**
     * Underlines the whole new text so it matches the styling applied in onCreate.
     */
    fun setCancelText(text: String) {
        val buttonCancelStyle = SpannableString(text)
        buttonCancelStyle.setSpan(UnderlineSpan(),0, text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        buttonCancel.text = buttonCancelStyle
    }

    fun setBodyView(view: View) {
        // Clears the body first so only the given view shows, and that view must not already have
        // a parent.
        body.removeAllViews()
        body.addView(view)
    }
}
