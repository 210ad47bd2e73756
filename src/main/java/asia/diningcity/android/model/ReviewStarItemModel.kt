/*
 * Holds one star level with its count and percentage, read from JSON by Gson.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class ReviewStarItemModel(
    @SerializedName("stars")
    val stars: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("percentage")
    val percentage: Double
)
