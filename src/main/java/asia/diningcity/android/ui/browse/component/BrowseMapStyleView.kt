/*
 * Shows the browse screen's map mode: it inflates its layout, puts a RestaurantMapView into a
 * container and places a horizontal, snapping card list under it. The map's create, resume, pause
 * and destroy calls run through a small IDLE, CREATED, RESUMED state machine, driven both by the
 * host's lifecycle calls and by visibility changes. Tapping a pin fills selectedIds, and
 * showFilteredRestaurants turns those ids into cards from the cached BrowseState entries, fetching
 * ids that are not cached yet. bindViewModels has to run before search results can arrive;
 * applyViewState then pushes pins, may zoom, and refreshes the reset button.
 */
package asia.diningcity.android.ui.browse.component

import androidx.recyclerview.widget.PagerSnapHelper
import app.enums.AppState
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.common.RestaurantMapView
import asia.diningcity.android.component.FragmentHost
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.ui.browse.handle.BrowseState
import asia.diningcity.android.ui.browse.handle.BrowseViewModel2
import asia.diningcity.android.ui.browse.handle.BrowseViewModel3
import asia.diningcity.android.ui.browse.handle.CityCountViewModel
import asia.diningcity.android.ui.browse.handle.FilterViewModel
import asia.diningcity.android.ui.browse.handle.RestaurantListCallback
import asia.diningcity.android.ui.browse.handle.SearchRequest
import asia.diningcity.android.ui.common.restaurant.RestaurantAdapter
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState
import asia.diningcity.android.utilities.AppUtils
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.AppUtils2.isNearZero
import asia.diningcity.android.utilities.CurrentLocation
import asia.diningcity.android.utilities.DCLinearLayoutManager
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.viewmodels.RegionViewModel2
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageLoadingState
import asia.diningcity.android.vm.page.PageState

/**
 * The view model fields stay null until bindViewModels runs, and every use of them in this class
 * is a safe call or a null check, so calls made before binding skip that work instead of throwing.
 */
class BrowseMapStyleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Fallback for a missing radius and a missing previous offset in updateResetButton.
         */
        const val ZERO: Int = 0

        /** The reset button's job: the tag tells whether it offers the location reset. */
        @JvmStatic
        fun invokeResetCallback(view: BrowseMapStyleView) {
            view.onResetCallback?.invoke(view.viewReset.tag == true)
        }
    }

    /**
     * The states only move one step at a time, and every transition checks the current state
     * first, so each map lifecycle method runs once per step even when the host and setVisibility
     * both report the same change.
     */
    enum class ViewState { IDLE, CREATED, RESUMED }

    private val viewRestaurantList: RecyclerView by lazy { findViewById(R.id.browse_map_restaurant_list) }
    internal val viewMap: RestaurantMapView
    private val viewReset: DsButtonView by lazy { findViewById(R.id.browse_map_restaurant_reset) }
    private val viewMyLocation: View by lazy { findViewById(R.id.browse_btn_my_location) }
    internal val adapter: RestaurantAdapter
    @JvmField var viewModel: BrowseViewModel2? = null
    internal var filterViewModel: FilterViewModel? = null
    internal var cacheViewModel: BrowseViewModel3? = null
    internal var locationViewModel: RegionViewModel2? = null
    internal var cityCountViewModel: CityCountViewModel? = null
    internal val selectedIds = mutableListOf<Int>()
    /**
     * Records which map lifecycle calls have run; onSaveInstanceState and onLowMemory use it to
     * skip the map while it has not been created.
     */
    private var state = ViewState.IDLE
    var onRefreshCallback: (() -> Unit)? = null
    var onItemClickCallback: ((DCRestaurantV2Model?) -> Any?)? = null
    /**
     * updateMapCamera copies this into filterViewModel.sortOption, and loadRestaurants refreshes
     * both searches when that option is non-null.
     */
    internal var pendingBounds: MapBounds? = null
    var pageContext: FragmentHost? = null
    var onResetCallback: ((Boolean) -> Any?)? = null

    init {
        // Attaching to this view during inflation makes the child ids, including the lazily found
        // ones, resolvable through findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_browse_map_style, this, true)

        val mapContainer = findViewById<FrameLayout>(R.id.browse_map_container)
        viewMap = RestaurantMapView(this@BrowseMapStyleView.context)
        // -1 is MATCH_PARENT, so the map fills its container in both directions.
        mapContainer.addView(viewMap, FrameLayout.LayoutParams(-1, -1))

        // The list stays hidden until showFilteredRestaurants finds at least one cached restaurant
        // among the selected ids.
        viewRestaurantList.visibility = GONE
        viewRestaurantList.layoutManager = DCLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        adapter = RestaurantAdapter()
        adapter.clickListener = BrowseMapStyleCallback(this, 3)
        viewRestaurantList.adapter = adapter
        // The side and bottom padding, together with clipToPadding false, lets cards draw into the
        // padding area; PagerSnapHelper then snaps the list one card at a time.
        viewRestaurantList.setPadding(
            this.getViewDimensionPixelSize(R.dimen.restaurant_list_view_padding_left_builtin),
            0,
            this.getViewDimensionPixelSize(R.dimen.restaurant_list_view_padding_right_builtin),
            this.getViewDimensionPixelSize(R.dimen.restaurant_list_view_padding_bottom_builtin)
        )
        viewRestaurantList.setClipToPadding(false)
        PagerSnapHelper().attachToRecyclerView(viewRestaurantList)

        viewMap.setOnMapLoadedListener(BrowseMapViewLookup(this, 3))
        viewMap.setOnMapCameraChangeListener(BrowseMapViewLookup(this, 4))
        viewMap.setOnMapBoundsChangeListener(BrowseMapStyleCallback(this, 4))
        // A single pin and a cluster pin both replace the selection; the cluster handler keeps
        // every id in the order it is given.
        viewMap.setOnMapSinglePinSelected(object : Function1<RestaurantModel, Unit> { override fun invoke(p: RestaurantModel) = handleSinglePinSelected(p) })
        viewMap.setOnMapClusterPinSelected(object : Function1<List<RestaurantModel>, Unit> { override fun invoke(p: List<RestaurantModel>) = handleClusterPinSelected(p) })
        viewMap.setOnMapGestureActionListener(::handleMapGestureAction)
        viewRestaurantList.addOnScrollListener(BrowseMapScrollListener(this))
        // The tag tells whether the reset button currently offers the location reset
        viewReset.setOnClickListener { onResetCallback?.invoke(viewReset.tag == true) }

        // The my-location button's visibility is decided once, at construction, from the location
        // known then.
        val lat = CurrentLocation.latitude
        val lng = CurrentLocation.longitude
        val visible = AppUtils2.isValidLatLng(lat, lng)
        viewMyLocation.visibility = if (visible == true) VISIBLE else GONE
        viewMyLocation.setOnClickListener(BrowseMapClickListener(this, 1))
    }

    /**
     * Passes shouldFetch true, so a pin whose restaurant is not in the cache gets requested.
     */
    private fun handleSinglePinSelected(restaurant: RestaurantModel) {
        selectedIds.clear()
        selectedIds.add(restaurant.id)
        showFilteredRestaurants(cacheViewModel?.state?.value as BrowseState?, true)
    }

    private fun handleClusterPinSelected(restaurants: List<RestaurantModel>) {
        selectedIds.clear()
        restaurants.forEach { selectedIds.add(it.id) }
        showFilteredRestaurants(cacheViewModel?.state?.value as BrowseState?, true)
    }

    /**
     * Any map gesture is only forwarded to onRefreshCallback.
     */
    private fun handleMapGestureAction() {
        onRefreshCallback?.invoke()
    }

    /**
     * While the view is hidden this does nothing; the map is created later by
     * setVisibility(VISIBLE) with a null bundle, so the saved state passed here does not reach the
     * map in that case.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (visibility == VISIBLE) {
            if (state == ViewState.IDLE) {
                viewMap.onCreateMap(savedInstanceState)
                state = ViewState.CREATED
            }
        }
    }

    /**
     * Needs a prior create: while still IDLE or hidden, resuming is left to setVisibility.
     */
    fun onResume() {
        if (visibility == VISIBLE) {
            if (state == ViewState.CREATED) {
                viewMap.onResumeMap()
                state = ViewState.RESUMED
            }
        }
    }

    /**
     * Unlike onCreate and onResume, this pauses regardless of visibility, as long as the map is
     * resumed.
     */
    fun onPause() {
        if (state == ViewState.RESUMED) {
            viewMap.onPauseMap()
            state = ViewState.CREATED
        }
    }

    /**
     * Writes into the inner map view, and only after the map has been created.
     */
    fun onSaveInstanceState(outState: Bundle?) {
        if (state != ViewState.IDLE) {
            viewMap.viewMap.onSaveInstanceState(outState)
        }
    }

    /**
     * The two checks run in sequence, so a resumed map is paused and then destroyed in one call
     * and ends IDLE; the next onCreate or setVisibility(VISIBLE) rebuilds it.
     */
    fun onStop() {
        if (state == ViewState.RESUMED) {
            viewMap.onPauseMap()
            state = ViewState.CREATED
        }
        if (state == ViewState.CREATED) {
            viewMap.onDestroyMap()
            state = ViewState.IDLE
        }
    }

    fun onLowMemory() {
        if (state != ViewState.IDLE) {
            viewMap.viewMap.onLowMemory()
        }
    }

    /**
     * The reset button is updated first, with the city count result as the comparison state, even
     * when this method returns early. Pins change only for an idle LOAD_SUCCESS state. Zooming
     * also needs shouldZoom, non-null data and data.loading true.
     */
    fun applyViewState(searchState: PageLiveData<RestaurantSearchState>?, shouldZoom: Boolean) {
        val countState = cityCountViewModel?.liveData?.value as PageLiveData<RestaurantSearchState>?
        updateResetButton(searchState, countState)

        if (searchState != null && searchState.loading == PageLoadingState.IDLE) {
            when (searchState.state) {
                // INITIAL and LOAD_FAILED leave the current pins on the map.
                PageState.INITIAL, PageState.LOAD_FAILED -> return
                PageState.LOAD_SUCCESS -> {
                    val data = searchState.data as RestaurantSearchState?
                    val restaurants = data?.restaurants ?: emptyList()
                    // Null data clears the pins by passing an empty list.
                    viewMap.setSourceData(restaurants)
                    if (shouldZoom && data != null && data.loading == true) {
                        val zoomRestaurants = data.restaurants
                        if (zoomRestaurants.isNotEmpty()) {
                            var minLng = Double.MAX_VALUE
                            var maxLng = -Double.MAX_VALUE
                            var minLat = Double.MAX_VALUE
                            var maxLat = -Double.MAX_VALUE
                            for (restaurant in zoomRestaurants) {
                                val pos = restaurant.position
                                // A restaurant is skipped when either coordinate is near zero.
                                // Example: (31.2, 121.4), (31.25, 121.5) and (0, 121.45) give lat
                                // 31.2 to 31.25 and lng 121.4 to 121.5; the padding of 0.01 widens
                                // lng to 121.39 to 121.51.
                                if (!pos.lat.isNearZero() && !pos.lng.isNearZero()) {
                                    if (pos.lat < minLat) minLat = pos.lat
                                    if (pos.lat > maxLat) maxLat = pos.lat
                                    if (pos.lng < minLng) minLng = pos.lng
                                    if (pos.lng > maxLng) maxLng = pos.lng
                                }
                            }
                            // Widen the longitude range by 10% on each side
                            val lngPadding = (maxLng - minLng) * 0.1
                            val minLngWithPadding = minLng - lngPadding
                            val maxLngWithPadding = maxLng + lngPadding
                            // If every position was skipped, the min and max values stay at their
                            // starting extremes, and these validity checks decide whether any zoom
                            // happens.
                            if (AppUtils2.isValidLatLng(minLat, minLngWithPadding) &&
                                AppUtils2.isValidLatLng(maxLat, maxLngWithPadding)) {
                                // The north-east corner comes first and the south-west corner
                                // second, the same order as the region corners in updateMapCamera.
                                val bounds = MapBounds(maxLat, maxLngWithPadding, minLat, minLngWithPadding)
                                viewMap.zoomToBounds(bounds, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With an empty selection, showFilteredRestaurants hides and empties the card list;
     * shouldFetch is false, so nothing is requested.
     */
    fun clearSelection() {
        viewMap.setDataSelected(null)
        selectedIds.clear()
        showFilteredRestaurants(cacheViewModel?.state?.value as BrowseState?, false)
    }

    /**
     * Returns without touching the list when there is no cached state. Cards follow the order of
     * selectedIds, and mapNotNull drops ids that are not cached. Both adapter lists are cleared
     * and V2 mode is set, so no legacy items remain. The list scrolls back to the first card.
     */
    internal fun showFilteredRestaurants(cachedState: BrowseState?, shouldFetch: Boolean) {
        cachedState ?: return
        val cachedEntries = cachedState.entries
        val filtered = selectedIds.mapNotNull { cachedEntries[it] as DCRestaurantV2Model? }
        viewRestaurantList.visibility = if (filtered.isNotEmpty()) VISIBLE else GONE
        adapter.restaurantsV2.clear()
        adapter.restaurantsLegacy.clear()
        adapter.restaurantsV2.addAll(filtered)
        adapter.legacyMode = false
        adapter.notifyDataSetChanged()
        viewRestaurantList.scrollToPosition(0)
        if (shouldFetch) {
            // Load the selected restaurants that are not cached yet
            val missingIds = selectedIds.filter { cachedEntries[it] == null }
            if (missingIds.isNotEmpty()) {
                val viewModel = cacheViewModel
                if (viewModel != null) {
                    val request = SearchRequest().apply {
                        pageSize = 100
                        latitude = CurrentLocation.latitude
                        longitude = CurrentLocation.longitude
                        val region = AppState.region
                        // When there is no region or the region has no keyword, the literal
                        // keyword is used.
                        if (region?.keyword != null) {
                            keyword = region.keyword
                        } else {
                            keyword = "shanghai"
                        }
                        extraFilters = ArrayList(missingIds)
                    }
                    viewModel.dataSource.fetchRestaurants(request, false, RestaurantListCallback(viewModel))
                }
            }
        }
    }

    /**
     * There are three cases. If the bound region matches the app region's keyword and the current
     * location is valid, the camera moves to the user and returns without zooming. Otherwise, if
     * there is an app region, the camera zooms to its corners when both are valid. In every other
     * case it zooms to the default bounds, and the invalid-corner case also posts
     * MapStyleToggleTask after 500 ms.
     */
    fun updateMapCamera(detectLocation: Boolean) {
        // Clearing pendingBounds here leaves the filter's sortOption null in the next line.
        if (detectLocation) {
            pendingBounds = null
        }
        filterViewModel?.sortOption = pendingBounds
        val region = locationViewModel?.regionData?.value
        val currentRegion = AppState.region
        val lat = CurrentLocation.latitude
        val lng = CurrentLocation.longitude
        val bounds: MapBounds
        when {
            region != null && currentRegion != null &&
                region.keyword == currentRegion.keyword &&
                AppUtils2.isValidLatLng(lat, lng) -> {
                // The non-null assertions depend on isValidLatLng having accepted these values.
                viewMap.moveToPosition(MapPosition(lat!!, lng!!))
                return
            }
            currentRegion != null -> {
                val hasValid_New = AppUtils2.isValidLatLng(currentRegion.neLat, currentRegion.neLng)
                val hasValid_Sw = AppUtils2.isValidLatLng(currentRegion.swLat, currentRegion.swLng)
                if (hasValid_New == true && hasValid_Sw == true) {
                    bounds = MapBounds(currentRegion.neLat, currentRegion.neLng, currentRegion.swLat, currentRegion.swLng)
                } else {
                    AppUtils2.getMainHandler().postDelayed(MapStyleToggleTask(this, 0), 500L)
                    bounds = MapBounds(31.30040008544922, 121.54370147705077, 31.16040008544922, 121.40370147705079)
                }
            }
            else -> {
                // Default area around Shanghai
                bounds = MapBounds(31.30040008544922, 121.54370147705077, 31.16040008544922, 121.40370147705079)
            }
        }
        viewMap.zoomToBounds(bounds, false)
    }

    /**
     * Leaves the button untouched unless the current result is idle, and changes it only when both
     * results are idle LOAD_SUCCESS; in every other case the earlier visibility and tag stay as
     * they were.
     */
    internal fun updateResetButton(current: PageLiveData<RestaurantSearchState>?, previous: PageLiveData<RestaurantSearchState>?) {
        if (current == null || current.loading != PageLoadingState.IDLE) return
        if (current.state == PageState.LOAD_SUCCESS && previous != null && previous.loading == PageLoadingState.IDLE && previous.state == PageState.LOAD_SUCCESS) {
            val currentData = current.data as RestaurantSearchState?
            val previousData = previous.data as RestaurantSearchState?
            val currentFilter = currentData?.filter
            val previousLang = (previousData?.filter)?.language
            val restaurants = currentData?.restaurants ?: emptyList()
            val cityCount = (previousData?.offset) ?: ZERO

            when {
                // No restaurants offers the location reset and sets the tag to true, which the
                // click handler passes on.
                restaurants.isEmpty() -> {
                    viewReset.visibility = VISIBLE
                    viewReset.setButtonText(this.getViewString(R.string.browse_reset_location_action))
                    viewReset.tag = true
                }
                // The language check pairs results whose filters carry the same language value;
                // loadRestaurants gives both of its requests one shared timestamp in that field.
                // Example: 3 restaurants against an offset of 10, with bounds, radius 500, no
                // city, no cuisines and no features, gives allEmpty false, so the region reset is
                // shown with tag false.
                currentFilter != null && previousLang != null && currentFilter.language == previousLang && restaurants.size < cityCount -> {
                    val filter = currentFilter
                    val sortsEmpty = filter.sortOrder.isNullOrEmpty()
                    val radiusEmpty = (filter.radius ?: ZERO) <= ZERO
                    val amenitiesEmpty = filter.amenities.isNullOrEmpty()
                    val categoriesEmpty = filter.categories.isNullOrEmpty()
                    val tagsEmpty = filter.tags.isNullOrEmpty()
                    val pricesEmpty = filter.priceRanges.isNullOrEmpty()
                    val districtEmpty = filter.districts.isNullOrEmpty()
                    val allEmpty = sortsEmpty && radiusEmpty && amenitiesEmpty && categoriesEmpty && tagsEmpty && pricesEmpty && districtEmpty
                    val emptyCity = filter.cityName == null
                    val cuisinesEmpty = filter.cuisines.isNullOrEmpty()
                    val featuresEmpty = filter.features.isNullOrEmpty()
                    // Needs at least one of sort, radius, amenities, categories, tags, prices or
                    // districts to be set, together with bounds and with city, cuisines and
                    // features all unset.
                    if (filter.bounds != null && !allEmpty && emptyCity && cuisinesEmpty && featuresEmpty) {
                        viewReset.visibility = VISIBLE
                        viewReset.setButtonText(this.getViewString(R.string.browse_reset_filter_region))
                        viewReset.tag = false
                    } else {
                        viewReset.visibility = GONE
                    }
                }
                else -> {
                    viewReset.visibility = GONE
                }
            }
        }
    }

    /**
     * The fields are assigned before observe because LiveData passes its current value to a new
     * observer once the owner is active, and that delivery can reach this view right away.
     */
    fun bindViewModels(
        viewModel: BrowseViewModel2,
        filterViewModel: FilterViewModel,
        cacheViewModel: BrowseViewModel3,
        locationViewModel: RegionViewModel2,
        cityCountViewModel: CityCountViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = viewModel
        this.filterViewModel = filterViewModel
        this.cacheViewModel = cacheViewModel
        this.locationViewModel = locationViewModel
        this.cityCountViewModel = cityCountViewModel
        viewModel.liveData.observe(lifecycleOwner, BrowseMapStyleCallback(this, 0))
        cacheViewModel.state.observe(lifecycleOwner, BrowseMapStyleCallback(this, 1))
        cityCountViewModel.liveData.observe(lifecycleOwner, BrowseMapStyleCallback(this, 2))
    }

    /**
     * The selection is always cleared first. clearFilters refreshes only the main search, with
     * promotions required. Otherwise, a non-null sortOption or resetLocation refreshes both the
     * main search and a one-item count search, stamped with one shared timestamp. In every other
     * case nothing is fetched.
     */
    fun loadRestaurants(clearFilters: Boolean, resetLocation: Boolean) {
        clearSelection()
        val filterVm = filterViewModel ?: return
        if (clearFilters) {
            filterVm.sortOption = null
            val vm = viewModel
            if (vm != null) {
                // The second argument to buildRequest is false here and for the count request, but
                // true for the main request in the other branch.
                val req = filterVm.buildRequest(filterVm.snapshotFilters(), false).apply {
                    searchText = null
                    pageSize = 2000
                    page = 1
                    hasPromotion = true
                }
                vm.refresh(req)
            }
        } else if (filterVm.sortOption != null || resetLocation) {
            val timestamp = System.currentTimeMillis().toString()
            viewModel?.let { vm ->
                val req = filterVm.buildRequest(filterVm.snapshotFilters(), true).apply {
                    searchText = null
                    pageSize = 2000
                    page = 1
                    language = timestamp
                }
                vm.refresh(req)
            }
            cityCountViewModel?.let { vm ->
                val req = filterVm.buildRequest(filterVm.snapshotFilters(), false).apply {
                    searchText = null
                    pageSize = 1
                    language = timestamp
                }
                vm.refresh(req)
            }
        }
    }

    /**
     * super runs first, so the visibility checks in onCreate and onResume see the new value.
     * Becoming visible creates and resumes the map in one call; hiding only pauses it, and
     * destroying it is left to onStop.
     */
    override fun setVisibility(newVisibility: Int) {
        super.setVisibility(newVisibility)
        when (newVisibility) {
            VISIBLE -> {
                if (state == ViewState.IDLE) {
                    viewMap.onCreateMap(null)
                    state = ViewState.CREATED
                }
                if (state == ViewState.CREATED) {
                    viewMap.onResumeMap()
                    state = ViewState.RESUMED
                }
            }
            GONE, INVISIBLE -> {
                if (state == ViewState.RESUMED) {
                    viewMap.onPauseMap()
                    state = ViewState.CREATED
                }
            }
        }
    }
}
