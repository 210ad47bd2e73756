// Stand-in for the settings of the served alert dialog builder (package-private there): what the dialog shows once built.
package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ListAdapter

/**
 * Only holds the settings. Unlike the AppCompat alert params, nothing here applies them to a
 * dialog or builds its list.
 */
class AlertDialogParams(@JvmField val context: Context) {
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var icon: Drawable? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveButtonText: CharSequence? = null
    @JvmField var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeButtonText: CharSequence? = null
    @JvmField var negativeButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var adapter: ListAdapter? = null
    @JvmField var isSingleChoice: Boolean = false
    @JvmField var checkedItem: Int = -1
    @JvmField var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField var onCancelListener: DialogInterface.OnCancelListener? = null
    @JvmField var onKeyListener: DialogInterface.OnKeyListener? = null
}
