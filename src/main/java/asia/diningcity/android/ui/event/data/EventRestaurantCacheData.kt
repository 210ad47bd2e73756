/*
 * Page data that caches restaurants by id. update replaces any earlier entry with the same id, and
 * getRestaurant returns null for an unknown id.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.vm.page.PageData

class EventRestaurantCacheData: PageData() {
    private val restaurantCache = mutableMapOf<Int, DCRestaurantModel>()

    fun update(restaurant: DCRestaurantModel) {
        restaurantCache[restaurant.id] = restaurant
    }

    fun getRestaurant(id: Int): DCRestaurantModel? {
        return restaurantCache[id]
    }
}
