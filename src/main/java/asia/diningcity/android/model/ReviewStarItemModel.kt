package asia.diningcity.android.model

import S4.b

/**
 * Nothing here checks that percentage agrees with count or lies in any range.
 */
data class ReviewStarItemModel(
    @b("stars")
    val stars: Int,
    @b("count")
    val count: Int,
    @b("percentage")
    val percentage: Double
)
