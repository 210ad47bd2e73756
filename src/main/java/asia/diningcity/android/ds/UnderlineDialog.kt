/*
 * Shows a full-width dialog on a transparent window, with its message text underlined; tapping the
 * message dismisses the dialog.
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
import android.view.ViewGroup
import asia.diningcity.android.R

class UnderlineDialog(context: Context) : Dialog(context) {
    private val titleView by lazy { findViewById<DsTextView>(R.id.titleTextView) }
    private val messageView by lazy { findViewById<DsTextView>(R.id.messageTextView) }
    private val actionView by lazy { findViewById<DsButtonView>(R.id.actionDsButton) }

    init {
        // Set in the constructor so that the lazily found views exist before onCreate reads them.
        setContentView(R.layout.dialog_underline)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { it ->
            it.attributes = (it.attributes).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Set underline to messageView
        messageView.apply {
            // Only the text present when onCreate runs is underlined, across its full length; text
            // set afterwards stays plain.
            val underlineText = text.toString()
            val spannableString = SpannableString(underlineText).apply {
                setSpan(UnderlineSpan(), 0, underlineText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }
        messageView.setOnClickListener {
            dismiss()
        }
    }
}
