/*
 * Keyword, seat count and optional date for a browse search, all defaulted.
 */
package asia.diningcity.android.ui.browse

import java.util.Date

data class BrowseSearchQuery(
    val keyword: String = "",
    val seats: Int = 0,
    val date: Date? = null,
)
