package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet
import asia.diningcity.android.utilities.contextDpToPx
import asia.diningcity.android.utilities.getContextColor
import B4.a_2
import B4.f_2
import B4.m_2
import B4.n_2
import K3.c_2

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
            val topEdge = f_2(0)
            val rightEdge = f_2(0)
            val bottomEdge = f_2(0)
            val leftEdge = f_2(0)
            val topLeftCorner = c_2.u(0)
            m_2.b(topLeftCorner)
            val topLeftSize = a_2(0f)
            val topRightCorner = c_2.u(0)
            m_2.b(topRightCorner)
            val topRightSize = a_2(0f)
            val bottomLeftRadius = field
            val bottomLeftCorner = c_2.u(0)
            m_2.b(bottomLeftCorner)
            val bottomLeftSize = a_2(bottomLeftRadius)
            val bottomRightRadius = field
            val bottomRightCorner = c_2.u(0)
            m_2.b(bottomRightCorner)
            val bottomRightSize = a_2(bottomRightRadius)
            val model = n_2(0)
            model.a = topLeftCorner
            model.b = topRightCorner
            model.c = bottomRightCorner
            model.d = bottomLeftCorner
            model.e = topLeftSize
            model.f = topRightSize
            model.g = bottomRightSize
            model.h = bottomLeftSize
            model.i = topEdge
            model.j = rightEdge
            model.k = bottomEdge
            model.l = leftEdge
            shapeAppearanceModel = model
        }

    /**
     * Delegates with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle, 0) {
        // Setup the style.
        bottomRadius = context.resources.getDimension(2131165391)
        elevation = contextDpToPx(context, 8f)
        setCardBackgroundColor(getContextColor(2131100134, context))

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
        val cardHelper = h
        cardHelper.b_3.set(-left, -top, -right, -bottom)
        cardHelper.l()
    }
}
