/*
 * Merges a page of restaurants into the owner EventViewModel's filter state, keyed by restaurant
 * id, and writes the state back. Failures are ignored.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.model.DCRestaurantsResponse
import asia.diningcity.android.vm.page.PageListener

class RestaurantsCallback(val owner: EventViewModel) : PageListener<DCRestaurantsResponse> {
    override fun onFailure(error: String?) {
    }

    override fun onSuccess(data: DCRestaurantsResponse) {
        // A missing state starts as a fresh EventFilterState. The same object is then filled and
        // reassigned, and this happens even when the response has no restaurants.
        var eventFilterState = owner.filterState.value as EventFilterState?
        if (eventFilterState == null) {
            eventFilterState = EventFilterState()
        }

        data.restaurants?.let { restaurants ->
            for (restaurantModel in restaurants) {
                eventFilterState.filters.put(restaurantModel.id, restaurantModel)
            }
        }

        owner.filterState.value = eventFilterState
    }
}
