/*
 * Mutable query for event searches. It covers paging (page 1 and size 10 by default), city,
 * keyword, meal, tag and id filters, user coordinates, map bounds, sort order, seats and date. Its
 * two helpers split the filters into location ones and all the rest.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.vm.page.PageQuery

open class EventQuery : PageQuery() {
    var page: Int? = 1
    var pageSize: Int? = 10
    var city: String? = null
    var keyword: String? = null
    var mealType: String? = null
    var mealGroupName: String? = null

    var tagIds: List<String>? = null

    var locationIds: List<String>? = null
    var landmarkIds: List<String>? = null
    var cuisineIds: List<String>? = null
    var extraIds: List<String>? = null
    var collectionId: String? = null
    var eventProject: String? = null

    var latitude: Double? = null
    var longitude: Double? = null

    var orderBy: String? = null

    var seats: Int? = null
    var date: String? = null

    var mapBounds: MapBounds? = null
    var ids: List<Int>? = null
    var isActiveSearch: Boolean = false
    var queryKey: String? = null

    /**
     * Whether any filter other than a location filter is set
     */
    fun hasNoneLocationFilter(): Boolean {
        // Seats count only when above zero, so null or 0 adds nothing. City, coordinates,
        // collection, bounds, ids and orderBy are never checked here.
        return (!keyword.isNullOrEmpty()) || ((seats ?: 0) > 0) || (!date.isNullOrEmpty()) ||
                (!tagIds.isNullOrEmpty()) || (!cuisineIds.isNullOrEmpty()) || (!extraIds.isNullOrEmpty())
                || (!mealType.isNullOrEmpty()) || (!mealGroupName.isNullOrEmpty())
    }

    fun hasLocationFilter(): Boolean {
        return (!locationIds.isNullOrEmpty()) || (!landmarkIds.isNullOrEmpty())
    }
}
