package asia.diningcity.android.model

import S4.b

/**
 * Nothing here ties totalReviews to the sum of the item counts, and data may be empty.
 */
data class ReviewStarsRatioModel(
    @b("total_reviews")
    val totalReviews: Int,
    @b("data")
    val data: List<ReviewStarItemModel>
)
