/*
 * Page data that keeps the latest restaurant model for each id. A repeated id overwrites the older
 * entry, and getRestaurant returns null for ids not yet loaded.
 */
package asia.diningcity.android.ui.browse.handle

import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.vm.page.PageData

class BrowseRestaurantCacheData : PageData() {
    private val restaurantCache = mutableMapOf<Int, DCRestaurantV2Model>()

    fun update(restaurant: DCRestaurantV2Model) {
        restaurantCache[restaurant.id] = restaurant
    }

    fun getRestaurant(id: Int) = restaurantCache[id]
}
