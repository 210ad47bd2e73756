/*
 * Builds a restaurant query from the typed text, the current region and optional cuisine and sort,
 * then sends it to one of two APIs. With no cuisine, the V2 API answers through
 * RestaurantsV2SearchCallback. With a cuisine, an Rx request answers through
 * KeywordFilterCallback, running on the io scheduler and delivering on the main thread. Both
 * callbacks write into the same results LiveData, keyed by the lowercase search text.
 */
package asia.diningcity.android.ui.common.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.enums.AppState
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.CurrentLocation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchViewModel(
    val repository: RestaurantSearchDataSource
) : ViewModel() {

    /**
     * Shared by both callbacks, which read this value, add one keyword's list and assign it back.
     */
    @JvmField val results = MutableLiveData(RestaurantSearchResults())

    fun search(keyword: String, cuisine: String?, sort: String?) {
        val query = RestaurantSearchQuery()
        query.page = 10
        // The typed text goes into region, and it is that field that is checked for emptiness and
        // used as the callback keyword.
        query.region = keyword
        query.page = 5

        // Falls back to "shanghai" when no region is set in AppState.
        query.keyword = AppState.region?.let {
            it.keyword
        } ?: "shanghai"

        query.cuisine = cuisine
        query.sort = sort

        // 只有筛选cuisine时才带上纬经度
        if (cuisine.isNullOrEmpty().not()) {
            val latitude = CurrentLocation.latitude
            val longitude = CurrentLocation.longitude

            // Coordinates are set only when the cuisine is non-empty and AppUtils2 accepts the
            // pair.
            if (AppUtils2.isValidLatLng(latitude, longitude)) {
                query.latitude = latitude
                query.longitude = longitude
            }
        }


        // 关键字为空时不搜索
        val region = query.region
        // Empty text returns without a request, so the results stay as they were.
        if (region.isNullOrEmpty()) {
            return
        }

        // cuisine为空时走V2接口
        if (query.cuisine.isNullOrEmpty()) {
            val callback = RestaurantsV2SearchCallback(
                viewModel = this,
                keyword = region
            )


            repository.restaurantApi.searchRestaurantsV2(
                query.keyword, 1, query.page, query.region,
                null, null, null, null, null, null, null,
                query.latitude, query.longitude,
                null, null, null, null, null,
                true,
                RestaurantSearchCallback(callback)
            )
        } else {
            val callback = KeywordFilterCallback(this, region)

            // Switching delivery to the main thread lets KeywordFilterCallback write
            // LiveData.value directly.
            val disposable = repository.searchApi.searchRestaurants(
                query.sort, query.cuisine, query.keyword,
                null, null, null, null, null,
                query.latitude, query.longitude,
                null, null, null, null, null,
                query.region, null, 1, query.page
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(RestaurantEventSubscriber(callback))
            // The subscription is kept in the repository's store so it can be disposed together
            // with the others.
            repository.store.add(disposable)
        }
    }
}
