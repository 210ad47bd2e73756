/*
 * Shows one line of text, cut off with an ellipsis, and an info icon that appears only when the
 * whole text is wider than this layout; tapping the icon opens a dialog with the full text.
 * setText asks for a new layout, and onLayout sets the icon's visibility from the measured text
 * width.
 */
package asia.diningcity.android.component

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.getViewColor

class MoreTextView(context: Context, attributeSet: AttributeSet?): LinearLayout(context, attributeSet) {

    /** 显示文本的视图 */
    val viewText: DsTextView

    /** 图标按钮视图 */
    val viewIcon: DsIconView

    /** 初始化实例信息 */
    init {
        setOrientation(HORIZONTAL)
        setGravity(Gravity.CENTER_VERTICAL)

        viewText = DsTextView(context).also {
            // Width 0 with weight 1 lets the text take the space left after the icon, so the
            // ellipsis comes before the icon.
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            it.setLayoutParams(params)
            it.setMaxLines(1)
            it.setEllipsize(TextUtils.TruncateAt.END)
        }.also {
            it.setTextAppearance(context, R.style.TextAppearance_Paragraph)
            it.setTextColor(getViewColor(R.color.onSurface))
        }.also {
            addView(it)
        }

        // The icon starts empty and hidden; INFO is set only after its attributes have been
        // applied.
        viewIcon = DsIconView(context, null, 0).also {
            it.iconName = DsIconView.IconName.NONE
            it.iconStyle = DsIconView.IconVariant.OUTLINED
            it.iconColor = 0
            it.iconSize = 0
            it.iconPadding = 0
            it.applyAttributes(null)

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            it.setLayoutParams(params)
            it.setVisibility(View.GONE)
            it.setOnClickListener {
                // 显示完整文本
                AlertDialog.Builder(context).setMessage(viewText.text).show()
            }
        }.also {
            it.iconName = DsIconView.IconName.INFO
            addView(it)
        }

    }

    fun setText(text: String) {
        viewText.text = text

        // 重新布局, 文本宽度大于视图宽度时显示图标
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val paint = viewText.paint
        val width = paint.measureText(viewText.text.toString())
        // Compares the full, unclipped text width with this layout's own width: 320 px of text in
        // a 300 px layout shows the icon. The result does not depend on the icon, so the layout
        // pass caused by changing its visibility gives the same answer.
        val iconVisible = width > right - left
        viewIcon.visibility = if (iconVisible) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

}
