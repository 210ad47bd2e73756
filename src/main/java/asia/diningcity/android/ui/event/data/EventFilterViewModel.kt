/*
 * Holds the user's event filter selections and loads event filter options as a page. fetchPage
 * checks the query's project, requests filter options on an I/O thread and delivers them on
 * SchedulerHolder's scheduler through FilterOptionsObserver and EventFilterOptionsCallback. The
 * seven option lists are the live selection: createFilterStore snapshots them into a FilterStore,
 * and buildRequest turns such a store, an optional SearchQuery and this view model's own fields
 * into an EventRestaurantsQuery. FilterStore compares by value over its seven lists, so snapshots
 * holding equal lists are equal and hash alike.
 */
package asia.diningcity.android.ui.event.data

import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.fragments.vouchers.FilterPredicate
import asia.diningcity.android.ui.common.header.SearchQuery
import asia.diningcity.android.ui.event.component.FilterOptionMapper
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.CurrentLocation
import asia.diningcity.android.vm.page.PageRequest
import asia.diningcity.android.vm.page.PageViewModel
import app.enums.AppState
import app.rx.android.SchedulerHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.stream.Collectors

import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

open class EventFilterViewModel(val repository: EventRestaurantLoader) : PageViewModel<EventFilterQuery, EventFilterResult>() {
    var keywordFilter: String? = null
    var searchText: String? = null
    var searchKeyword: String? = null
    var headerFilter: SearchQuery? = null
    var selectedDistrictFilter: FilterOption? = null
    var userFilter: MapBounds? = null
    var mealTypeOptions: ArrayList<FilterOption> = ArrayList()
    var priceOptions: ArrayList<FilterOption> = ArrayList()
    var recommendOptions: ArrayList<FilterOption> = ArrayList()
    var districtOptions: ArrayList<FilterOption> = ArrayList()
    var landmarkOptions: ArrayList<FilterOption> = ArrayList()
    var cuisineOptions: ArrayList<FilterOption> = ArrayList()
    var tagsOptions: ArrayList<FilterOption> = ArrayList()
    /**
     * Set once in init from AppState.region's keyword, falling back to "shanghai" when the region
     * or its keyword is null; buildRequest copies it into collectionId.
     */
    val regionKeyword: String

    init {
        val region = AppState.region
        if (region != null && region.keyword != null) {
            regionKeyword = region.keyword!!
        } else {
            regionKeyword = "shanghai"
        }
    }

    /**
     * With an empty project it reports failure at once and makes no request. Otherwise the result
     * comes back through an EventFilterOptionsCallback built with both this view model and the
     * request.
     */
    final override fun fetchPage(request: PageRequest<EventFilterQuery, EventFilterResult>) {
        val filterQuery = request.query as EventFilterQuery
        if (AppUtils2.isEmptyString(filterQuery.project)) {
            onLoadFailed(request)
            return
        }
        val eventFilterOptionsCallback = EventFilterOptionsCallback(this, request)
        val apiClient = repository.apiClient
        apiClient.buildRequestParams()
        // The subscription is added to the repository's disposables, tying its lifetime to that
        // container; the request runs on the I/O scheduler and its result is observed on
        // SchedulerHolder's scheduler.
        repository.disposables.add(
            apiClient.apiService.getEventFilterCollectionRx(
                filterQuery.project,
                filterQuery.region,
                apiClient.headers,
                apiClient.params
            )
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(FilterOptionsObserver(eventFilterOptionsCallback))
        )
    }

    /**
     * True as soon as any one of the seven selection lists is non-empty; for example, a single
     * selected price option is enough, while all seven lists empty give false.
     */
    val isHasFilterActive: Boolean
        get() = !AppUtils2.isEmptyCollection(mealTypeOptions) ||
                !AppUtils2.isEmptyCollection(priceOptions) ||
                !AppUtils2.isEmptyCollection(recommendOptions) ||
                !AppUtils2.isEmptyCollection(districtOptions) ||
                !AppUtils2.isEmptyCollection(landmarkOptions) ||
                !AppUtils2.isEmptyCollection(cuisineOptions) ||
                !AppUtils2.isEmptyCollection(tagsOptions)

    /**
     * Each list is copied into a new ArrayList, so later edits to the view model's lists do not
     * change the snapshot; the FilterOption elements themselves are shared, not copied.
     */
    fun createFilterStore(): FilterStore {
        val filterStore = FilterStore()
        filterStore.mealTypeOptions = ArrayList(mealTypeOptions)
        filterStore.priceOptions = ArrayList(priceOptions)
        filterStore.recommendOptions = ArrayList(recommendOptions)
        filterStore.districtOptions = ArrayList(districtOptions)
        filterStore.landmarkOptions = ArrayList(landmarkOptions)
        filterStore.cuisineOptions = ArrayList(cuisineOptions)
        filterStore.tagsOptions = ArrayList(tagsOptions)
        return filterStore
    }

