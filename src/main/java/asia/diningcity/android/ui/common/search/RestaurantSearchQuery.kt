/*
 * Holds the filter, paging and location parameters of one restaurant search as mutable fields, all
 * nullable except isActiveSearch; callers set only the fields they need and pass the object to the
 * search repository.
 */
package asia.diningcity.android.ui.common.search

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.vm.page.PageQuery

class RestaurantSearchQuery: PageQuery() {

    var city: String? = null

    var ids: List<Int>? = null

    var keyword: String? = null

    var datetime: List<String>? = null

    var seats: Int? = null

    /**
     * Paging defaults to page 1 with 10 results, and doRefresh in the suggestion view model lowers
     * pageSize to 5.
     */
    var page: Int? = 1

    var pageSize: Int? = 10

    var priceRange: List<Int>? = null

    var offPeakEnabled: Boolean? = null

    var bookingEnabled: Boolean? = null

    var locationIds: List<String>? = null

    var landmarkIds: List<String>? = null

    var cuisineIds: List<String>? = null

    var tagIds: List<String>? = null

    var extraIds: List<String>? = null

    var distance: String? = null

    var longitude: Double? = null

    var latitude: Double? = null

    var mapBounds: MapBounds? = null

    var orderBy: String? = null

    var eventProject: String? = null

    var collectionId: String? = null

    var isActiveSearch: Boolean = false

    var sort: String? = null

    var region: String? = null

    var cuisine: String? = null
}
