package asia.diningcity.android.data

import app.enums.AppState.application as app

/**
 * Both fields hold resolved color values, which are used directly for tinting.
 */
data class Theme(
        @JvmField val accentColor: Int,
        @JvmField val optionalColor: Int
) {
    constructor(): this(0)

    constructor(theme: Int): this(
            accentColor = app.getColor(2131100128),
            optionalColor = app.getColor(2131100130)
    )
}
