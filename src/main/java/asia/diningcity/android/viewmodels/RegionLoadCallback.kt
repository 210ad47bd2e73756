/*
 * Forwards a loaded region into RegionViewModel2's regionData with postValue, which works from any
 * thread; failures are ignored.
 */
package asia.diningcity.android.viewmodels

import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.vm.page.PageListener

class RegionLoadCallback(private val viewModel: RegionViewModel2) : PageListener<DCRegionModel> {
    override fun onSuccess(dcRegion: DCRegionModel?) {
        viewModel.regionData.postValue(dcRegion)
    }

    override fun onFailure(error: String?) {
    }
}
