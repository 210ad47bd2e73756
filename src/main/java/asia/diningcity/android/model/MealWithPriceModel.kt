/*
 * Maps one JSON object onto four nullable strings, with Gson reading snake_case keys.
 */
package asia.diningcity.android.model

import com.google.gson.annotations.SerializedName

data class MealWithPriceModel(
    @SerializedName("meal_type")
    val mealType: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("menu_title")
    val menuTitle: String?,
    @SerializedName("icon_url")
    val iconUrl: String?
)
