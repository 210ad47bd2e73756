/*
 * Fetches restaurants by id and merges them into one shared BrowseRestaurantCacheData exposed
 * through contentLiveData. doRefresh builds a query for the given ids with pageSize 100, the
 * current location and the region keyword. loadData then passes that query to the repository and,
 * on success, adds each returned restaurant to the existing cache.
 */
package asia.diningcity.android.ui.browse.handle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.vm.page.OnLoadCallback

class BrowseRestaurantCacheViewModel(private val repository: BrowseRepository) : ViewModel() {

    val contentLiveData = MutableLiveData(BrowseRestaurantCacheData())

    private fun loadData(query: BrowseQuery) {
        repository.loadRestaurant(
            query,
            false,
            object : OnLoadCallback<DCRestaurantsV2Response> {
                override fun onLoadSuccess(data: DCRestaurantsV2Response) {
                    // The same cache object is updated, so earlier entries stay. It is assigned
                    // back so that observers are notified.
                    val state = contentLiveData.value ?: BrowseRestaurantCacheData()
                    data.restaurants?.forEach { state.update(it) }
                    contentLiveData.value = state
                }

                override fun onLoadFailed(error: Any) {

                }
            }
        )
    }

    fun doRefresh(ids: List<Int>) {
        val query = BrowseQuery().apply {
            pageSize = 100
            latitude = DCLocationUtils.getLatitude()
            longitude = DCLocationUtils.getLongitude()
            val currentRegion = DCShared.currentRegion
            // Falls back to "shanghai" when there is no current region or its keyword is null.
            city = if (currentRegion != null && currentRegion.keyword != null)
                currentRegion.keyword else "shanghai"
            this.ids = ids
        }
        loadData(query)
    }
}
