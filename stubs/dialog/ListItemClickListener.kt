// Stand-in for the served alert dialog's list click handler: reports the tapped position and closes the dialog unless it is a single-choice list.
package dialog

import android.view.View
import android.widget.AdapterView

class ListItemClickListener(
    private val params: AlertDialogParams,
    private val controller: AppAlertDialog.Controller
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.onClickListener!!.onClick(controller.dialog, position)
        if (!params.isSingleChoice) {
            controller.dialog.dismiss()
        }
    }
}
