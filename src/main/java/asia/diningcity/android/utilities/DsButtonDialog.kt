/*
 * Builds a full-width dialog from the dialog_ds_action_button_view layout and exposes its views as
 * lazy properties. Each lookup runs on first access, after the init block has set the content
 * view.
 */
package asia.diningcity.android.utilities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsButtonView

class DsButtonDialog(
    activity: FragmentActivity
) : Dialog(activity) {
    val messageView by lazy { findViewById<TextView>(R.id.messageTextView) }

    val actionButton by lazy { findViewById<DsButtonView>(R.id.actionButton) }

    val closeButton by lazy { findViewById<ImageView>(R.id.closeImageView) }

    /**
     * Resolved through DialogViewProvider rather than findViewById; the cast throws
     * ClassCastException if the returned view is not a FrameLayout.
     */
    val contentContainer by lazy { DialogViewProvider(this, 0).invoke() as FrameLayout }

    val primaryButton by lazy { DialogViewProvider(this, 1).invoke() as DsButtonView }

    val secondaryButton by lazy { DialogViewProvider(this, 2).invoke() as DsButtonView }

    init {
        // This must run before any lazy view property is read, because findViewById returns null
        // until a content view is set.
        setContentView(R.layout.dialog_ds_action_button_view)

        actionButton.background = ContextCompat.getDrawable(activity, R.drawable.selector_ds_rounded_main)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            val layoutParams = attributes
            // The dialog spans the screen width and grows only to fit its content, over a
            // transparent window background.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
