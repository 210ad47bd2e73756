package asia.diningcity.android.model

import S4.b

/**
 * Both filename and url are nullable, so either may be missing.
 */
data class RestaurantBrandImageModel(
    @b("filename")
    val filename: String?,
    @b("url")
    val url: String?,
)
