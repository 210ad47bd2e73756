// Stand-in for the served alert dialog's package-private controller: each setting hands on to the dialog's public setters.
package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class AppAlertDialog(context: Context, theme: Int) : AlertDialog(context, theme) {
    @JvmField
    val alert = Controller(this)

    class Controller(@JvmField val dialog: AppAlertDialog) {
        var customTitleView: View? = null
            set(value) {
                field = value
                dialog.setCustomTitle(value)
            }
        var title: CharSequence? = null
            set(value) {
                field = value
                dialog.setTitle(value)
            }
        var icon: Drawable? = null
            set(value) {
                field = value
                dialog.setIcon(value)
            }
        var message: CharSequence? = null
            set(value) {
                field = value
                dialog.setMessage(value)
            }

        // The views exist only once the dialog has built its content.
        val titleView: TextView? get() = dialog.window?.peekDecorView()?.findViewById(androidx.appcompat.R.id.alertTitle)
        val iconView: ImageView? get() = dialog.window?.peekDecorView()?.findViewById(android.R.id.icon)
        val messageView: TextView? get() = dialog.window?.peekDecorView()?.findViewById(android.R.id.message)

        val listLayout: Int = androidx.appcompat.R.layout.abc_select_dialog_material
        val singleChoiceItemLayout: Int = androidx.appcompat.R.layout.select_dialog_singlechoice_material
        val listItemLayout: Int = androidx.appcompat.R.layout.select_dialog_item_material

        var adapter: ListAdapter? = null
        var checkedItem: Int = -1

        // Setting the list shows it as the dialog's content, with the adapter and checked item set
        // before it.
        var listView: ListView? = null
            set(value) {
                field = value
                if (value != null) {
                    value.adapter = adapter
                    if (checkedItem > -1) {
                        value.setItemChecked(checkedItem, true)
                        value.setSelection(checkedItem)
                    }
                    dialog.setView(value)
                }
            }

        fun setButton(which: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) {
            dialog.setButton(which, text, listener)
        }
    }

    companion object {
        // A full resource id (package byte set) is used as is; otherwise the theme's alert dialog
        // theme is looked up.
        @JvmStatic
        fun resolveDialogTheme(resid: Int, context: Context): Int {
            if ((resid ushr 24) and 0xff >= 1) {
                return resid
            }
            val outValue = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true)
            return outValue.resourceId
        }
    }
}
