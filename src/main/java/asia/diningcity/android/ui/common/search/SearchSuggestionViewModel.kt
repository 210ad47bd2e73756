/*
 * Fetches up to five restaurant names for a typed keyword and publishes them through
 * contentLiveData. doRefresh sets the city to the current region's keyword, or "shanghai" when
 * there is none. loadData then sends the query to loadEventRestaurant when an event project is
 * set, and to loadRestaurant otherwise. Each success stores the names under the keyword in one
 * shared SearchSuggestionData and reassigns it so observers fire, while failures change nothing.
 */
package asia.diningcity.android.ui.common.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCRestaurantsResponse
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.OnLoadCallback

class SearchSuggestionViewModel(private val repository: RestaurantSearchRepository) : ViewModel() {

    val contentLiveData: MutableLiveData<SearchSuggestionData> = MutableLiveData<SearchSuggestionData>(
        SearchSuggestionData()
    )

    private fun loadData(query: RestaurantSearchQuery) {
        // A null or empty keyword sends no request, so no result is ever stored under an empty
        // key.
        val keyword = query.keyword ?: return
        if (keyword.isEmpty()) return
        val eventProject = query.eventProject
        if (!eventProject.isNullOrEmpty()) {
            repository.loadEventRestaurant(query, object : OnLoadCallback<DCRestaurantsResponse> {

                override fun onLoadSuccess(data: DCRestaurantsResponse) {
                    // A fresh SearchSuggestionData is used only if the value was cleared. The
                    // keyword captured here, not the one being typed now, keys the result, so a
                    // late reply for "piz" fills the "piz" entry even after the user has typed
                    // "pizza".
                    contentLiveData.value = (contentLiveData.value ?: SearchSuggestionData()).apply {
                        update(keyword, data)
                    }
                }

                override fun onLoadFailed(error: Any) {
                    // do nothing
                }

            })
        } else {
            repository.loadRestaurant(query, true, object : OnLoadCallback<DCRestaurantsV2Response> {

                override fun onLoadSuccess(data: DCRestaurantsV2Response) {
                    contentLiveData.value = (contentLiveData.value ?: SearchSuggestionData()).apply {
                        update(keyword, data)
                    }
                }

                override fun onLoadFailed(error: Any) {
                    // do nothing
                }

            })
        }
    }

    fun doRefresh(keyword: String, eventProject: String?, collectionId: String?) {
        val query = RestaurantSearchQuery()
        query.keyword = keyword
        query.pageSize = 5
        val region = DCShared.currentRegion
        if (region != null && region.keyword != null) {
            query.city = region.keyword
        } else {
            query.city = "shanghai"
        }
        query.eventProject = eventProject
        query.collectionId = collectionId
        loadData(query)
    }

}
