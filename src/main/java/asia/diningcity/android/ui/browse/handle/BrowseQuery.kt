/*
 * A mutable query, extending PageQuery, that carries the browse filter, sort, location and paging
 * values. Every field is unset by default except page 1 and pageSize 10. Callers set fields
 * directly, as BrowseRestaurantCacheViewModel does inside apply. The two predicates split the
 * filters into location ones and all the others, so callers can check each group separately.
 */
package asia.diningcity.android.ui.browse.handle

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.vm.page.PageQuery

open class BrowseQuery : PageQuery() {
    var queryKey: String? = null
    var isActiveSearch = false
    var keyword: String? = null
    var distance: String? = null
    var landmarkIds: List<String>? = null
    var cuisineIds: List<String>? = null
    var locationIds: List<String>? = null
    var extraIds: List<String>? = null
    var tagIds: List<String>? = null
    var priceRange: List<Int>? = null
    var datetime: List<String>? = null
    var seats: Int? = null
    var offPeakEnabled: Boolean? = null
    var bookingEnabled: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var city: String? = null
    var orderBy: String? = null
    var ids: List<Int>? = null
    var page: Int? = 1
    var pageSize: Int? = 10
    var mapBounds: MapBounds? = null

    /**
     * An empty keyword, zero seats or empty lists count as unset: seats = 0 with keyword "" and no
     * lists gives false.
     */
    fun hasNoneLocationFilter(): Boolean =
        keyword?.isNotEmpty() ?: false
                || (seats ?: 0) > 0
                || !datetime.isNullOrEmpty()
                || !tagIds.isNullOrEmpty()
                || !priceRange.isNullOrEmpty()
                || !cuisineIds.isNullOrEmpty()
                || !extraIds.isNullOrEmpty()

    fun hasLocationFilter(): Boolean = distance != null
            || !locationIds.isNullOrEmpty()
            || !landmarkIds.isNullOrEmpty()
}
