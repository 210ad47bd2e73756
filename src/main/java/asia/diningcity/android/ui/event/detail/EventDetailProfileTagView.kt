/*
 * Draws one small tag chip: a single body-style text view inside a padded frame with a drawable
 * background. The profile holder in this package adds one chip per restaurant extra, and
 * setContent supplies the text.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import asia.diningcity.android.R
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.utilities.drawable
import asia.diningcity.android.utilities.pixel
import asia.diningcity.android.utilities.UiUtil

class EventDetailProfileTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvContent: DsTextView = DsTextView(context).apply {
        setTextAppearance(context, R.style.ds_ta_body_xxs_regular)
        layoutParams = UiUtil.mlpWW()
    }

    init {
        // Padding goes on the frame, not the text view, so the background reaches a ds_scale_50
        // vertical and ds_scale_100 horizontal inset around the text.
        val paddingVertical = pixel(R.dimen.ds_scale_50)
        val paddingHorizontal = pixel(R.dimen.ds_scale_100)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        addView(tvContent)
        background = drawable(R.drawable.bg_rect_radius_s_stroke_xxs_button_secondary_surface_page)
    }

    fun setContent(text: String) {
        tvContent.text = text
    }
}