    /**
     * Combines keywordFilter, searchText, the current location, regionKeyword,
     * selectedDistrictFilter and userFilter with a FilterStore and an optional SearchQuery. Any
     * field whose source is null or empty is not set and keeps EventRestaurantsQuery's own
     * default.
     */
    fun buildRequest(
        store: FilterStore,
        searchQuery: SearchQuery?,
        includeUserFilter: Boolean
    ): EventRestaurantsQuery {
        val eventRestaurantsQuery = EventRestaurantsQuery()
        eventRestaurantsQuery.regionId = keywordFilter
        eventRestaurantsQuery.districtId = searchText
        // Coordinates are read from CurrentLocation at call time, so two calls can yield different
        // values.
        eventRestaurantsQuery.latitude = CurrentLocation.latitude
        eventRestaurantsQuery.longitude = CurrentLocation.longitude
        eventRestaurantsQuery.collectionId = regionKeyword
        if (searchQuery != null) {
            eventRestaurantsQuery.keyword = searchQuery.keyword
            val seats = searchQuery.seats
            // A seat count of zero or below becomes null: seats = 0 gives priceLevel null, while
            // seats = 2 gives 2.
            eventRestaurantsQuery.priceLevel = if (seats > 0) seats else null
            val date = searchQuery.date
            if (date != null) {
                // The yyyy-MM-dd pattern with Locale.US keeps the output independent of the device
                // locale.
                eventRestaurantsQuery.cuisineId = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
            }
        }
        // Only the key of the first selected option is used for sortField and sortOrder; any
        // further selections in those two lists are ignored.
        if (!AppUtils2.isEmptyCollection(store.mealTypeOptions)) {
            eventRestaurantsQuery.sortField = store.mealTypeOptions!![0].key
        }
        if (!AppUtils2.isEmptyCollection(store.priceOptions)) {
            eventRestaurantsQuery.sortOrder = store.priceOptions!![0].key
        }
        // Each list-valued field maps every selected option through FilterOptionMapper and keeps
        // those that FilterPredicate accepts; a null or empty list leaves the field unset instead
        // of setting an empty list.
        if (!AppUtils2.isEmptyCollection(store.recommendOptions)) {
            eventRestaurantsQuery.dateFilters = store.recommendOptions!!
                .stream()
                .map(FilterOptionMapper(3))
                .filter(FilterPredicate(1))
                .collect(Collectors.toList())
        }
        if (!AppUtils2.isEmptyCollection(store.districtOptions)) {
            eventRestaurantsQuery.timeFilters = store.districtOptions!!
                .stream()
                .map(FilterOptionMapper(4))
                .filter(FilterPredicate(1))
                .collect(Collectors.toList())
        }
        if (!AppUtils2.isEmptyCollection(store.landmarkOptions)) {
            eventRestaurantsQuery.cuisineFilters = store.landmarkOptions!!
                .stream()
                .map(FilterOptionMapper(5))
                .filter(FilterPredicate(1))
                .collect(Collectors.toList())
        }
        if (!AppUtils2.isEmptyCollection(store.cuisineOptions)) {
            eventRestaurantsQuery.seatFilters = store.cuisineOptions!!
                .stream()
                .map(FilterOptionMapper(6))
                .filter(FilterPredicate(1))
                .collect(Collectors.toList())
        }
        if (!AppUtils2.isEmptyCollection(store.tagsOptions)) {
            eventRestaurantsQuery.tagFilters = store.tagsOptions!!
                .stream()
                .map(FilterOptionMapper(7))
                .filter(FilterPredicate(1))
                .collect(Collectors.toList())
        }
        // When a district filter is selected, its key is used as searchText.
        if (selectedDistrictFilter != null) {
            eventRestaurantsQuery.searchText = selectedDistrictFilter!!.key
        }
        // userFilter is attached only when includeUserFilter is true, even if it is non-null.
        if (includeUserFilter) {
            eventRestaurantsQuery.extraParams = userFilter
        }
        return eventRestaurantsQuery
    }

    /**
     * Snapshot of the seven selection lists. Any of them may be null, and buildRequest treats a
     * null list the same as an empty one.
     */
    open class FilterStore {
        var mealTypeOptions: ArrayList<FilterOption>? = null
        var priceOptions: ArrayList<FilterOption>? = null
        var recommendOptions: ArrayList<FilterOption>? = null
        var districtOptions: ArrayList<FilterOption>? = null
        var landmarkOptions: ArrayList<FilterOption>? = null
        var cuisineOptions: ArrayList<FilterOption>? = null
        var tagsOptions: ArrayList<FilterOption>? = null

        final override fun toString(): String {
            return "EventFilterViewModel.FilterStore(mealTypeOptions=" + this.mealTypeOptions + ", priceOptions=" + this.priceOptions + ", recommendOptions=" + this.recommendOptions + ", districtOptions=" + this.districtOptions + ", landmarkOptions=" + this.landmarkOptions + ", cuisineOptions=" + this.cuisineOptions + ", tagsOptions=" + this.tagsOptions + ")"
        }

        /**
         * Two stores are equal when each pair of lists is equal by ArrayList equality, meaning the
         * same elements in the same order, or both are null; element equality is FilterOption's
         * own equals.
         */
        final override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is FilterStore) {
                return false
            }
            val otherFStore = other as FilterStore

            if (this.mealTypeOptions != otherFStore.mealTypeOptions) {
                return false
            }
            if (this.priceOptions != otherFStore.priceOptions) {
                return false
            }
            if (this.recommendOptions != otherFStore.recommendOptions) {
                return false
            }
            if (this.districtOptions != otherFStore.districtOptions) {
                return false
            }
            if (this.landmarkOptions != otherFStore.landmarkOptions) {
                return false
            }
            if (this.cuisineOptions != otherFStore.cuisineOptions) {
                return false
            }
            if (this.tagsOptions != otherFStore.tagsOptions) {
                return false
            }

            return true
        }

        /**
         * Folds the seven list hashes in field order, multiplying by 59 before each and adding 43
         * for a null list. With every list null: 1*59 = 59, +43 = 102, then 102*59 + 43 = 6061,
         * and so on. It reads the same fields as equals, so equal stores hash alike.
         */
        final override fun hashCode(): Int {
            var result = 1
            result *= 59

            result += (this.mealTypeOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.priceOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.recommendOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.districtOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.landmarkOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.cuisineOptions?.hashCode() ?: 43)
            result *= 59

            result += (this.tagsOptions?.hashCode() ?: 43)

            return result
        }
    }
}
