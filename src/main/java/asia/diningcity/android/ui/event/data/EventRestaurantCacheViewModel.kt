/*
 * Fetches restaurants by id through the repository and merges them into a cache exposed as
 * LiveData. doRefresh builds a query for up to 100 results with the current location, the city and
 * the eventProject set on this instance. Each success adds the returned restaurants to the
 * existing cache, so entries build up across calls.
 */
package asia.diningcity.android.ui.event.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCRestaurantsResponse
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.vm.page.OnLoadCallback

class EventRestaurantCacheViewModel(
        private val repository: EventRepository
): ViewModel() {
    val contentLiveData = MutableLiveData(EventRestaurantCacheData())
    private val currentCity: String = DCShared.currentRegion?.keyword ?: "shanghai"
    var eventProject: String? = null

    private fun loadData(query: EventQuery) {
        repository.loadRestaurant(query, object : OnLoadCallback<DCRestaurantsResponse> {
            override fun onLoadSuccess(data: DCRestaurantsResponse) {
                val result = contentLiveData.value ?: EventRestaurantCacheData()
                data.restaurants?.let { restaurants ->
                    restaurants.forEach {
                        result.update(it)
                    }
                }
                // Reassigning the value notifies observers even though it is the same instance
                // that was updated in place.
                contentLiveData.value = result
            }

            // Failures are ignored, and the cache keeps its previous contents.
            override fun onLoadFailed(error: Any) {
            }

        })
    }

    fun doRefresh(ids: List<Int>) {
        val query = EventQuery().apply {
            pageSize = 100
            latitude = DCLocationUtils.getLatitude()
            longitude = DCLocationUtils.getLongitude()
            city = currentCity
            eventProject = this@EventRestaurantCacheViewModel.eventProject
            this.ids = ids
        }
        loadData(query)
    }
}
