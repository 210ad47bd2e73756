package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet
import asia.diningcity.android.R
import asia.diningcity.android.utilities.contextDpToPx
import asia.diningcity.android.utilities.getContextColor
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Card used as a page header; only its bottom corners are rounded.
 */
open class DsHeaderView : DsCardView {

    /**
     * Radius of the bottom corners; the top corners stay square.
     */
    var bottomRadius: Float = 0f
        set(radius) {
            // Every assignment rebuilds the whole model. Only the two bottom sizes take the new
            // radius; all other sizes are zero.
            field = radius
            val model = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                .setTopRightCorner(CornerFamily.ROUNDED, 0f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, field)
                .setBottomRightCorner(CornerFamily.ROUNDED, field)
                .build()
            shapeAppearanceModel = model
        }

    /**
     * Delegates with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle, 0) {
        // Setup the style.
        bottomRadius = context.resources.getDimension(R.dimen.dimen_icon_width)
        elevation = context.contextDpToPx(8f).toFloat()
        setCardBackgroundColor(getContextColor(R.color.color_default_color_2, context))

        // Disable interactions.
        isClickable = false
        isFocusable = false
        preventCornerOverlap = true

        // The padding is read after the super constructor has set it, so the negated values cancel
        // exactly that padding.
        val top = paddingTop
        val bottom = paddingBottom
        val left = paddingLeft
        val right = paddingRight

        // Cancel the card's own padding with a negative content padding.
        setContentPadding(-left, -top, -right, -bottom)
    }
}
