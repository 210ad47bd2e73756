/*
 * Section header view: a frame with a strip background, 16dp of horizontal and 24dp of vertical
 * padding, and one wrap-content text view styled as a grey subtitle. setContent replaces its text.
 * The text view is built and added in init, so it already exists by the time setContent can be
 * called.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewDrawable

class SectionTextView(context: Context) : FrameLayout(context, null, 0) {
    val textView: DsTextView

    init {
        textView =
            DsTextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextAppearance(context, R.style.TextAppearance_DcSubTitle2GreyText)
            }
        // Padding is read from dimension resources, so the header spacing changes with those
        // resources and not here.
        getViewDimensionPixelSize(R.dimen.margin_24dp).let { verticalPadding ->
            getViewDimensionPixelSize(R.dimen.margin_16dp).let { horizontalPadding ->
                this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }
        this.addView(textView)
        this.background = getViewDrawable(R.drawable.ic_bg_corner_strip)
    }

    fun setContent(text: String) {
        textView.setText(text)
    }
}
