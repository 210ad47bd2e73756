/*
 * Holds the accent and optional colors; both secondary constructors take them from the app's color
 * resources.
 */
package asia.diningcity.android.data

import app.enums.AppState.application as app
import asia.diningcity.android.R

data class Theme(
        @JvmField val accentColor: Int,
        @JvmField val optionalColor: Int
) {
    constructor(): this(0)

    constructor(theme: Int): this(
            accentColor = app.getColor(R.color.color_accent_color),
            optionalColor = app.getColor(R.color.color_optional_color)
    )
}
