package dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView

/**
 * The verify screen's voice-code dialog: one button that asks for the code and shows the
 * countdown until it can be asked again.
 */
class DialogFragmentHolder(context: Context) {
    private val button = DsButtonView(context).apply { setButtonText(context.getString(R.string.set_button_text_2)) }
    private val dialog = Dialog(context).apply { setContentView(button) }

    fun getView(): View = button

    fun getActionView(): View = button

    fun getButton(): DsButtonView = button

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
