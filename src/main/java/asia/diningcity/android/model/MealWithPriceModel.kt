package asia.diningcity.android.model

import S4.b

/**
 * Price is text, not a number, and any of the four fields may be null.
 */
data class MealWithPriceModel(
    @b("meal_type")
    val mealType: String?,
    @b("price")
    val price: String?,
    @b("menu_title")
    val menuTitle: String?,
    @b("icon_url")
    val iconUrl: String?
)
