/*
 * Refreshes chosen restaurants by id through BrowseRepository and merges them into one
 * RestaurantCacheData held in contentLiveData. doRefresh builds the query and loadData sends it.
 * Each success publishes the same cache object again so observers are notified. Failures leave the
 * cache unchanged.
 */
package asia.diningcity.android.ui.browse.handle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.vm.page.OnLoadCallback

class RestaurantCacheViewModel(private val repository: BrowseRepository) : ViewModel() {

    val contentLiveData: MutableLiveData<RestaurantCacheData> = MutableLiveData(RestaurantCacheData())

    private fun loadData(query: BrowseQuery) {
        repository.loadRestaurant(query, false, object : OnLoadCallback<DCRestaurantsV2Response> {

            override fun onLoadSuccess(data: DCRestaurantsV2Response) {
                // Reusing the current cache keeps earlier entries; setting value must happen on
                // the main thread.
                val latestData = contentLiveData.value ?: RestaurantCacheData()
                data.restaurants?.forEach { r -> latestData.update(r) }
                contentLiveData.value = latestData
            }

            override fun onLoadFailed(error: Any) {

            }
        })
    }

    fun doRefresh(ids: List<Int>) {
        val query = BrowseQuery()
        // One page of up to 100 is requested; without a current region the city falls back to
        // shanghai.
        query.pageSize = 100
        query.latitude = DCLocationUtils.getLatitude()
        query.longitude = DCLocationUtils.getLongitude()
        query.city = DCShared.currentRegion?.keyword ?: "shanghai"
        query.ids = ids
        loadData(query)
    }

}
