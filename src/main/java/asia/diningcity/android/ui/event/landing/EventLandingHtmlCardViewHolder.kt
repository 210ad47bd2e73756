package asia.diningcity.android.ui.event.landing

import android.content.Context

/**
 * Truncates toward zero. At density 2.75, 3 dp is 8.25 and becomes 8 px.
 */
internal fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this * density).toInt()
}
