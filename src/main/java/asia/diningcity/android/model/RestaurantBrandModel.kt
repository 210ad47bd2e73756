/*
 * Describes an item read by Gson, with an integer id and an optional nested image object.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class RestaurantBrandModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: RestaurantBrandImageModel?
)
