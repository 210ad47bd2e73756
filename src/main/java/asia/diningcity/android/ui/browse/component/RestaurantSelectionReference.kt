/*
 * For a chosen restaurant, it selects a window of up to 50 ids around it in the current search
 * results and redraws the map. A restaurant that is not found, or a missing state, gives index -1
 * and changes nothing.
 */
package asia.diningcity.android.ui.browse.component

import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.browse.handle.BrowseState
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState
import asia.diningcity.android.vm.page.PageLiveData
import kotlin.jvm.internal.FunctionReference

internal class RestaurantSelectionReference(arity: Int, boundReceiver: Any?, ownerName: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, boundReceiver, ownerName, name, signature, flags), Function1<RestaurantModel, Unit> {
    override fun invoke(restaurant: RestaurantModel) {
        val receiver = this.receiver as BrowseMapStyleView

        val state = (receiver.viewModel?.liveData?.value as PageLiveData?)?.data as RestaurantSearchState?

        val restaurants = state?.restaurants ?: emptyList()

        val index = restaurants.indexOfFirst { it.id == restaurant.id }

        if (index >= 0) {
            // Here end is the window's first index. For index 70, end is 21 and start is min(71,
            // size) = 71, which gives rows 21 to 70. For index 10, end is 0 and start is up to 50,
            // so later rows are included.
            val end = (index - 49).coerceAtLeast(0)
            val start = (end + 50).coerceAtMost(restaurants.size)

            val preSelectedIds = listOf(restaurant.id)

            val selectedIds = restaurants.subList(end, start).map { it.id }.filter { it != restaurant.id }

            // The chosen id is filtered out and appended, so it always comes last.
            val mergedIds = selectedIds + preSelectedIds

            receiver.selectedIds.let {
                it.clear()
                it.addAll(mergedIds)
            }

            val browseState = receiver.cacheViewModel?.state?.value as BrowseState?

            receiver.showFilteredRestaurants(browseState, true)
        }
    }
}
