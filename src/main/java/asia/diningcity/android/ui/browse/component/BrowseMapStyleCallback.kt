/*
 * Routes one untyped callback to a BrowseMapStyleView action chosen by caseIndex. The actions are
 * applying a search state, showing filtered restaurants, updating the reset button, forwarding an
 * item click, or, for any other index, storing new map bounds.
 */
package asia.diningcity.android.ui.browse.component

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.ui.browse.handle.BrowseState
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.vm.page.PageLiveData

class BrowseMapStyleCallback(val mapView: BrowseMapStyleView, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when(caseIndex) {
            0 -> {
                mapView.applyViewState(argument as PageLiveData<RestaurantSearchState>?, true)
            }
            1 -> {
                mapView.showFilteredRestaurants(argument as BrowseState?, false)
            }
            2 -> {
                // The view model's current value is passed as the old state next to the incoming
                // one.
                val old = mapView.viewModel?.liveData?.value as PageLiveData<RestaurantSearchState>?

                mapView.updateResetButton(old, argument as PageLiveData<RestaurantSearchState>?)
            }
            3 ->{
                mapView.onItemClickCallback?.invoke(argument as DCRestaurantV2Model?)
            }
            else -> {
                // Bounds are stored and the selection cleared first. The toggle task is posted to
                // the main handler, so it runs after this call returns.
                val bounds = argument as MapBounds
                mapView.pendingBounds = bounds
                mapView.filterViewModel?.sortOption = bounds
                mapView.clearSelection()

                AppUtils2.getMainHandler().post(MapStyleToggleTask(mapView, 1))
            }
        }
    }
}
