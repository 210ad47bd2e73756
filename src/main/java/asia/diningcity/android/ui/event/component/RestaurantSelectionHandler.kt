/*
 * Takes a selected restaurant and finds it by id in the current page's items. It then narrows the
 * map view's visibleRestaurantIndices to at most 50 ids, ending with the selection, and refreshes
 * the list using the cached filter state. A restaurant that is not in the page changes nothing.
 */
package asia.diningcity.android.ui.event.component

import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.common.restaurant.ListState
import asia.diningcity.android.ui.event.data.EventFilterState
import asia.diningcity.android.vm.page.PageLiveData
import kotlin.math.max
import kotlin.math.min

internal class RestaurantSelectionHandler(private val receiver: EventMapStyleView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val selected = p1 as RestaurantModel
        val items: List<DCRestaurantModel> = receiver.eventViewModel?.liveData?.value?.let { it as PageLiveData<*> }
            ?.data?.let { it as ListState<*> }
            ?.items
            ?: emptyList()
        val selectedIndex = items.indexOfFirst { it.id == selected.id }

        if (selectedIndex >= 0) {
            // Up to 49 restaurants before the selected one, followed by the selected one
            val from = max(selectedIndex.minus(49), 0)
            val to = min(from.plus(50), items.size)
            // The ids come from items[from, to), with the selected id filtered out and then
            // appended last. Index 120 of 200 gives rows 71..120, 50 ids in all. Index 10 of 200
            // gives rows 0..49, so 39 of those ids come after the selection in the page.
            val combinedIds = items.subList(from, to).map { it.id }.filter { it != selected.id } + listOf(selected.id)
            with(receiver.visibleRestaurantIndices) {
                clear()
                addAll(combinedIds)
            }
            receiver.updateRestaurantList(receiver.cacheViewModel?.filterState?.value as EventFilterState?, true)
        }
    }
}
