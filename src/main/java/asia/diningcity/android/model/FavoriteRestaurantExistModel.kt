/*
 * Carries one boolean, exist, which defaults to false when not supplied.
 */
package asia.diningcity.android.model

data class FavoriteRestaurantExistModel(val exist: Boolean = false)
