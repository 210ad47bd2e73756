/*
 * Pairs a color with an alpha as a FilterAdapterListener whose timeout is always
 * ColorWithAlpha.DEFAULT; equality, hashing and text form use only value and alpha.
 */
package brush

import graphics.Color
import graphics.ColorWithAlpha

class BrushStyle(
    override val value: Color,
    override val alpha: Float,
) : FilterAdapterListener {

    override val timeout: Long
        get() = ColorWithAlpha.DEFAULT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Mixes both fields with the usual 31 multiplier, so styles that are equal also hash
        // alike.
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
