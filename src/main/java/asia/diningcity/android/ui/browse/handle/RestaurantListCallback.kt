/*
 * Merges each page of restaurants returned by the paged loader into the browse view model's state,
 * keyed by restaurant id.
 */
package asia.diningcity.android.ui.browse.handle

import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.PageListener

class RestaurantListCallback(val viewModel: BrowseViewModel3) : PageListener<DCRestaurantsV2Response> {
    override fun onSuccess(result: DCRestaurantsV2Response) {
        val data = result as DCRestaurantsV2Response
        val model = viewModel
        // Falls back to a new empty BrowseState when none is set yet, so the first page has a map
        // to fill.
        var state = model.state.value as BrowseState? ?: BrowseState()
        val restaurants = data.restaurants
        if (restaurants != null) {
            for (restaurant in restaurants) {
                // Keyed by id, so a restaurant that appears again replaces its earlier entry
                // instead of adding a duplicate.
                state.entries.put(restaurant.id, restaurant)
            }
        }
        model.state.value = state
    }

    override fun onFailure(error: String) {}
}
