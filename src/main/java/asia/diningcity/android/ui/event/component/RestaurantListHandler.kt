/*
 * Takes a restaurant list, replaces the map view's visibleRestaurantIndices with their ids, and
 * refreshes the list using the cached filter state.
 */
package asia.diningcity.android.ui.event.component

import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.event.data.EventFilterState

internal class RestaurantListHandler(private val receiver: EventMapStyleView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val items = p1 as List<RestaurantModel>
        // An empty list leaves both the stored ids and the list unchanged.
        if (!items.isNullOrEmpty()) {
            val itemsId = items.map { it.id }
            receiver.visibleRestaurantIndices.run {
                clear()
                addAll(itemsId)
            }
            receiver.updateRestaurantList(receiver.cacheViewModel?.filterState?.value as EventFilterState?, true)
        }
    }
}
