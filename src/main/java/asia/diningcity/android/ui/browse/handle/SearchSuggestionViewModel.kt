/*
 * Fetches restaurant suggestions for a typed keyword and publishes them through contentLiveData.
 * doRefresh builds a five-item query with a city taken from the current region, falling back to
 * "shanghai". loadData then skips blank keywords and calls the repository. On success, it merges
 * the response into the existing SearchSuggestionData and reassigns it so observers are notified.
 */
package asia.diningcity.android.ui.browse.handle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.OnLoadCallback

/**
* 搜索建议 vm
 */
class SearchSuggestionViewModel(private val repository: BrowseRepository) :
    ViewModel() {

    /**
     * Starts non-null with empty data, so the fallback at the success callback only applies if
     * value is later set to null.
     */
    val contentLiveData = MutableLiveData<SearchSuggestionData>(SearchSuggestionData())

    private fun loadData(query: BrowseQuery) {

        //做几个判断
        val keyword: String? = query.keyword
        // A null or empty keyword sends no request and leaves the previously published suggestions
        // in place.
        if (keyword.isNullOrEmpty()) {
            return
        }
        repository.loadRestaurant(query, true, object : OnLoadCallback<DCRestaurantsV2Response> {
            override fun onLoadSuccess(data: DCRestaurantsV2Response) {
                val value = contentLiveData.value ?: SearchSuggestionData()
                // Passes the keyword along with the response so update can tie the results to the
                // query that produced them.
                value.update(keyword, data)
                // Reassigning the same mutated instance still notifies observers, because setValue
                // dispatches regardless of equality.
                contentLiveData.value = value
            }

            override fun onLoadFailed(error: Any) {

            }
        })
    }

    fun doRefresh(keyword: String) {
        val query = BrowseQuery()
        query.keyword = keyword

        query.pageSize = 5

        // Fall back to Shanghai when no region keyword is available
        val currentRegion: DCRegionModel? = DCShared.currentRegion
        // Both the region and its keyword must be non-null to use it; otherwise the fixed city
        // applies.
        if (currentRegion != null && currentRegion.keyword != null) {
            query.city = currentRegion.keyword
        } else {
            query.city = "shanghai"
        }
        loadData(query)
    }
}
