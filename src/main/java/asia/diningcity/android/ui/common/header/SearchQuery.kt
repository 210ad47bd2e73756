/*
 * An immutable search input: keyword, seat count and an optional date.
 */
package asia.diningcity.android.ui.common.header

import java.util.Date

data class SearchQuery(
    @JvmField val keyword: String,
    @JvmField val seats: Int,
    @JvmField val date: Date?,
)
