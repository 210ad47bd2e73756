/*
 * Shows a list of event restaurants as one of four child views: a loading skeleton, a failure
 * view, an empty view or the content list. The bind methods subscribe to three page sources: the
 * nearby restaurant list, restaurant ads and an event collection. Each observer combines its own
 * new value with the current values of the other two and passes them to updateState, which picks
 * the visible view and refills the content adapter. A loaded collection becomes a list header, and
 * item exposures and clicks are sent as tracking events. filterViewModel must be bound before the
 * collection, retry and tracking logic can see any filter.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import asia.diningcity.android.R
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.component.LoadFailedView
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCAdvertisementModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.ui.common.restaurant.AdvertisementsState
import asia.diningcity.android.ui.common.restaurant.ContentView
import asia.diningcity.android.ui.common.restaurant.ListState
import asia.diningcity.android.ui.common.restaurant.NoDataView
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsState
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel
import asia.diningcity.android.ui.event.data.EventCollectionLoader
import asia.diningcity.android.ui.event.data.EventCollectionResult
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.ui.event.data.EventRestaurantAdsPage
import asia.diningcity.android.ui.event.data.EventRestaurantsNearbyLoader
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.LocationHelper
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageLoadingState
import asia.diningcity.android.vm.page.PageState
import java.util.LinkedHashSet

class EventListStyleView : FrameLayout {
    /**
     * The child views are found lazily because they exist only after the constructor inflates the
     * layout; each lookup runs once, on first access.
     */
    private val swipeRefreshLayout = lazy<SwipeRefreshLayout> {
        findViewById(R.id.swipeRefreshLayout)
    }
    private val viewDataSkeleton = lazy<View> {
        findViewById(R.id.viewDataSkeleton)
    }
    private val viewDataFailed = lazy<LoadFailedView> {
        findViewById(R.id.viewDataFailed)
    }
    private val viewDataEmpty = lazy<NoDataView> {
        findViewById(R.id.viewDataEmpty)
    }
    private val viewDataContent = lazy<ContentView> {
        findViewById(R.id.viewDataContent)
    }
    private val swipeRefreshLayoutView: SwipeRefreshLayout
        get() = swipeRefreshLayout.value
    private val viewDataContentView: ContentView
        get() = viewDataContent.value
    private val viewDataEmptyView: NoDataView
        get() = viewDataEmpty.value
    private val viewDataFailedView: LoadFailedView
        get() = viewDataFailed.value
    private val viewDataSkeletonView: View
        get() = viewDataSkeleton.value

    var restaurantViewModel: RestaurantAdsViewModel? = null
    var eventViewModel: EventRestaurantAdsPage? = null
    var eventListViewModel: EventRestaurantsNearbyLoader? = null
    internal var collectionViewModel: EventCollectionLoader? = null
    var filterViewModel: EventFilterViewModel? = null
    /**
     * When true, the list is treated as a collection: the empty-result retry is skipped, the
     * no-exact-matches notice stays off, and tracking sends the collection events.
     */
    val hasCollection: Boolean
        get() = !filterViewModel?.keywordFilter.isNullOrEmpty()
    /**
     * Last value passed to setNoExactMatches, so the content view is only told when the flag
     * actually changes.
     */
    private var exactMatchesShown = false
    /**
     * The keyword filter parsed as a number, e.g. "42" gives 42; a missing or non-numeric filter
     * gives null.
     */
    private val collectionId: Int?
        get() = filterViewModel?.keywordFilter?.toIntOrNull()
    /**
     * Title of the first item in the loaded collection result, or null when nothing is loaded or
     * the item list is empty.
     */
    private val collectionName: String?
        get() = (collectionViewModel?.liveData?.value as PageLiveData<*>?)?.data?.let { it as EventCollectionResult }
            ?.items?.firstOrNull()?.let { (it as DCEventCollectionModel).title }
    /**
     * Keys of items already reported as exposed; nothing in this class clears it, so each key is
     * reported once per view instance.
     */
    private val exposedKeys = LinkedHashSet<String>()
    /**
     * The ListState that last triggered the empty-result retry, compared by identity so the same
     * result object never sends a second request.
     */
    private var retriedState: ListState? = null

    /**
     * Only one of these two headers is set on the content view at a time, chosen by each
     * successful collection load.
     */
    private val pinnedHeader = EventCollectionFactory()
    private val adsHeader = EventBannerFactory()

    /**
     * The layout is inflated with attachToRoot true, so the lazy lookups above find their views
     * inside this FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.el_style_event_list, this, true)
        with(viewDataContentView) {
            setOnLoadMoreListener(EventListStyleConsumer(this@EventListStyleView, 1)::accept)
            setOnItemExposureListener(::trackItemExposure)
            setOnItemClickListener(::trackItemClick)
        }
        with(swipeRefreshLayoutView) { setOnRefreshListener(::refreshData) }
        // Pull-to-refresh and the failure view's retry both go through refreshData.
        viewDataFailedView.setOnRetryListener { refreshData() }
        viewDataContentView.setIsEvent(true)
    }

    /**
     * Called before showing a single state view, so no two state views stay visible together.
     */
    fun hideAllViews() {
        viewDataSkeletonView.visibility = View.GONE
        viewDataFailedView.visibility = View.GONE
        viewDataEmptyView.visibility = View.GONE
        viewDataContentView.visibility = View.GONE
    }

    fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayoutView.setRefreshing(refreshing)
    }

    fun bindRestaurantViewModel(viewModel: RestaurantAdsViewModel, lifecycleOwner: LifecycleOwner) {
        restaurantViewModel = viewModel

        // Failed or loading ad states are ignored by handleAdvertisements, while pinned ad results
        // go straight to the content view.
        viewModel.liveData.observe(lifecycleOwner, EventListStyleViewListener(::handleAdvertisements))
        viewModel.results.observe(lifecycleOwner, EventListStyleViewListener(::handlePinnedAdvertisements))
    }

    fun bindCollectionViewModel(viewModel: EventCollectionLoader, lifecycleOwner: LifecycleOwner) {
        collectionViewModel = viewModel
        viewModel.liveData.observe(lifecycleOwner, EventListStyleViewListener(::handleCollectionState))
    }

    /**
     * A source that is not bound yet contributes null to updateState, which counts as neither
     * INITIAL nor a success.
     */
    fun bindFilterViewModel(viewModel: EventRestaurantsNearbyLoader, filterViewModel: EventFilterViewModel, lifecycleOwner: LifecycleOwner) {
        eventListViewModel = viewModel
        this.filterViewModel = filterViewModel
        viewModel.liveData.observe(lifecycleOwner, EventListStyleViewListener<PageLiveData<*>?> {
            updateState(it,
                eventViewModel?.liveData?.value as PageLiveData<*>?,
                collectionViewModel?.liveData?.value as PageLiveData<*>?)
        })
    }

    fun bindEventViewModel(viewModel: EventRestaurantAdsPage, lifecycleOwner: LifecycleOwner) {
        eventViewModel = viewModel
        viewModel.liveData.observe(lifecycleOwner, EventListStyleViewListener<PageLiveData<*>?> {
            updateState(eventListViewModel?.liveData?.value as PageLiveData<*>?,
                it,
                collectionViewModel?.liveData?.value as PageLiveData<*>?)
        })
    }

    fun setTheme(theme: Theme) {
        pinnedHeader.theme = theme
        adsHeader.theme = theme
        viewDataContentView.setTheme(theme)
    }


    /**
     * The local collectionId is the String from the result's query and is separate from the Int
     * property of the same name.
     */
    private fun handleCollectionState(state: PageLiveData<*>) {
        if (state.state == PageState.LOAD_SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            val items = (state.data as EventCollectionResult).items as List<DCEventCollectionModel>?
            val collectionId = (state.data as EventCollectionResult).query?.collectionId

            // With a collection id: show as header
            if (!collectionId.isNullOrEmpty()) {
                adsHeader.items = items
                // An empty or null item list removes the header instead of showing an empty
                // banner.
                viewDataContentView.setListHeader(if (items.isNullOrEmpty()) null else adsHeader)
            } else{
                // Otherwise show as pinned header
                with(pinnedHeader) {
                    project = filterViewModel?.searchText
                    source = filterViewModel?.searchKeyword
                    this.items = items
                }

                viewDataContentView.setListHeader(if (items.isNullOrEmpty()) null else pinnedHeader)
            }


        }
        // Runs for every collection state, not only success, so the list is re-rendered with the
        // collection as its third input.
        updateState(eventListViewModel?.liveData?.value as PageLiveData<*>?,
                    eventViewModel?.liveData?.value as PageLiveData<*>?,
                    state)
    }

    /**
     * Precedence: restaurants or ads in INITIAL show the skeleton; otherwise failed restaurants
     * show the failure view, even when ads loaded. Any other case renders the list only when the
     * restaurant state is LOAD_SUCCESS. In every other restaurant state, null included, the
     * visible views stay as they are.
     */
    fun updateState(
        restaurantState: PageLiveData<*>?,
        adsState: PageLiveData<*>?,
        collectionState: PageLiveData<*>?) {
        if (restaurantState?.state == PageState.INITIAL || adsState?.state == PageState.INITIAL) {
            hideAllViews()
            viewDataSkeletonView.visibility = View.VISIBLE
        } else if (restaurantState?.state == PageState.LOAD_FAILED) {
            hideAllViews()
            viewDataFailedView.visibility = View.VISIBLE
        } else {

            // Only set ads once they loaded successfully
            var adsCount = if (adsState?.state == PageState.LOAD_SUCCESS) {
                viewDataContentView.setRestaurantAds(adsState.data as RestaurantAdsState)
                (adsState.data as RestaurantAdsState).advertisements.size
            } else {
                0
            }

            // If there's a collection, always show content (header will be visible)
            if (collectionState?.state == PageState.LOAD_SUCCESS && adsCount == 0) {
                adsCount = 1
            }

            if (restaurantState?.state == PageState.LOAD_SUCCESS) {
                val listState = restaurantState.data as ListState
                // An empty result that carries an event keyword, with no collection active,
                // triggers a new request built from a fresh FilterStore, once per result. The
                // visible views are left as they are during this.
                if (listState.items.isEmpty() &&
                    !AppUtils2.isEmptyString(listState.event?.keyword) &&
                    !hasCollection &&
                    (listState !== retriedState || restaurantState.loading != PageLoadingState.IDLE)) {
                    when (restaurantState.loading) {
                        PageLoadingState.IDLE -> {
                            // Without a filter model this returns from updateState entirely,
                            // leaving every view unchanged.
                            val filter = filterViewModel ?: return
                            if (AppUtils2.isEmptyString(listState.event?.keyword)) return
                            // Recorded before the request so that a later IDLE emission of this
                            // same result skips the retry.
                            retriedState = listState
                            eventListViewModel?.refresh(
                                filter.buildRequest(EventFilterViewModel.FilterStore(), null, false))
                        }
                        else -> {}
                    }
                } else {
                    hideAllViews()
                    // While a pull refresh is loading, the notice keeps its previous value until
                    // the refreshed result arrives.
                    if (restaurantState.loading != PageLoadingState.LOADING_FOR_REFRESH) {
                        val showNoMatches = shouldShowNoExactMatches(listState)
                        if (exactMatchesShown != showNoMatches) {
                            exactMatchesShown = showNoMatches
                            viewDataContentView.setNoExactMatches(showNoMatches)
                        }
                    }

                    // The empty view's loading indicator follows the refresh state, so a refresh
                    // that starts from an empty list still shows progress.
                    if (listState.items.isEmpty() && adsCount == 0) {
                        viewDataEmptyView.visibility = View.VISIBLE
                        viewDataEmptyView.setLoading(
                            restaurantState.loading == PageLoadingState.LOADING_FOR_REFRESH)
                    } else {
                        viewDataContentView.visibility = View.VISIBLE
                        val loading = restaurantState.loading == PageLoadingState.LOADING_FOR_REFRESH
                        // Every content update rebuilds the adapter's whole item list and notifies
                        // a full data change.
                        val adapter = viewDataContentView.adapter
                        adapter.listState = listState
                        adapter.showLoading = loading
                        adapter.rebuildItems()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * True only with no collection, a non-empty header search keyword, a result without an event
     * keyword, and at least one item. Example: searching "sushi" returns 5 restaurants and no
     * event keyword gives true; the same search with 0 restaurants gives false.
     */
    fun shouldShowNoExactMatches(state: ListState?): Boolean {
        if (state == null || hasCollection) return false
        val searchKeyword = filterViewModel?.headerFilter?.keyword
        if (AppUtils2.isEmptyString(searchKeyword)) return false
        val eventKeyword = state.event?.keyword
        return AppUtils2.isEmptyString(eventKeyword) && state.items.isNotEmpty()
    }

    /**
     * The spinner is stopped at once; if no page context is found above this view, nothing else
     * happens.
     */
    private fun refreshData() {
        swipeRefreshLayoutView.setRefreshing(false)
        AppUtils2.findPageContext(this)?.run {
            LocationHelper.requestLocation(this.activity)
            this.showError(null, "refresh_data")
        }
    }

    /**
     * Only successful ad loads reach the content view, so a later failure keeps the ads already
     * shown.
     */
    private fun handleAdvertisements(state: PageLiveData<*>) {
        if (state.state == PageState.LOAD_SUCCESS) {
            viewDataContentView.setAdvertisement(state.data as AdvertisementsState?)
        }
    }

    /**
     * The index is the model's position in the adapter items, found by equality, or -1 if absent.
     * Keys combine id and position, so restaurant 12 at position 3 gives "restaurant-12-3": a
     * second exposure there is skipped, but the same restaurant at position 5 is reported again.
     * The "ad-" prefix keeps an ad and a plain card with the same id apart. Advertisement models
     * are not tracked.
     */
    private fun trackItemExposure(model: Any?) {
        val index = viewDataContentView.adapter.items.indexOf(model)
        val keyword = filterViewModel?.searchText
        when(model) {
            is DCRestaurantModel -> {
                val isAd = model.isRestaurantAd == true
                if(isAd) {
                    val key = "ad-restaurant-${model.id}-$index"
                    if (exposedKeys.add(key)) {
                        val map = EventTrackingHelper.buildBaseParams(keyword).toMutableMap()
                        EventTrackingHelper.putIfNotEmpty(map, "ad_title", model.name)
                        EventTrackingHelper.putIfNotNull(map, "ad_position", index)
                        EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                        EventTrackingHelper.trackEvent(map, "rw_list_ad_card_exposure")
                    }
                } else {
                    val key = "restaurant-${model.id}-$index"
                    if (exposedKeys.add(key)) {
                        if (hasCollection) {
                            // Collection id and name go into the base parameters, and the
                            // restaurant fields are added afterwards.
                            val map = AdapterUtils.buildParamsMap(
                                keyword,
                                "collection_id", collectionId,
                                "collection_name", collectionName
                            )
                            EventTrackingHelper.putIfNotNull(map, "restaurant_id", model.id)
                            EventTrackingHelper.putIfNotEmpty(map, "restaurant_name", model.name)
                            EventTrackingHelper.putIfNotNull(map, "card_position", index)
                            EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                            EventTrackingHelper.trackEvent(map, "rw_collection_detail_restaurant_card_exposure")
                        } else {
                            val map = AdapterUtils.buildParamsMap(
                                keyword,
                                "restaurant_id", model.id,
                                "restaurant_name", model.name
                            )
                            EventTrackingHelper.putIfNotNull(map, "card_position", index)
                            EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                            EventTrackingHelper.trackEvent(map, "rw_list_restaurant_card_exposure")
                        }
                    }
                }
            }
            is DCAdvertisementModel -> {
            }
        }
    }

    /**
     * Uses the same parameters and branching as trackItemExposure but has no de-duplication, so
     * every click is reported.
     */
    private fun trackItemClick(model: Any?) {
        val index = viewDataContentView.adapter.items.indexOf(model)
        val keyword = filterViewModel?.searchText
        when(model) {
            is DCRestaurantModel -> {
                if(model.isRestaurantAd == true) {
                    val map = EventTrackingHelper.buildBaseParams(keyword).toMutableMap()
                    EventTrackingHelper.putIfNotEmpty(map, "ad_title", model.name)
                    EventTrackingHelper.putIfNotNull(map, "ad_position", index)
                    EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                    EventTrackingHelper.trackEvent(map, "rw_list_ad_card_click")
                } else {
                    if (hasCollection) {
                        val map = AdapterUtils.buildParamsMap(
                            keyword,
                            "collection_id", collectionId,
                            "collection_name", collectionName
                        )
                        EventTrackingHelper.putIfNotNull(map, "restaurant_id", model.id)
                        EventTrackingHelper.putIfNotEmpty(map, "restaurant_name", model.name)
                        EventTrackingHelper.putIfNotNull(map, "card_position", index)
                        EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                        EventTrackingHelper.trackEvent(map, "rw_collection_detail_restaurant_card_click")
                    } else {
                        val map = AdapterUtils.buildParamsMap(
                            keyword,
                            "restaurant_id", model.id,
                            "restaurant_name", model.name
                        )
                        EventTrackingHelper.putIfNotNull(map, "card_position", index)
                        EventTrackingHelper.putIfNotEmpty(map, "source", filterViewModel?.searchKeyword)
                        EventTrackingHelper.trackEvent(map, "rw_list_restaurant_card_click")
                    }
                }

            }
            is DCAdvertisementModel -> {
            }
        }
    }

    fun setEventAccess(eventAccess: String?) {
        viewDataContentView.setEventAccess(eventAccess)
    }

    private fun handlePinnedAdvertisements(data: List<DCAdvertisementModel>?) {
        viewDataContentView.setPinnedAdvertisements(data)
    }

    /**
     * The JvmStatic wrappers let callers outside this class, including Java code, reach the
     * private refresh and tracking methods.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun refreshData(view: EventListStyleView) = view.refreshData()

        @JvmStatic
        fun trackItemExposure(view: EventListStyleView, model: Any?) = view.trackItemExposure(model)

        @JvmStatic
        fun trackItemClick(view: EventListStyleView, model: Any?) = view.trackItemClick(model)
    }
}
