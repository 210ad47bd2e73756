/*
 * Keeps the latest restaurant model for each id, so later loads overwrite earlier ones and lookups
 * of unknown ids return null.
 */
package asia.diningcity.android.ui.browse.handle

import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.vm.page.PageData

class RestaurantCacheData : PageData() {

    private val restaurantCache = LinkedHashMap<Int, DCRestaurantV2Model>()

    /**
     * Update restaurant instance.
     */
    fun update(restaurant: DCRestaurantV2Model) {
        // An existing id is overwritten in place.
        restaurantCache[restaurant.id] = restaurant
    }

    /**
     * Get restaurant instance.
     */
    fun getRestaurant(id: Int): DCRestaurantV2Model? {
        return restaurantCache[id]
    }
}
