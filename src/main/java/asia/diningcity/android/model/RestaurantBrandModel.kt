package asia.diningcity.android.model

import S4.b

/**
 * Only id is non-null; the name, title, description and image can each be absent.
 */
data class RestaurantBrandModel(
    @b("id")
    val id: Int,
    @b("name")
    val name: String?,
    @b("title")
    val title: String?,
    @b("description")
    val description: String?,
    @b("image")
    val image: RestaurantBrandImageModel?
)
