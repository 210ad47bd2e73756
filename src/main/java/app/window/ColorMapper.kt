package app.window

import app.graphics.ColorMath
import app.graphics.ColorWithAlpha

/**
 * Combines [ColorConstants.BASE] with the given color.
 */
val ColorMapper: (ColorWithAlpha) -> ColorWithAlpha = { color ->
    ColorWithAlpha(ColorMath.combine(ColorConstants.BASE, color.value))
}
