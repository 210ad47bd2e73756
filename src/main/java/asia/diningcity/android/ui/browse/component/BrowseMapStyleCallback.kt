package asia.diningcity.android.ui.browse.component

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.ui.browse.handle.BrowseState
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.vm.page.PageLiveData

/**
 * caseIndex picks the handler; any value other than 0 to 3 is treated as a bounds change.
 */
class BrowseMapStyleCallback(val mapView: BrowseMapStyleView, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when(caseIndex) {
            0 -> {
                mapView.applyViewState(argument as PageLiveData?, true)
            }
            1 -> {
                mapView.showFilteredRestaurants(argument as BrowseState?, false)
            }
            2 -> {
                val old = mapView.viewModel?.liveData?.value as PageLiveData?

                mapView.updateResetButton(old, argument as PageLiveData?)
            }
            3 ->{
                mapView.onItemClickCallback?.invoke(argument)
            }
            else -> {
                // The cast is non-null, so a null argument throws here.
                val bounds = argument as MapBounds
                mapView.pendingBounds = bounds
                mapView.filterViewModel?.bounds = bounds
                mapView.clearSelection()

                // Posting queues the reset on the main handler, so it runs only after this call
                // has stored the bounds and cleared the selection.
                AppUtils.getMainHandler().post(ResetDelayTask(mapView, 1))
            }
        }
    }
}
