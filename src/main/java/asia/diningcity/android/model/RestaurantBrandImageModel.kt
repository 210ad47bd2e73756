/*
 * Holds a filename and url pair, both nullable, read by Gson.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class RestaurantBrandImageModel(
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("url")
    val url: String?,
)
