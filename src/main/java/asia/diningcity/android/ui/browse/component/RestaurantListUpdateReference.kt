/*
 * Given a non-empty restaurant list, it replaces the map view's selectedIds with those
 * restaurants' ids. It then redraws the filtered restaurants with the cached browse state.
 */
package asia.diningcity.android.ui.browse.component

import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.browse.handle.BrowseState
import kotlin.jvm.internal.FunctionReference

internal class RestaurantListUpdateReference(arity: Int, boundReceiver: Any?, ownerName: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, boundReceiver, ownerName, name, signature, flags), Function1<List<RestaurantModel>, Unit> {
    override fun invoke(restaurants: List<RestaurantModel>) {
        val receiver = this.receiver as BrowseMapStyleView

        // An empty list leaves the previous selection and display untouched.
        if (restaurants.isNotEmpty()) {
            receiver.selectedIds.let {
                it.clear()
                it.addAll(restaurants.map { r -> r.id })
            }

            val browseState = receiver.cacheViewModel?.state?.value as BrowseState?

            receiver.showFilteredRestaurants(browseState, true)
        }
    }
}
