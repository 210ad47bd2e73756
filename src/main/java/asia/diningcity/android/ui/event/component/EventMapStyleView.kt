/*
 * Hosts a map of event restaurants above a horizontal, snapping strip of restaurant cards, fed by
 * loaders that the host passes in through bindViewModels. Search results go from the search loader
 * to the map pins. Together with a paired total-count loader, they also set the reset button's
 * state. Selecting a pin or cluster stores restaurant ids, and the cached models for those ids
 * fill the cards. The embedded map's lifecycle runs through a small IDLE/CREATED/RESUMED state
 * machine, driven both by the host's lifecycle calls and by this view's own visibility; a bounds
 * fit computed before the map finishes loading is parked and applied afterwards.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.enums.AppState
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.common.RestaurantMapView
import asia.diningcity.android.component.ErrorReporter
import asia.diningcity.android.component.FragmentHost
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.ui.common.restaurant.ListState
import asia.diningcity.android.ui.common.restaurant.RestaurantAdapter
import asia.diningcity.android.ui.event.data.EventCollectionLoader
import asia.diningcity.android.ui.event.data.EventCollectionResult
import asia.diningcity.android.ui.event.data.EventFilterState
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.ui.event.data.EventRestaurantsDefaultLoader
import asia.diningcity.android.ui.event.data.EventRestaurantsQuery
import asia.diningcity.android.ui.event.data.EventRestaurantsSearchLoader
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.ui.event.data.EventViewModel
import asia.diningcity.android.ui.event.data.RestaurantsCallback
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

class EventMapStyleView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), ErrorReporter {

    /**
     * Records how far the embedded map has been driven, so that create, resume, pause and destroy
     * each reach it only from the matching state.
     */
    enum class MapLifecycleState { IDLE, CREATED, RESUMED }

    // ── ViewModels ─────────────────────────────────────────────────────────────

    /** Restaurant search */
    private var eventViewModel: EventRestaurantsSearchLoader? = null
    /** Filter state */
    private var filterViewModel: EventFilterViewModel? = null
    /** Cache of loaded restaurants by id */
    var cacheViewModel: EventViewModel? = null
    /** Currently selected region */
    private var locationViewModel: RegionViewModel2? = null
    /** Event collections */
    private var eventCollectionViewModel: EventCollectionLoader? = null
    /** Total restaurant count of the current filter */
    private var eventCityCountViewModel: EventRestaurantsDefaultLoader? = null

    // ── 상태 ───────────────────────────────────────────────────────────────────

    /** Map area to search in (null = whole region) */
    private var searchBounds: MapBounds? = null
    /** Whether the map has finished loading */
    private var mapLoaded: Boolean = false
    /** Bounds to apply once the map has loaded */
    private var pendingBoundsUpdate: ViewMapBoundsAction? = null

    /**
     * Assigned from outside; showCollectionTitle and reportError use these null-safely, so the
     * view still works when they are never set.
     */
    var collectionButton: EventCollectionButtonView? = null
    var collectionForMapView: EventCollectionForMapView? = null
    var collectionTitleView: DsTextView? = null

    // ── RecyclerView ──────────────────────────────────────────────────────────

    private val restaurantList: RecyclerView by lazy {
        findViewById(R.id.list_restaurant)
    }
    private val viewReset by lazy { findViewById<DsButtonView>(R.id.view_reset) }
    private val viewMyLocation by lazy { findViewById<View>(R.id.view_my_location) }

    // ── 지도 ────────────────────────────────────────────────────────────────

    internal val mapView: RestaurantMapView
    internal val restaurantAdapter: RestaurantAdapter = RestaurantAdapter()

    /** Ids of the restaurants selected on the map, shown as cards */
    val visibleRestaurantIndices: ArrayList<Int> = ArrayList()

    /**
     * Starts IDLE, and onMapDestroy returns it to IDLE, so showing the view again after a destroy
     * recreates the map.
     */
    private var mapState = MapLifecycleState.IDLE

    /** Cards already reported as exposed */
    private val exposedCards: LinkedHashSet<String> = LinkedHashSet()

    // ── 외부 callback ──────────────────────────────────────────────────────────

    private var itemClickCallback: ((Any?) -> Unit)? = null
    private var refreshCallback: (() -> Unit)? = null
    private var resetCallback: ((Any?) -> Unit)? = null
    private var pageContext: FragmentHost? = null

    // ── init ────────────────────────────────────────────────────────────────────

    init {
        // Inflation must come first, because the lazy lookups of the card list, reset button,
        // location button and map container all search this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_event_style_map, this, true)

        val mapContainer = findViewById<FrameLayout>(R.id.view_map_container)
        // The map view is built in code, but its onCreateMap is left to the state machine, so the
        // map is created only once this view is visible.
        mapView = RestaurantMapView(getContext())
        mapContainer.addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // bottom card list, hidden until pins are selected
        restaurantList.visibility = GONE
        restaurantList.layoutManager = DCLinearLayoutManager(getContext()).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        restaurantAdapter.highlightKeyword = true
        restaurantAdapter.clickListener = { item -> onRestaurantCardClick(item) }
        restaurantAdapter.onItemClickListener = CollectionExposureTracker(this, 3)
        restaurantList.adapter = restaurantAdapter
        restaurantList.setPadding(getViewDimensionPixelSize(R.dimen.page_padding),
            0, getViewDimensionPixelSize(R.dimen.grid_space_8x5),
            getViewDimensionPixelSize(R.dimen.grid_space_8))
        restaurantList.clipToPadding = false

        // Makes the horizontal strip settle on a single card after each fling.
        PagerSnapHelper().attachToRecyclerView(restaurantList)

        // map listener
        mapView.setOnMapLoadedListener {
            onMapLoaded()
        }

        mapView.setOnMapCameraChangeListener {
            // Every camera move notifies the host, and the host decides whether to reload.
            refreshCallback?.invoke()
        }

        // Only records the visible area; it becomes a search filter only when updateMapBounds
        // copies it into filterViewModel.userFilter.
        mapView.setOnMapBoundsChangeListener { bounds ->
            searchBounds = bounds as MapBounds?
        }

        mapView.setOnMapSinglePinSelected { handleSinglePinSelected(it as DCRestaurantModel) }

        @Suppress("UNCHECKED_CAST")
        mapView.setOnMapClusterPinSelected { handleClusterPinSelected(it as List<DCRestaurantModel>) }

        // Any map gesture drops the pin selection and empties the card strip.
        mapView.setOnMapGestureActionListener(::clearListCardContent)

        restaurantList.addOnScrollListener(MapScrollListener(this))

        // Handler.post runs this after the constructor returns. locationViewModel is still null at
        // that point, so the button stays hidden until the regionData observer added in
        // bindViewModels checks again.
        AppUtils2.getMainHandler().post {
            updateMyLocationButton()
        }

        viewReset.setOnClickListener {
            // The tag is true only after updateResetButton has shown the no-result text, so the
            // callback can tell which of the two messages was clicked; a tag that was never set
            // counts as false.
            resetCallback?.invoke(viewReset.tag == true)
        }
    }

    // ── 공개 API ────────────────────────────────────────────────────────────────

    override fun reportError(src: Any?, msg: String) {
        // Only this one message is acted on, and any other message is ignored. After the panel
        // closes, the last collection state is replayed to bring back the button or the title.
        if (msg == "close_collection_for_map") {
            collectionForMapView?.visibility = View.GONE
            showCollectionTitle(eventCollectionViewModel?.liveData?.value)
        }
    }

    /**
     * Must run before refreshRestaurants, updateMapBounds and the card and reset logic can do
     * anything, since those read the loaders through nullable fields and skip their work while the
     * fields are null. Each observer is bound to lifecycleOwner.
     */
    fun bindViewModels(
        viewModel: EventRestaurantsSearchLoader,
        filterViewModel: EventFilterViewModel,
        cacheViewModel: EventViewModel,
        locationViewModel: RegionViewModel2,
        eventCollectionViewModel: EventCollectionLoader,
        eventCityCountViewModel: EventRestaurantsDefaultLoader,
        lifecycleOwner: LifecycleOwner,
    ) {
        this.eventViewModel = viewModel
        this.filterViewModel = filterViewModel
        this.cacheViewModel = cacheViewModel
        this.locationViewModel = locationViewModel
        this.eventCollectionViewModel = eventCollectionViewModel
        this.eventCityCountViewModel = eventCityCountViewModel

        // Search results always arrive with forceRefresh true, so any successful load may refit
        // the map.
        viewModel.liveData.observe(lifecycleOwner) { handleStateChanged(it, true) }
        cacheViewModel.filterState.observe(lifecycleOwner) { handleEventState(it as EventFilterState?) }
        eventCollectionViewModel.liveData.observe(lifecycleOwner) { showCollectionTitle(it) }
        locationViewModel.regionData.observe(lifecycleOwner) { updateMyLocationButton() }
        // A change in the total count only re-evaluates the reset button.
        eventCityCountViewModel.liveData.observe(lifecycleOwner) { handleEventCountChanged(it) }
    }

    fun setTheme(theme: Theme?) {
        // A null theme is ignored; otherwise every card is rebound so that cards already on screen
        // pick up the new theme.
        theme?.apply {
            this@EventMapStyleView.restaurantAdapter.theme = this
            this@EventMapStyleView.restaurantAdapter.notifyDataSetChanged()
            this@EventMapStyleView.mapView.setTheme(this)
        }
    }

    fun getOnItemClickCallback(): ((Any?) -> Unit)? = itemClickCallback

    fun setOnItemClickCallback(callback: ((Any?) -> Unit)?) {
        itemClickCallback = callback
    }

    fun setEventAccess(account: String?) {
        this.restaurantAdapter.keyword = account
    }

    fun getPageContext(): FragmentHost? = pageContext

    fun setPageContext(p: FragmentHost?) {
        this.pageContext = p
    }

    fun getOnResetCallback(): ((Any?) -> Unit)? = resetCallback

    fun setOnResetCallback(callback: ((Any?) -> Unit)?) {
        resetCallback = callback
    }

    fun getOnRefreshCallback(): (() -> Unit)? = refreshCallback

    fun setOnRefreshCallback(callback: (() -> Unit)?) {
        refreshCallback = callback
    }

    /**
     * Visibility drives the map's lifecycle. Showing the view creates the map (from IDLE) and
     * resumes it in one pass, while hiding it only pauses it. For example, IDLE then VISIBLE gives
     * create, resume and RESUMED; RESUMED then GONE gives pause and CREATED.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // start the map when the view is shown
        if (visibility == VISIBLE) {
            if (mapState == MapLifecycleState.IDLE) {
                mapView.onCreateMap(null)
                mapState = MapLifecycleState.CREATED
            }
            if (mapState == MapLifecycleState.CREATED) {
                mapView.onResumeMap()
                mapState = MapLifecycleState.RESUMED
            }
        }
        // pause the map when the view is hidden
        if (visibility == GONE || visibility == INVISIBLE) {
            if (mapState == MapLifecycleState.RESUMED) {
                mapView.onPauseMap()
                mapState = MapLifecycleState.CREATED
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────

    fun clearListCardContent() {
        // Passing false starts no load for uncached ids; with the id list now empty, the strip is
        // simply hidden.
        mapView.setDataSelected(null)
        visibleRestaurantIndices.clear()
        updateRestaurantList(cacheViewModel?.filterState?.value as EventFilterState?, false)
    }

    /**
     * Reloads the restaurants.
     * [resetToRegion]: search the whole region again; otherwise search the selected map area
     * when there is one or when [force] is set.
     */
    fun refreshRestaurants(resetToRegion: Boolean, force: Boolean) {
        // The cards are cleared in every case, even when bindViewModels has not run and the next
        // line returns.
        clearListCardContent()
        val filter = filterViewModel ?: return
        if (resetToRegion) {
            // Clearing userFilter leaves the region-wide query with no map-area filter. A later
            // call with both flags false then does nothing until updateMapBounds sets userFilter
            // again.
            filter.userFilter = null
            eventViewModel?.let { vm ->
                val query = filter.buildRequest(filter.createFilterStore(), filter.headerFilter, false)
                query.searchText = null
                // One page of up to 2000 restaurants is requested, so all pins arrive in a single
                // response.
                query.pageSize = 2000
                query.page = 1
                query.searchNearby = true
                vm.refresh(query)
            }
        } else if (filter.userFilter != null || force) {
            // The same millisecond tag goes on both the area query and the count query.
            // updateResetButton compares the two tags, so it only compares a list and a total that
            // came from the same refresh.
            val requestTag = System.currentTimeMillis().toString()
            eventViewModel?.let { vm ->
                val current = filterViewModel!!
                // The list query passes true as the last buildRequest argument, while the count
                // query below passes false and sets no page.
                val query = current.buildRequest(current.createFilterStore(), current.headerFilter, true)
                query.searchText = null
                query.pageSize = 2000
                query.page = 1
                query.sourceTag = requestTag
                vm.refresh(query)
            }
            eventCityCountViewModel?.let { vm ->
                val current = filterViewModel!!
                val query = current.buildRequest(current.createFilterStore(), current.headerFilter, false)
                query.searchText = null
                // Only the total is needed from this query (updateResetButton reads it from the
                // result's offset), so one item per page is enough.
                query.pageSize = 1
                query.sourceTag = requestTag
                vm.refresh(query)
            }
        }
    }

    /**
     * Does nothing while the view is hidden or the map already exists; if the view is shown later,
     * setVisibility creates the map with no saved state.
     */
    fun onCreateMap(savedInstanceState: Bundle?) {
        if (visibility == VISIBLE && mapState == MapLifecycleState.IDLE) {
            mapView.onCreateMap(savedInstanceState)
            mapState = MapLifecycleState.CREATED
        }
    }

    fun onMapResume() {
        if (visibility == VISIBLE && mapState == MapLifecycleState.CREATED) {
            mapView.onResumeMap()
            mapState = MapLifecycleState.RESUMED
        }
    }

    fun onMapPause() {
        if (mapState == MapLifecycleState.RESUMED) {
            mapView.onPauseMap()
            mapState = MapLifecycleState.CREATED
        }
    }

    /**
     * Destroy always goes through pause first, so a resumed map gets onPauseMap before
     * onDestroyMap.
     */
    fun onMapDestroy() {
        if (mapState == MapLifecycleState.RESUMED) {
            mapView.onPauseMap()
            mapState = MapLifecycleState.CREATED
        }
        if (mapState == MapLifecycleState.CREATED) {
            mapView.onDestroyMap()
            mapState = MapLifecycleState.IDLE
        }
    }

    /**
     * Skipped while IDLE, when no created map exists to notify.
     */
    fun onMapLowMemory() {
        if (mapState != MapLifecycleState.IDLE) {
            mapView.viewMap.onLowMemory()
        }
    }

    fun onMapSaveInstanceState(outState: Bundle?) {
        if (mapState != MapLifecycleState.IDLE) {
            mapView.viewMap.onSaveInstanceState(outState)
        }
    }

    // ── 내부 process ─────────────────────────────────────────────────────────────

    /**
     * Moves the map to the user's location when it lies in the selected region,
     * otherwise to the bounds of the current region.
     */
    fun updateMapBounds(currentRegion: Boolean) {
        // True (the my-location button) discards the recorded visible area, so the filter set
        // below becomes null.
        if (currentRegion) {
            searchBounds = null
        }
        // The recorded map area reaches the filter only here.
        filterViewModel?.userFilter = searchBounds
        val regionModel = locationViewModel?.regionData?.value
        val region = AppState.region
        val latitude = CurrentLocation.latitude
        val longitude = CurrentLocation.longitude
        // The user's position is used only when the observed region matches AppState.region by
        // keyword and the coordinates are valid; otherwise the whole region's bounds are shown.
        val isSameRegion = regionModel != null
                && region != null
                && regionModel.keyword == region.keyword
        if (isSameRegion && AppUtils2.isValidLatLng(latitude, longitude)) {
            mapView.moveToPosition(MapPosition(latitude!!, longitude!!))
        } else {
            mapView.zoomToBounds(getCurrentRegionMapBounds(), false)
        }
    }

    private fun onMapLoaded() {
        mapLoaded = true
        // The map first goes to the region's bounds, and any more specific move below replaces
        // this.
        mapView.jumpToBounds(getCurrentRegionMapBounds())
        // A fit parked before the map loaded runs 100 ms later, so it runs after the
        // updateMapBounds call below and takes precedence. The field is read inside the runnable,
        // so the newest parked fit is applied and then cleared.
        if (pendingBoundsUpdate != null) {
            AppUtils2.getMainHandler().postDelayed({
                pendingBoundsUpdate?.invoke()
                pendingBoundsUpdate = null
            }, 100L)
        }
        // When a collection keyword is set, the map is not moved to the user's location or
        // re-zoomed here.
        if (filterViewModel?.keywordFilter.isNullOrEmpty()) {
            updateMapBounds(false)
        }
    }

    /** Shows the my-location button only when the location is known and inside the selected region */
    private fun updateMyLocationButton() {
        val latitude = CurrentLocation.latitude
        val longitude = CurrentLocation.longitude
        val visible = if (AppUtils2.isValidLatLng(latitude, longitude)) {
            val regionModel = locationViewModel?.regionData?.value
            val region = AppState.region
            regionModel != null && region != null && regionModel.keyword == region.keyword
        } else {
            false
        }
        viewMyLocation.visibility = if (visible) VISIBLE else GONE
        // The listener is replaced on every call; a click discards the recorded map area and
        // recentres.
        viewMyLocation.setOnClickListener {
            updateMapBounds(true)
        }
    }

    private fun handleSinglePinSelected(restaurant: DCRestaurantModel) {
        // A new selection replaces the old one, and a model with a null id is left out.
        visibleRestaurantIndices.clear()
        restaurant.id?.let { visibleRestaurantIndices.add(it) }
        // True so that ids with no cached model trigger a load.
        updateRestaurantList(cacheViewModel?.filterState?.value as EventFilterState?, true)
    }

    private fun handleClusterPinSelected(restaurants: List<DCRestaurantModel>) {
        visibleRestaurantIndices.clear()
        // Ids are appended in cluster order straight into the cleared list, skipping null ids.
        restaurants.mapNotNullTo(visibleRestaurantIndices) { it.id }
        updateRestaurantList(cacheViewModel?.filterState?.value as EventFilterState?, true)
    }

    /**
     * Tracking is sent only for DCRestaurantModel items, but the host callback receives every
     * clicked item.
     */
    private fun onRestaurantCardClick(item: Any) {
        if (item is DCRestaurantModel) {
            val manager = restaurantList.layoutManager as? LinearLayoutManager
            // Records the position of the first visible card from the layout manager, not the
            // clicked item's adapter index; it is -1 when no LinearLayoutManager is attached.
            val position = manager?.findFirstVisibleItemPosition() ?: -1
            val filter = filterViewModel
            // A non-empty keywordFilter switches to the collection event name and adds
            // collection_id and collection_name; collection_id is null when keywordFilter is not
            // an integer.
            if (!filter?.keywordFilter.isNullOrEmpty()) {
                val params = AdapterUtils.buildParamsMap(
                    filter?.searchText,
                    "collection_id", filter?.keywordFilter?.toIntOrNull(),
                    "collection_name", getCollectionName()
                )
                EventTrackingHelper.putIfNotNull(params, "restaurant_id", item.id)
                EventTrackingHelper.putIfNotEmpty(params, "restaurant_name", item.name)
                EventTrackingHelper.putIfNotNull(params, "card_position", position)
                EventTrackingHelper.putIfNotEmpty(params, "source", filter?.searchKeyword)
                EventTrackingHelper.trackEvent(params, "rw_collection_map_restaurant_card_click")
            } else {
                val params = AdapterUtils.buildParamsMap(
                    filter?.searchText,
                    "restaurant_id", item.id,
                    "restaurant_name", item.name
                )
                EventTrackingHelper.putIfNotNull(params, "card_position", position)
                EventTrackingHelper.putIfNotEmpty(params, "source", filter?.searchKeyword)
                EventTrackingHelper.trackEvent(params, "rw_map_restaurant_card_click")
            }
        }
        itemClickCallback?.invoke(item)
    }

    /** Reports each card once when it becomes visible */
    private fun onRestaurantCardExposure(item: Any, position: Int) {
        if (item is DCRestaurantModel) {
            // The key combines id and position, so the same restaurant seen at position 0 and
            // later at position 2 is reported twice. Nothing in this class ever removes entries,
            // so each key is reported at most once per view instance.
            val key = "restaurant-" + item.id + "-" + position
            // add returns false for a key already present, so repeats send nothing.
            if (exposedCards.add(key)) {
                val filter = filterViewModel
                if (!filter?.keywordFilter.isNullOrEmpty()) {
                    val params = AdapterUtils.buildParamsMap(
                        filter?.searchText,
                        "collection_id", filter?.keywordFilter?.toIntOrNull(),
                        "collection_name", getCollectionName()
                    )
                    EventTrackingHelper.putIfNotNull(params, "restaurant_id", item.id)
                    EventTrackingHelper.putIfNotEmpty(params, "restaurant_name", item.name)
                    EventTrackingHelper.putIfNotNull(params, "card_position", position)
                    EventTrackingHelper.putIfNotEmpty(params, "source", filter?.searchKeyword)
                    EventTrackingHelper.trackEvent(params, "rw_collection_map_restaurant_card_exposure")
                } else {
                    val params = AdapterUtils.buildParamsMap(
                        filter?.searchText,
                        "restaurant_id", item.id,
                        "restaurant_name", item.name
                    )
                    EventTrackingHelper.putIfNotNull(params, "card_position", position)
                    EventTrackingHelper.putIfNotEmpty(params, "source", filter?.searchKeyword)
                    EventTrackingHelper.trackEvent(params, "rw_map_restaurant_card_exposure")
                }
            }
        }
    }

    /**
     * Returns the title of the first collection in the last loaded collection result, or null when
     * nothing has loaded.
     */
    private fun getCollectionName(): String? {
        val state = eventCollectionViewModel?.liveData?.value
        val result = state?.data as EventCollectionResult?
        val model = result?.items?.firstOrNull() as DCEventCollectionModel?
        return model?.title
    }

    /** Shows the loaded restaurants on the map and fits the map to them */
    private fun handleStateChanged(state: PageLiveData<*>?, forceRefresh: Boolean) {
        // The reset button is re-evaluated on every state, including loading ones, with the
        // current total; updateResetButton itself ignores states that are not settled.
        val total = eventCityCountViewModel?.liveData?.value
        updateResetButton(state, total)
        // Only settled states continue; INITIAL and LOAD_FAILED leave the pins as they were.
        if (state == null || state.loading != PageLoadingState.IDLE) return
        when (state.state) {
            PageState.INITIAL, PageState.LOAD_FAILED -> {}

            PageState.LOAD_SUCCESS -> {
                // The pins are replaced by the loaded items, or cleared when the list state is
                // null.
                val listState = state.data as ListState?
                @Suppress("UNCHECKED_CAST")
                mapView.setSourceData(listState?.items as List<DCRestaurantModel>? ?: emptyList())
                // The map is refit only when forceRefresh is set and the list state's isLoading
                // flag is true.
                if (forceRefresh && listState?.isLoading == true) {
                    @Suppress("UNCHECKED_CAST")
                    val products = listState.items as List<DCRestaurantModel>
                    if (products.isNotEmpty()) {
                        var minLat = Double.MAX_VALUE
                        var maxLat = -Double.MAX_VALUE
                        var minLng = Double.MAX_VALUE
                        var maxLng = -Double.MAX_VALUE
                        for (m in products) {
                            val pos = m.position
                            val lat = pos.lat
                            val lng = pos.lng
                            // Positions with a near-zero latitude or longitude are skipped. If
                            // every product is skipped, the extremes keep their ±MAX_VALUE start
                            // values, and the validity check below decides whether any fit is
                            // made.
                            if (lat.isNearZero() || lng.isNearZero()) continue
                            if (lat < minLat) {
                                minLat = lat
                            }
                            if (lat > maxLat) {
                                maxLat = lat
                            }
                            if (lng < minLng) {
                                minLng = lng
                            }
                            if (lng > maxLng) {
                                maxLng = lng
                            }
                        }
                        // 10% padding on each side
                        val center = (maxLng - minLng) * 0.1
                        // Padding is added to longitude only, at 10% of the longitude span on each
                        // side. For example, minLng 121.40 and maxLng 121.50 give a pad of 0.01,
                        // so west is 121.39 and east is 121.51; latitude stays at its own min and
                        // max.
                        val west = minLng - center
                        val east = maxLng + center
                        if (AppUtils2.isValidLatLng(minLat, west) && AppUtils2.isValidLatLng(maxLat, east)) {
                            // Argument order is north latitude, east longitude, south latitude,
                            // west longitude, the same order getCurrentRegionMapBounds uses.
                            val b = MapBounds(maxLat, east, minLat, west)
                            // Before the map has loaded, the fit is parked for onMapLoaded, and a
                            // newer result replaces an older parked fit.
                            if (mapLoaded) {
                                mapView.zoomToBounds(b, true)
                            } else {
                                pendingBoundsUpdate = ViewMapBoundsAction(this, b)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Total count changed → update the reset button */
    private fun handleEventCountChanged(state: PageLiveData<*>?) {
        // Pairs the new total with the latest search state.
        updateResetButton(eventViewModel?.liveData?.value, state)
    }

    /**
     * Shows the reset button when no restaurant lies in the searched area, or when a filtered
     * area search returned fewer restaurants than the whole filter has.
     */
    private fun updateResetButton(state: PageLiveData<*>?, countState: PageLiveData<*>?) {
        // Both states must be settled successes; until then the button keeps its current
        // visibility and text.
        if (state == null || state.loading != PageLoadingState.IDLE) return
        if (state.state != PageState.LOAD_SUCCESS) return
        if (countState == null || countState.loading != PageLoadingState.IDLE
            || countState.state != PageState.LOAD_SUCCESS
        ) return
        val listState = state.data as ListState?
        val requestTag = listState?.event?.sourceTag
        val countListState = countState.data as ListState?
        val countRequestTag = countListState?.event?.sourceTag
        @Suppress("UNCHECKED_CAST")
        var items: List<DCRestaurantModel> = listState?.items as List<DCRestaurantModel>? ?: emptyList()
        // When the request carried bounds in extraParams, only results with valid coordinates
        // inside them (edges included) are counted. For example, with bounds from latitude 31.1 to
        // 31.2, a result at 31.25 is dropped.
        val bounds = listState?.event?.extraParams
        if (bounds != null) {
            items = items.filter { m ->
                val pos = m.position
                AppUtils2.isValidLatLng(pos.lat, pos.lng)
                        && pos.lat <= bounds.northeastLat && pos.lat >= bounds.southwestLat
                        && pos.lng <= bounds.northeastLng && pos.lng >= bounds.southwestLng
            }
        }

        // The count query's offset is read as the filter's total, and it is 0 when missing.
        val allTotal = countListState?.offset ?: 0
        // There are three outcomes. An empty area shows the no-result text with tag true. A
        // partial result from the same refresh may show the other message with tag false. Anything
        // else hides the button.
        if (items.isEmpty()) {
            viewReset.visibility = View.VISIBLE
            viewReset.setButtonText(getViewString(R.string.map_no_result_reset_info))
            viewReset.tag = true
        } else if (requestTag != null && requestTag == countRequestTag && items.size < allTotal) {
            val query = listState!!.event!!
            // The seat count (priceLevel) counts as a filter only when it is above 0.
            val hasFilter = !query.keyword.isNullOrEmpty()
                    || (query.priceLevel ?: 0) > 0
                    || !query.cuisineId.isNullOrEmpty()
                    || !query.sortField.isNullOrEmpty()
                    || !query.sortOrder.isNullOrEmpty()
                    || !query.dateFilters.isNullOrEmpty()
                    || !query.seatFilters.isNullOrEmpty()
                    || !query.tagFilters.isNullOrEmpty()
            // A district or landmark filter suppresses the partial-result message.
            if (query.extraParams != null && hasFilter
                && query.timeFilters.isNullOrEmpty() && query.cuisineFilters.isNullOrEmpty()
            ) {
                // The message needs request bounds, at least one of the filters above, and empty
                // time and cuisine filters; otherwise the button is hidden.
                viewReset.visibility = VISIBLE
                viewReset.setButtonText(getViewString(R.string.str_map_no_location_info))
                viewReset.tag = false
            } else viewReset.visibility = GONE
        } else {
            viewReset.visibility = View.GONE
        }
    }

    /** Restaurant cache changed → refill the cards */
    private fun handleEventState(filter: EventFilterState?) {
        updateRestaurantList(filter, false)
    }

    /** Fills the cards with the cached restaurants of the selected ids */
    fun updateRestaurantList(
        filter: EventFilterState?,
        refreshOtherData: Boolean,
    ) {
        filter?.let { currentFilter ->
            val restaurants = ArrayList<DCRestaurantModel>()
            for (id in visibleRestaurantIndices) {
                // filters maps a restaurant id to its cached model; ids with no cached model get
                // no card.
                val restaurant = currentFilter.filters[id] as DCRestaurantModel?
                if (restaurant != null) {
                    restaurants.add(restaurant)
                }
            }
            restaurantList.visibility = if (restaurants.isEmpty()) GONE else VISIBLE
            // Both adapter lists are cleared before the legacy list is filled, so no earlier cards
            // remain.
            restaurantAdapter.restaurantsV2.clear()
            restaurantAdapter.restaurantsLegacy.clear()
            restaurantAdapter.restaurantsLegacy.addAll(restaurants)
            restaurantAdapter.legacyMode = true
            restaurantAdapter.notifyDataSetChanged()
            // Each refill starts the strip again at the first card.
            restaurantList.scrollToPosition(0)
            // Only pin selections pass true. Refills caused by cache changes pass false, so a
            // refill after a load does not start another load.
            if (refreshOtherData) {
                // ids that are not cached yet
                val needLoadIndices = visibleRestaurantIndices.filter { id ->
                    currentFilter.filters[id] as DCRestaurantModel? == null
                }
                if (needLoadIndices.isNotEmpty()) {
                    cacheViewModel?.let { vm ->
                        val query = EventRestaurantsQuery()
                        query.pageSize = 100
                        query.latitude = CurrentLocation.latitude
                        query.longitude = CurrentLocation.longitude
                        query.collectionId = vm.defaultKeyword
                        query.districtId = vm.city
                        // Results go to RestaurantsCallback with the cache view model; whenever
                        // filterState changes, handleEventState refills the cards.
                        vm.loader.loadRestaurants(query, RestaurantsCallback(vm))
                    }
                }
            }
        }
    }

    /** Bounds of the current region, or a default area when they are unknown */
    private fun getCurrentRegionMapBounds(): MapBounds {
        // Always returns bounds, falling back to a fixed default area.
        val currentRegion = AppState.region
        val topLeft: MapPosition
        val bottomRight: MapPosition

        if (currentRegion != null) {
            val neLat = currentRegion.neLat
            val neLng = currentRegion.neLng
            val swLat = currentRegion.swLat
            val swLng = currentRegion.swLng

            // Both corners must be valid before the region's own bounds are used.
            if (AppUtils2.isValidLatLng(neLat, neLng) && AppUtils2.isValidLatLng(swLat, swLng)) {
                topLeft = MapPosition(neLat, neLng)
                bottomRight = MapPosition(swLat, swLng)
            } else {
                // region bounds not loaded yet: use the default area and try again later
                AppUtils2.getMainHandler().postDelayed({
                    // Each call that finds invalid region bounds schedules another call 500 ms
                    // later, so retries continue every 500 ms until the bounds become valid or
                    // AppState.region becomes null.
                    mapView.zoomToBounds(getCurrentRegionMapBounds(), false)
                }, 500L)
                topLeft = MapPosition(31.30040008544922, 121.54370147705077)
                bottomRight = MapPosition(31.16040008544922, 121.40370147705079)
            }
        } else {
            // With no region at all, the default area is returned and no retry is scheduled.
            topLeft = MapPosition(31.30040008544922, 121.54370147705077)
            bottomRight = MapPosition(31.16040008544922, 121.40370147705079)
        }
        return MapBounds(
            topLeft.lat,
            topLeft.lng,
            bottomRight.lat,
            bottomRight.lng
        )
    }

    /** Shows the collection button, or the collection title when a collection is selected */
    private fun showCollectionTitle(state: PageLiveData<*>?) {
        // Loading and failed states leave the collection button, panel and title unchanged.
        if (state?.state != PageState.LOAD_SUCCESS) return
        val result = state.data as EventCollectionResult
        val items = result.items
        val targetId = result.query?.collectionId

        // A collectionId on the request means one collection is selected: the button hides, and
        // the title shows when items exist. Without one, the button shows when collections exist
        // and the panel receives the list.
        val hasCollection = !targetId.isNullOrEmpty()
        if (hasCollection) {
            collectionButton?.visibility = GONE
            collectionTitleView?.let { dsTxt ->
                val visible = !items.isNullOrEmpty()
                dsTxt.visibility = if (visible) VISIBLE else GONE
            }
            collectionTitleView?.let {
                val title = (items?.firstOrNull() as DCEventCollectionModel?)?.title ?: ""
                // When there is no first item, an empty string is formatted into the title.
                it.text = resources.getString(R.string.event_collection, title)
            }
        } else {
            val visible = !items.isNullOrEmpty()
            collectionButton?.visibility = if (visible) VISIBLE else GONE
            @Suppress("UNCHECKED_CAST")
            collectionForMapView?.setData(items as List<DCEventCollectionModel>? ?: emptyList())
            collectionTitleView?.visibility = GONE
        }
    }

    companion object {
        @JvmStatic
        fun trackRestaurantExposure(view: EventMapStyleView, item: Any, position: Int) =
            view.onRestaurantCardExposure(item, position)
    }
}
