package asia.diningcity.android.ui.common.header

import java.util.Date

/**
 * Search input. The date is optional and may be null.
 */
data class SearchQuery(
    val keyword: String,
    val seats: Int,
    val date: Date?,
)
