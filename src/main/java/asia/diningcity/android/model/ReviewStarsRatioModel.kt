/*
 * Wraps a total review count together with a list of per-star entries.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class ReviewStarsRatioModel(
    @SerializedName("total_reviews")
    val totalReviews: Int,
    @SerializedName("data")
    val data: List<ReviewStarItemModel>
)
