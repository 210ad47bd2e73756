/*
 * Shows the restaurants of one event project, optionally narrowed to one collection, in either a
 * list view or a map view that share one set of filter and loader objects. onCreate builds the
 * loaders around a single EventRestaurantLoader; createContentView inflates and wires the views
 * once and reuses the cached root on later calls; onViewCreated binds the views to the loaders and
 * then calls onReady, which requests collection, filter and booking data and ends in refreshItems.
 * User actions arrive as tagged calls to reportError, which tracks analytics and then switches
 * views, opens the filter page or collection popup, or navigates to detail, search, collection or
 * landing screens. The map view's lifecycle is driven from this fragment's callbacks, and two
 * CompositeDisposable fields are kept: one recreated on resume and disposed on stop, the other
 * disposed on destroy.
 */
package asia.diningcity.android.ui.event

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.enums.AnalyticsEvent
import app.enums.AppState
import app.enums.RedemptionType
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.adapters.AdapterUtils
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.fragments.home.DCHomeFragment
import asia.diningcity.android.model.DCAdvertisementModel
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCRestaurantModel
import asia.diningcity.android.rest.ApiClient
import asia.diningcity.android.ui.common.RestaurantSearchFragment
import asia.diningcity.android.ui.common.header.SearchQuery
import asia.diningcity.android.ui.common.restaurant.AdvertisementQuery
import asia.diningcity.android.ui.common.restaurant.RepositoryHolder
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel
import asia.diningcity.android.ui.common.restaurant.ViewModelFactory
import asia.diningcity.android.ui.event.component.EventCollectionPopupView
import asia.diningcity.android.ui.event.component.EventFilterPageObserver
import asia.diningcity.android.ui.event.component.EventFilterPageView
import asia.diningcity.android.ui.event.component.EventListHeaderView
import asia.diningcity.android.ui.event.component.EventListStyleView
import asia.diningcity.android.ui.event.component.EventMapStyleView
import asia.diningcity.android.ui.event.data.EventCollectionLoader
import asia.diningcity.android.ui.event.data.EventCollectionQuery
import asia.diningcity.android.ui.event.data.EventCollectionResult
import asia.diningcity.android.ui.event.data.EventFilterResult
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.ui.event.data.EventRestaurantAdsPage
import asia.diningcity.android.ui.event.data.EventRestaurantLoader
import asia.diningcity.android.ui.event.data.EventRestaurantsDefaultLoader
import asia.diningcity.android.ui.event.data.EventRestaurantsNearbyLoader
import asia.diningcity.android.ui.event.data.EventRestaurantsSearchLoader
import asia.diningcity.android.ui.event.data.EventRestaurantsSortedLoader
import asia.diningcity.android.ui.event.data.EventTrackingHelper
import asia.diningcity.android.ui.event.data.EventViewModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.ConsumerFunction
import asia.diningcity.android.utilities.CurrentLocation
import asia.diningcity.android.utilities.EventBookingManager
import asia.diningcity.android.utilities.LocationHelper
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.RatingPopupAction
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory
import asia.diningcity.android.viewmodels.DeepLinkHelper
import asia.diningcity.android.viewmodels.DeepLinkViewModel
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory
import asia.diningcity.android.viewmodels.MatomoTracker
import asia.diningcity.android.viewmodels.RegionViewModel
import asia.diningcity.android.viewmodels.RegionViewModel2
import asia.diningcity.android.viewmodels.RegionViewModelFactory
import asia.diningcity.android.viewmodels.ValueViewModel
import asia.diningcity.android.vm.page.PageLiveData
import androidx.lifecycle.ViewModelProvider
import logging.AppLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import text.StringUtils
import java.util.Collections

/**
 * Instances are configured through plain properties (navigator, eventModel2, collectionId, source,
 * pageInfo, header, startInMap) set by newInstance or openCollection before the fragment is added.
 * onCreate and createContentView read them, so they must be assigned before those callbacks run.
 * Because they are not fragment arguments, they hold only what was set on this instance.
 */
class EventListFragment : DCBaseFragment() {

    lateinit var listStyleView: EventListStyleView
    lateinit var mapStyleView: EventMapStyleView
    lateinit var collectionPopupView: EventCollectionPopupView
    /**
     * Holds either listStyleView or mapStyleView. refreshItems, reportError and onResume compare
     * it by identity (===) to decide which view is active. It stays null until createContentView
     * runs.
     */
    var currentStyleView: FrameLayout? = null
    /**
     * An empty string means the whole project rather than one collection. Almost every branch
     * tests it for emptiness to pick between collection and non-collection analytics names, the
     * search hint and whether the map refresh is forced.
     */
    @JvmField
    var collectionId: String = ""
    /**
     * Shown only while the map view is the active style view and hidden again when switching back
     * to the list.
     */
    lateinit var mapOverlay: View
    /**
     * Cached across view recreation. createContentView inflates only while this is null; on later
     * calls it detaches this view from its old parent and returns it again, so the built views and
     * their state are reused.
     */
    var rootView: View? = null
    var navigator: RedemptionType? = null
    lateinit var headerView: EventListHeaderView
    /**
     * Supplies the project string used for loading, hints and analytics. openRestaurant
     * dereferences it with !!, so it must be set before a restaurant card can be opened.
     */
    var eventModel2: DCEventModel? = null
    lateinit var searchViewModel: DeepLinkViewModelBase
    lateinit var advertisementViewModel: DeepLinkViewModel
    lateinit var eventViewModel: RegionViewModel
    /**
     * Recreated in onResume when onStop has disposed it, so it is live only between resume and
     * stop.
     */
    var subscription: CompositeDisposable = CompositeDisposable()
    /**
     * Handed to the restaurant loader and repository holder in onCreate and to the deep-link
     * helper in createContentView. It is disposed once, in onDestroy.
     */
    val destroySubscription: CompositeDisposable = CompositeDisposable()
    /**
     * When false and an event model is present, createContentView leaves the root view INVISIBLE.
     * When true, onResume paints the overlay with the theme accent or a fallback colour.
     */
    var deferredLoad = false

    /**
     * Initial search state. newInstance sets it to an empty SearchQuery, while openCollection
     * leaves it null. onCreate copies it into filterState.headerFilter, and the search screen
     * receives it as initialState.
     */
    var header: SearchQuery? = null
    lateinit var filterState: EventFilterViewModel
    /**
     * Theme built from the event model. createContentView dereferences it with !! for the list
     * view and the collection popup.
     */
    var pageInfo: Theme? = null
    lateinit var filterPageView: EventFilterPageView
    /**
     * Given to the filter page as its check view model; onViewCreated observes its live data for
     * the filter page.
     */
    lateinit var filterCheckState: EventRestaurantsSortedLoader
    /**
     * Forwarded as the "source" analytics field and passed on to the detail, landing and
     * collection screens.
     */
    var source: String? = null
    /**
     * Kept in a field, unlike the other observers, so onDestroyView can remove it from the
     * activity-scoped listViewModel.
     */
    lateinit var listObserver: EventListObserver
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with other fragments in the activity.
     */
    lateinit var listViewModel: ValueViewModel<*>


    /**
     * Turns collectionId into an Int for analytics payloads: "" gives null, "12" gives 12, and
     * non-numeric text such as "abc" gives null instead of throwing.
     */
    fun getCollectionId(): Int? {
        if (AppUtils2.isEmptyString(collectionId)) {
            return null
        }
        return try {
            collectionId.toInt()
        } catch (nfe: NumberFormatException) {
            null
        }
    }

    /**
     * Reads the current value of collectionState's live data and returns the title of the first
     * collection in the EventCollectionResult. It returns null before any result exists, when the
     * data is null or when the item list is empty, so analytics sent before collections load carry
     * a null name.
     */
    fun getCollectionName(): String? {
        val result = collectionState.liveData.value as PageLiveData<*>?
        if (result != null && result.data != null) {
            @Suppress("UNCHECKED_CAST")
            val collections = (result.data as EventCollectionResult).items as List<DCEventCollectionModel>?
            if (!AppUtils2.isEmptyCollection(collections)) {
                return collections!![0].title
            }
        }
        return null
    }

    /**
     * Bound to the list view together with filterState in onViewCreated.
     */
    lateinit var nearbyLoader: EventRestaurantsNearbyLoader
    lateinit var restaurantViewModel: RestaurantAdsViewModel
    /**
     * Bound to the list view as its event view model in onViewCreated.
     */
    lateinit var sortingState: EventRestaurantAdsPage
    /**
     * mapState, contextState, collectionViewModel and bannerState below are bound only to the map
     * view in onViewCreated.
     */
    lateinit var mapState: EventRestaurantsSearchLoader
    lateinit var contextState: EventViewModel
    lateinit var collectionViewModel: RegionViewModel2
    lateinit var bannerState: EventRestaurantsDefaultLoader
    /**
     * Set by openCollection; when true, createContentView shows the map view first instead of the
     * list.
     */
    var startInMap = false

    /**
     * Shared by both style views, the collection popup and the collection name and id lookups used
     * in analytics. onReady refreshes it with the project, its own region keyword and
     * collectionId.
     */
    lateinit var collectionState: EventCollectionLoader


    /**
     * In list mode, rebuilds requests from the list view's filter view model and refreshes its
     * list, ad and event view models. In map mode, it hands off to mapStyleView. refreshMap only
     * matters in map mode, and it is forced to true whenever collectionId is non-empty.
     */
    fun refreshItems(refreshMap: Boolean) {
        val styleView = listStyleView
        if (currentStyleView === styleView) {
            val filter = styleView.filterViewModel
            // When the list view has no filter view model, nothing in list mode is refreshed.
            if (filter != null) {
                styleView.eventListViewModel?.refresh(
                    filter.buildRequest(filter.createFilterStore(), filter.headerFilter, false)
                )
                // scope joins searchText and keywordFilter with a slash. For example, "cny" and
                // "12" give "cny/12", while an empty or null keywordFilter leaves just "cny". A
                // null searchText starts scope from "".
                val currentFilter = styleView.filterViewModel
                var scope = currentFilter?.searchText ?: ""
                val searchText = currentFilter?.keywordFilter
                if (searchText != null && searchText.length != 0) {
                    scope = scope + "/" + searchText
                }
                val adsViewModel = styleView.restaurantViewModel
                if (adsViewModel != null) {
                    val region = AppState.region
                    // Ads are refreshed only when the app has a current region with a keyword; the
                    // query carries scope and that region keyword.
                    if (region != null && region.keyword != null) {
                        val query = AdvertisementQuery()
                        query.keyword = scope
                        query.region = AppState.region.keyword
                        adsViewModel.refresh(query)
                    }
                }
                // With any filter active, the ad view model is reset by clearing lastQuery, the
                // loading flag and its results (an empty list). Without filters, a text search
                // runs instead.
                if (filter.isHasFilterActive) {
                    val ads = styleView.restaurantViewModel
                    if (ads != null) {
                        ads.lastQuery = null
                        ads.loading2 = false
                        ads.results.value = ArrayList()
                    }
                } else {
                    // Prefer the typed keyword, fall back to the project
                    val keyword = filter.headerFilter?.keyword
                    // A header keyword such as "sushi" wins when it is non-blank; a null or blank
                    // keyword falls back to the filter's searchText. The keywordFilter is passed
                    // as the second argument either way.
                    val query = if (keyword != null && !StringUtils.isBlank(keyword)) keyword else filter.searchText
                    styleView.restaurantViewModel?.search(query, searchText)
                }
                // Gets a freshly built request with the same arguments as the list refresh above,
                // built from a new filter store.
                styleView.eventViewModel?.refresh(
                    filter.buildRequest(filter.createFilterStore(), filter.headerFilter, false)
                )
            }
        } else {
            // With refreshMap false and collectionId "", this passes false; any non-empty
            // collectionId makes it true.
            mapStyleView.refreshRestaurants(refreshMap || !AppUtils2.isEmptyString(collectionId), true)
        }
    }

    /**
     * state.first is cast to Boolean and read as "filters changed". Only when it is true are the
     * items refreshed and the header's filter count updated; state.second is not read. The page is
     * hidden in every case, and a null or non-Boolean first element fails the cast.
     */
    fun onFilterPageClosed(state: Pair<*, *>) {
        filterPageView.visibility = View.GONE
        val hasFilterChanged = state.first as Boolean
        if (hasFilterChanged) {
            refreshItems(false)
            headerView.setFilterCount(filterPageView.getAllSelectedFiltersCount())
        }
    }


    /**
     * Builds a comma-joined tracking label, e.g. project "cny", id 42 and not an ad give "project:
     * cny, id: 42, ad: false". The ad part is always appended. It then tracks the tap and opens
     * EventDetailFragment for the event, the restaurant id and source.
     */
    fun openRestaurant(model: DCRestaurantModel) {
        var message: String? = null
        if (eventModel2 != null) {
            val project = eventModel2!!.project
            if (project != null) {
                message = String.format("project: %s", project)
            }
        }
        if (model.id != null) {
            message = if (message == null) {
                AppUtils2.format("id: %d", model.id)
            } else {
                AppUtils2.format("%s, id: %d", message, model.id)
            }
        }
        val isAd = model.isRestaurantAd
        // isRestaurantAd is nullable; null is treated the same as false.
        if (isAd != null && isAd) {
            message = if (message == null) {
                "ad: true"
            } else {
                String.format("%s, ad: true", message)
            }
        } else {
            message = if (message == null) {
                "ad: false"
            } else {
                String.format("%s, ad: false", message)
            }
        }
        MatomoTracker.getInstance().trackEvent(
            AnalyticsEvent.screenEventListing.id(),
            AnalyticsEvent.tapVenueCard.id(),
            message,
            null
        )
        // eventModel2!! throws when no event model is set.
        replaceFragment(
            EventDetailFragment.newInstance(
                eventModel2!!, model.id, source
            ), "EventDetailFragment", true
        )
    }

    /**
     * Builds the same kind of label as openRestaurant but without the ad part, and treats id 0 as
     * absent, so id 0 with project "cny" yields "project: cny". It then creates a new
     * EventListFragment for the collection, copying navigator, event, source and a fresh theme. It
     * does not set header, so the child's header stays null.
     */
    fun openCollection(model: DCEventCollectionModel, openInMap: Boolean) {
        var message: String? = null
        if (eventModel2 != null) {
            val project = eventModel2!!.project
            if (project != null) {
                message = String.format("project: %s", project)
            }
        }
        if (model.id != 0) {
            message = if (message == null) {
                AppUtils2.format("id: %d", model.id)
            } else {
                AppUtils2.format("%s, id: %d", message, model.id)
            }
        }
        MatomoTracker.getInstance().trackEvent(
            AnalyticsEvent.screenEventListing.id(),
            AnalyticsEvent.tapCollectionThumbnail.id(),
            message,
            null
        )
        val fragment = EventListFragment()
        fragment.navigator = navigator
        fragment.eventModel2 = eventModel2
        // The collection's numeric id becomes the child's string collectionId; this non-empty
        // value switches the child into collection mode everywhere collectionId is tested.
        fragment.collectionId = model.id.toString()
        fragment.source = source
        fragment.pageInfo = AppUtils2.buildEventTheme(eventModel2)
        fragment.startInMap = openInMap
        replaceFragment(fragment, null, true)
    }

    /**
     * Restaurants open the detail screen. Advertisements with a non-empty href show the HUD and
     * resolve the link through advertisementViewModel, whose alerts and events createContentView
     * observes. Any other item type, or an ad with an empty href, is ignored.
     */
    fun onItemClicked(item: Any?) {
        if (item is DCRestaurantModel) {
            openRestaurant(item)
        } else if (item is DCAdvertisementModel) {
            val action = item.href
            if (!AppUtils2.isEmptyString(action)) {
                showHud(true)
                advertisementViewModel.fetchDeepLink(null, action)
            }
        }
    }

    /**
     * The popup visible means fullscreen with the status bar hidden; otherwise normal mode with
     * the status bar shown. It is called after every popup visibility change and on resume.
     */
    fun updateFullscreen() {
        if (collectionPopupView.visibility == View.VISIBLE) {
            applyOverlayColor(FullscreenMode.fullscreen_hide_status, null)
            setStatusBarVisible(false)
        } else {
            applyOverlayColor(FullscreenMode.fullscreen_none, null)
            setStatusBarVisible(true)
        }
    }

    /**
     * Handles back in priority order: close the collection popup, else close the filter page,
     * reported as unchanged so no refresh happens, else pop this fragment. Every path returns
     * true.
     */
    override val isUpdateAccountScreen: Boolean get() {
        if (collectionPopupView.visibility == View.VISIBLE) {
            collectionPopupView.visibility = View.GONE
            updateFullscreen()
            return true
        }
        if (filterPageView.visibility == View.VISIBLE) {
            onFilterPageClosed(Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE))
            return true
        }
        DCBaseFragment.popFragment()
        return true
    }

    /**
     * Dispatches on the tag string, and data's type depends on the tag. It is a String for
     * "search_click", a Pair for "filter_page_close", a DCEventCollectionModel for the collection
     * clicks, and a restaurant or advertisement for "common_restaurant_click". Unknown tags fall
     * through with no effect.
     */
    override fun reportError(data: Any?, tag: String?) {
        when (tag) {
            "common_restaurant_click" -> {
                showError(null, "hide_sorting_content")
                onItemClicked(data)
            }
            "search_click" -> {
                showError(null, "close_collection_for_map")
                val isSearchIntent: Boolean
                // The analytics name is chosen from three inputs: the type (search, seats or
                // date), map versus list, and collection versus whole project. For example, type
                // "date" in the map view with collectionId "12" tracks
                // rw_collection_map_date_click with collection_id 12. An unrecognised type tracks
                // nothing but still opens the search screen.
                val isMapView = currentStyleView === mapStyleView
                var type = ""
                if (data is String) {
                    type = data
                }
                when (type) {
                    "search" -> if (isMapView) {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            // source is added to the body only when it is non-empty.
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_map_search_box_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_map_search_box_click"
                            )
                        }
                    } else {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_detail_search_box_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_list_search_box_click"
                            )
                        }
                    }
                    "seats" -> if (isMapView) {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_map_seats_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_map_seats_click"
                            )
                        }
                    } else {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_detail_seats_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_list_seats_click"
                            )
                        }
                    }
                    "date" -> if (isMapView) {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_map_date_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_map_date_click"
                            )
                        }
                    } else {
                        if (!AppUtils2.isEmptyString(collectionId)) {
                            val body = AdapterUtils.buildParamsMap(
                                eventModel2?.project,
                                "collection_id",
                                getCollectionId(),
                                "collection_name",
                                getCollectionName()
                            )
                            EventTrackingHelper.putIfNotEmpty(body, "source", source)
                            EventTrackingHelper.trackEvent(body, "rw_collection_detail_date_click")
                        } else {
                            AdapterUtils.buildBodyMap(
                                eventModel2?.project,
                                "source",
                                source,
                                "rw_list_date_click"
                            )
                        }
                    }
                }
                // Only the "search" type autofocuses the search input; seats and date taps open
                // the screen without focus.
                isSearchIntent = type == "search"
                var maxCount: Int? = null
                var enabledDates: List<String>? = null
                // maxCount is the largest seat option in the loaded filter data, e.g. seats [2, 4,
                // 6] gives 6. enabledDates is passed only when non-empty. Both stay null until
                // filter data has loaded.
                val result = filterState.liveData.value as PageLiveData<*>?
                val value = if (result != null) result.data as EventFilterResult? else null
                if (result != null && value != null && value.filterCollection != null) {
                    val seats = value.filterCollection.seats
                    if (!AppUtils2.isEmptyCollection(seats)) {
                        maxCount = Collections.max(seats)
                    }
                    val dates = value.filterCollection.dates
                    if (!AppUtils2.isEmptyCollection(dates)) {
                        enabledDates = dates
                    }
                }
                // The search screen receives the header state, theme and hints, and the seat and
                // date limits. It gets two separate EventListFragmentCallbacks instances, one as
                // listener and one as eventHandler, both wrapping this fragment.
                val fragment = RestaurantSearchFragment()
                fragment.initialState = header
                fragment.theme = pageInfo
                fragment.listener = EventListFragmentCallbacks(this)
                fragment.hintFallback = eventModel2?.project
                fragment.maxCount = maxCount
                fragment.enabledDates = enabledDates
                // hintPrimary receives the raw collectionId string, and hintFallback receives the
                // project.
                fragment.hintPrimary = collectionId
                fragment.autoFocus = isSearchIntent
                fragment.eventHandler = EventListFragmentCallbacks(this)
                replaceFragment(fragment, null, true)
            }
            "home_click" -> {
                // First makes sure AppState.fragmentManager is usable. If it is null or destroyed,
                // it is replaced with the child fragment manager of the home tab's recent
                // fragment, provided recentItems has more than homeTab entries; otherwise no
                // popping happens.
                try {
                    val manager = AppState.fragmentManager
                    val hasManager = if (manager == null || manager.isDestroyed) {
                        if (AppState.recentItems.size > AppState.homeTab) {
                            AppState.fragmentManager =
                                (AppState.recentItems[AppState.homeTab] as Fragment).childFragmentManager
                            true
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                    if (hasManager) {
                        // Pop until the landing or home screen is on the stack
                        val count = AppState.fragmentManager.backStackEntryCount
                        // Pops at most as many entries as the back stack held at the start. Before
                        // each pop, it checks whether an EventLandingFragment or DCHomeFragment is
                        // among the manager's fragments and stops at the first match.
                        for (index in 0 until count) {
                            var hasLanding = false
                            var hasHome = false
                            for (fragment in AppState.fragmentManager.fragments) {
                                if (fragment is EventLandingFragment) {
                                    hasLanding = true
                                }
                                if (fragment is DCHomeFragment) {
                                    hasHome = true
                                }
                            }
                            if (hasLanding || hasHome) {
                                break
                            }
                            // popBackStackImmediate runs the pop synchronously, so the next
                            // iteration inspects the updated fragment list.
                            AppState.fragmentManager.popBackStackImmediate()
                        }
                    }
                } catch (e: Exception) {
                    // Failures while popping are only logged; the code continues to the landing
                    // check below.
                    AppLogger.logger.d(
                        "Failed to pop back to fragment %s",
                        e,
                        "EventLandingFragment"
                    )
                }
                var isTargetFragmentCurrent = false
                // If a landing fragment is now present, nothing more happens. Otherwise a new one
                // is opened for the project, and without a project the navigation is skipped after
                // logging an error.
                try {
                    val manager = AppState.fragmentManager
                    if (manager != null && !manager.isDestroyed) {
                        isTargetFragmentCurrent = manager.fragments.any { it is EventLandingFragment }
                    }
                } catch (e: Exception) {
                    AppLogger.logger.d(
                        "is current fragment check failed for %s",
                        e,
                        "EventLandingFragment"
                    )
                }
                if (!isTargetFragmentCurrent) {
                    val project = eventModel2?.project
                    if (project == null) {
                        AppLogger.logger.e(
                            "project is null from EventList HOME_CLICK, skip navigation to EventLandingFragment"
                        )
                        return
                    }
                    val fragment = EventLandingFragment()
                    fragment.project = project
                    fragment.source = source
                    replaceFragment(fragment, null, false)
                }
            }
            "hide_sorting_content" -> {
                // Triggered directly and also as the tag passed to showError before item clicks
                // and popup opening.
                headerView.collapseFilterSorting()
            }
            "filter_icon_click" -> {
                // Tracks the tap under a map or list, collection or project name, then shows the
                // filter page; filterPageView.mapStyle already reflects the current view.
                showError(null, "close_collection_for_map")
                if (currentStyleView === mapStyleView) {
                    if (!AppUtils2.isEmptyString(collectionId)) {
                        val body = AdapterUtils.buildParamsMap(
                            eventModel2?.project,
                            "collection_id",
                            getCollectionId(),
                            "collection_name",
                            getCollectionName()
                        )
                        EventTrackingHelper.putIfNotEmpty(body, "source", source)
                        EventTrackingHelper.trackEvent(body, "rw_collection_map_filters_click")
                    } else {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_map_filters_click"
                        )
                    }
                } else {
                    if (!AppUtils2.isEmptyString(collectionId)) {
                        val body = AdapterUtils.buildParamsMap(
                            eventModel2?.project,
                            "collection_id",
                            getCollectionId(),
                            "collection_name",
                            getCollectionName()
                        )
                        EventTrackingHelper.putIfNotEmpty(body, "source", source)
                        EventTrackingHelper.trackEvent(body, "rw_collection_detail_filters_click")
                    } else {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_list_filter_click"
                        )
                    }
                }
                filterPageView.visibility = View.VISIBLE
            }
            "filter_page_close" -> onFilterPageClosed(data as Pair<*, *>)
            "refresh_data" -> refreshItems(false)
            "open_collection_popup" -> {
                showError(null, "hide_sorting_content")
                // The popup opens only once collections have loaded and the list is non-empty;
                // updateFullscreen then hides the status bar for it.
                val result = collectionState.liveData.value as PageLiveData<*>?
                if (result != null && result.data != null) {
                    @Suppress("UNCHECKED_CAST")
                    val collections = (result.data as EventCollectionResult).items as List<DCEventCollectionModel>?
                    if (!AppUtils2.isEmptyCollection(collections)) {
                        collectionPopupView.visibility = View.VISIBLE
                        collectionPopupView.setData(collections)
                        updateFullscreen()
                    }
                }
            }
            "click_collection_for_list" -> {
                openCollection(data as DCEventCollectionModel, false)
                return
            }
            "click_collection_for_map" -> {
                openCollection(data as DCEventCollectionModel, true)
                return
            }
            "map_click" -> {
                // Toggles between views: in the list it switches to the map, and in the map it
                // switches back to the list. Each direction tracks its button tap and then a page
                // view.
                showError(null, "close_collection_for_map")
                val isListView = currentStyleView === listStyleView
                if (isListView) {
                    if (!AppUtils2.isEmptyString(collectionId)) {
                        val body = AdapterUtils.buildParamsMap(
                            eventModel2?.project,
                            "collection_id",
                            getCollectionId(),
                            "collection_name",
                            getCollectionName()
                        )
                        EventTrackingHelper.putIfNotEmpty(body, "source", source)
                        EventTrackingHelper.trackEvent(body, "rw_collection_detail_map_button_click")
                    } else {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_list_map_button_click"
                        )
                    }
                    // Switching to the map swaps visibility, changes the header icon to the list
                    // menu, hides sorting, shows the map overlay and puts the filter page in map
                    // style.
                    currentStyleView = mapStyleView
                    mapStyleView.visibility = View.VISIBLE
                    listStyleView.visibility = View.GONE
                    headerView.setMapIconName(DsIconView.IconName.LIST_MENU)
                    headerView.setSortingVisible(false)
                    mapOverlay.visibility = View.VISIBLE
                    filterPageView.mapStyle = true

                    val headerFilter = filterState.headerFilter
                    // The user has search input when the header keyword is non-empty, or, failing
                    // that, when seats > 0, a date is set or any filter is active. Without a
                    // header, only active filters count. For example, keyword "", seats 0, no date
                    // and no filters gives false.
                    val hasSearchInput: Boolean = if (headerFilter != null) {
                        if (TextUtils.isEmpty(headerFilter.keyword)) {
                            headerFilter.seats > 0 || headerFilter.date != null ||
                                    filterState.isHasFilterActive
                        } else {
                            true
                        }
                    } else {
                        filterState.isHasFilterActive
                    }

                    // With no search input and no collection, the map is refreshed once without a
                    // map refresh, then again after 500 ms with refreshMap true. Otherwise it
                    // refreshes once with the map at once.
                    if (!hasSearchInput && AppUtils2.isEmptyString(collectionId)) {
                        refreshItems(false)
                        AppUtils2.getMainHandler().postDelayed(
                            {
                                refreshItems(true)
                            },
                            500L
                        )
                    } else {
                        refreshItems(true)
                    }

                    if (AppUtils2.isEmptyString(collectionId)) {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_map_page_view"
                        )
                    } else {
                        EventTrackingHelper.trackCollectionMapView(
                            getCollectionId(), eventModel2?.project, getCollectionName(), source
                        )
                    }
                } else {
                    if (!AppUtils2.isEmptyString(collectionId)) {
                        val body = AdapterUtils.buildParamsMap(
                            eventModel2?.project,
                            "collection_id",
                            getCollectionId(),
                            "collection_name",
                            getCollectionName()
                        )
                        EventTrackingHelper.putIfNotEmpty(body, "source", source)
                        EventTrackingHelper.trackEvent(body, "rw_collection_map_list_icon_click")
                    } else {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_map_list_icon_click"
                        )
                    }
                    // Switching back to the list restores visibility, icon, sorting and filter
                    // style. It then calls onReady, which reloads collections, filter data and
                    // booking info before refreshing the list.
                    currentStyleView = listStyleView
                    listStyleView.visibility = View.VISIBLE
                    mapStyleView.visibility = View.GONE
                    headerView.setMapIconName(DsIconView.IconName.MAP_LOCATION)
                    headerView.setSortingVisible(true)
                    mapOverlay.visibility = View.GONE
                    filterPageView.mapStyle = false
                    onReady()
                    if (AppUtils2.isEmptyString(collectionId)) {
                        AdapterUtils.buildBodyMap(
                            eventModel2?.project,
                            "source",
                            source,
                            "rw_list_page_view"
                        )
                    } else {
                        EventTrackingHelper.trackCollectionDetailView(
                            getCollectionId(), eventModel2?.project, getCollectionName(), source
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads only the active style view's items, without the collection, filter or booking
     * requests that onReady makes.
     */
    override fun onLoadData() {
        refreshItems(false)
    }

    /**
     * Requests collections only when the project is non-empty, with the region keyword taken from
     * collectionState itself. It always asks the filter page for filter data. With an event model,
     * it loads booking info and project config and applies the stored access preference for the
     * project to both style views. It always ends by refreshing items.
     */
    override fun onReady() {
        val project = eventModel2?.project
        if (project != null && project.isNotEmpty()) {
            val query = EventCollectionQuery()
            query.project = project
            query.region = collectionState.regionKeyword
            query.collectionId = collectionId
            collectionState.refresh(query)
        }
        filterPageView.requestFilterData()
        eventModel2?.let {
            val manager = EventBookingManager.INSTANCE
            manager.loadBookingInfo(rootView?.context, it.project, EventListFragmentCallbacks(this))
            manager.loadProjectConfig(rootView?.context, it.project, EventListFragmentCallbacks(this))
            val access = PreferenceUtils.getPreference(rootView?.context, it.project)
            listStyleView.setEventAccess(access)
            mapStyleView.setEventAccess(access)
        }
        refreshItems(false)
    }

    /**
     * All loaders wrap one EventRestaurantLoader tied to destroySubscription. filterState is
     * seeded from the configured fields: header as headerFilter, source as searchKeyword,
     * collectionId as keywordFilter and the project as searchText. This must run before
     * createContentView, which hands filterState and filterCheckState to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loader = EventRestaurantLoader(AppState.application, destroySubscription)
        filterState = EventFilterViewModel(loader)
        filterState.headerFilter = header
        filterState.searchKeyword = source
        filterState.keywordFilter = collectionId
        filterState.searchText = eventModel2?.project
        filterCheckState = EventRestaurantsSortedLoader(loader)
        nearbyLoader = EventRestaurantsNearbyLoader(loader)
        collectionState = EventCollectionLoader(loader)
        mapState = EventRestaurantsSearchLoader(loader)
        contextState = EventViewModel(loader)
        contextState.city = eventModel2?.project
        // Scoped to the activity, so every EventListFragment in the same activity gets the same
        // RegionViewModel2 instance.
        collectionViewModel = ViewModelProvider(
            requireActivity(),
            RegionViewModelFactory(
                ApiClient.getInstance(requireContext())
            )
        )
            .get(RegionViewModel2::class.java)
        bannerState = EventRestaurantsDefaultLoader(loader)
        val factoryValue = ViewModelFactory(RepositoryHolder(AppState.application, destroySubscription))
        // Scoped to this fragment, so each list screen, including a nested collection screen, gets
        // its own ads view model.
        restaurantViewModel = ViewModelProvider(this, factoryValue)
            .get(RestaurantAdsViewModel::class.java)
        sortingState = EventRestaurantAdsPage(loader)
    }


    /**
     * The view hierarchy is inflated and wired only on the first call; later calls detach the
     * cached root from its previous parent and return it. The LiveData observers at the end are
     * registered on every call because each view creation has a new viewLifecycleOwner.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.createContentView(inflater, container, savedInstanceState)
        var pageRoot = rootView
        if (pageRoot == null) {
            pageRoot = inflater.inflate(R.layout.event_list_layout, container, false)
            rootView = pageRoot
            headerView = pageRoot.findViewById(R.id.filter_header_view)
            headerView.setTheme(pageInfo)
            headerView.setFilterViewModel(filterState)
            // A collection screen always gets the collection hint; a project screen gets the event
            // hint only when an event model is set.
            if (!AppUtils2.isEmptyString(collectionId)) {
                headerView.setInputHint(getViewString(pageRoot, R.string.collection_search_hint))
            } else {
                if (eventModel2 != null) {
                    headerView.setInputHint(getViewString(pageRoot, R.string.event_search_hint))
                }
            }
            listStyleView = pageRoot.findViewById(R.id.event_list_layout)
            // pageInfo!! throws when no theme was provided; the map view and header accept it as
            // nullable.
            listStyleView.setTheme(pageInfo!!)
            mapStyleView = pageRoot.findViewById(R.id.event_map_layout)
            mapStyleView.setTheme(pageInfo)
            // The map receives savedInstanceState only on first inflation, since later calls skip
            // this block.
            mapStyleView.onCreateMap(savedInstanceState)
            // Map refreshes call refreshItems(false). The reset callback wraps its value into a
            // Pair, so a Boolean true reset makes onFilterPageClosed refresh and update the filter
            // count.
            mapStyleView.setOnRefreshCallback(RatingPopupAction(2, Runnable { this.refreshItems(false) }))
            mapStyleView.setOnItemClickCallback { item: Any? -> onItemClicked(item) }
            mapStyleView.setPageContext(this)
            mapStyleView.setOnResetCallback { reset: Any? ->
                this.onFilterPageClosed(
                    Pair(reset, reset)
                )
            }
            mapOverlay = pageRoot.findViewById(R.id.event_map_overlay)
            collectionPopupView = pageRoot.findViewById(R.id.event_collection_popup_view)
            collectionPopupView.setTheme(pageInfo!!)
            collectionPopupView.setProject(eventModel2?.project)
            collectionPopupView.setSource(source)
            // Closing the popup hides it and recomputes fullscreen so the status bar returns.
            collectionPopupView.setOnCloseListener(RatingPopupAction(2, Runnable { collectionPopupView.visibility = View.GONE; this.updateFullscreen() }))
            filterPageView = pageRoot.findViewById(R.id.event_filter_page_view)
            filterPageView.event = eventModel2
            filterPageView.filterViewModel = filterState
            filterPageView.filterCheckViewModel = filterCheckState
            filterPageView.theme = pageInfo
            // The second constructor argument selects the observer's role; the same class is
            // created below with other values for the other live data sources.
            listObserver = EventListObserver(this, 1)
            listViewModel = ViewModelProvider(requireActivity()).get(ValueViewModel::class.java)

            val helper = DeepLinkHelper(AppState.application, destroySubscription)
            // searchViewModel is scoped to the activity and advertisementViewModel to this
            // fragment; both are built from the same DeepLinkHelper tied to destroySubscription.
            searchViewModel = ViewModelProvider(
                requireActivity(),
                DeepLinkBaseViewModelFactory(helper)
            ).get(DeepLinkViewModelBase::class.java)
            advertisementViewModel = ViewModelProvider(
                this,
                DeepLinkViewModelFactory(helper)
            ).get(DeepLinkViewModel::class.java)
            eventViewModel = ViewModelProvider(
                requireActivity()
            ).get(RegionViewModel::class.java)
            // Applies the same view switch as the list-to-map toggle in reportError, but without
            // analytics or the delayed refresh.
            if (startInMap) {
                currentStyleView = mapStyleView
                mapStyleView.visibility = View.VISIBLE
                listStyleView.visibility = View.GONE
                headerView.setMapIconName(DsIconView.IconName.LIST_MENU)
                headerView.setSortingVisible(false)
                mapOverlay.visibility = View.VISIBLE
                filterPageView.mapStyle = true
            } else {
                currentStyleView = listStyleView
            }
            // Runs before onViewCreated binds the views to their view models.
            refreshItems(false)
            // The root is left INVISIBLE when an event model is present and loading is not
            // deferred.
            if (this.eventModel2 != null && !deferredLoad) {
                pageRoot.visibility = View.INVISIBLE
            }
        } else {
            // Detaches the cached root from the container it was last attached to, so it can be
            // returned and attached again.
            pageRoot.parent?.let { (it as ViewGroup).removeView(rootView) }
        }
        listViewModel.liveData.observe(viewLifecycleOwner, listObserver)
        searchViewModel.alerts.observe(viewLifecycleOwner, EventListObserver(this, 2))
        advertisementViewModel.alerts.observe(viewLifecycleOwner, EventListObserver(this, 3))
        advertisementViewModel.events.observe(viewLifecycleOwner, EventListObserver(this, 4))
        eventViewModel.region.observe(viewLifecycleOwner, EventListObserver(this, 5))
        return rootView
    }

    /**
     * Undoes what view creation registered: removes the map view from listeners, which
     * onViewCreated added, and removes the retained listObserver. It then detaches the cached root
     * so a later createContentView can reuse it. The isInitialized checks cover a view that was
     * never created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::mapStyleView.isInitialized) {
            listeners.remove(mapStyleView)
        }
        if (::listViewModel.isInitialized && ::listObserver.isInitialized) {
            listViewModel.liveData.removeObserver(listObserver)
        }
        rootView?.let {
            it.parent?.let { parent ->
                (parent as ViewGroup).removeView(rootView)
            }
        }
    }

    /**
     * Ends the map and disposes destroySubscription, which the loaders, repository holder and
     * deep-link helper were built with.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mapStyleView.isInitialized) {
            mapStyleView.onMapDestroy()
        }
        if (!destroySubscription.isDisposed) {
            destroySubscription.dispose()
        }
    }

    /**
     * Resumes the map and recreates subscription if onStop disposed it. It then tracks the screen,
     * as an event carrying the project when there is one and as a plain screen view otherwise. The
     * page-view analytics mirror those sent when toggling views.
     */
    override fun onResume() {
        super.onResume()
        if (::mapStyleView.isInitialized) {
            mapStyleView.onMapResume()
        }
        if (subscription.isDisposed) {
            subscription = CompositeDisposable()
        }
        val project: String? = eventModel2?.project
        val label = AnalyticsEvent.screenEventListing.id()
        val tracker = MatomoTracker.getInstance()
        tracker.trackLabel("EventListFragment", label)
        if (project != null) {
            tracker.trackEvent(label, AnalyticsEvent.screenView.id(), project, null)
        } else {
            tracker.trackScreen(label)
        }
        if (currentStyleView === mapStyleView) {
            if (AppUtils2.isEmptyString(collectionId)) {
                AdapterUtils.buildBodyMap(
                    eventModel2?.project,
                    "source",
                    source,
                    "rw_map_page_view"
                )
            } else {
                EventTrackingHelper.trackCollectionMapView(
                    getCollectionId(), eventModel2?.project, getCollectionName(), source
                )
            }
        } else {
            if (AppUtils2.isEmptyString(collectionId)) {
                AdapterUtils.buildBodyMap(
                    eventModel2?.project,
                    "source",
                    source,
                    "rw_list_page_view"
                )
            } else {
                EventTrackingHelper.trackCollectionDetailView(
                    getCollectionId(), eventModel2?.project, getCollectionName(), source
                )
            }
        }
        // updateFullscreen reapplies the popup's fullscreen state, which another screen may have
        // changed.
        hideMainTabBar()
        updateFullscreen()
        if (deferredLoad) {
            // Uses the theme's accent colour when a theme exists, otherwise the moonstone colour
            // resource; a light status bar is set only with a theme.
            val background = if (this.pageInfo != null) this.pageInfo!!.accentColor
                else getViewColor(rootView!!, R.color.moonstone)
            applyOverlayColor(null, background)
            if (this.pageInfo != null) {
                setLightStatusBar()
            }
        }
    }

    /**
     * Disposing here pairs with the recreation in onResume.
     */
    override fun onStop() {
        super.onStop()
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        // This and the following overrides forward lifecycle events to the map view, guarded
        // because the map exists only after createContentView.
        if (::mapStyleView.isInitialized) {
            mapStyleView.onMapPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mapStyleView.isInitialized) {
            mapStyleView.onMapSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (::mapStyleView.isInitialized) {
            mapStyleView.onMapLowMemory()
        }
    }

    /**
     * Observes the filter page's two view models, binds the list and map views to the loaders
     * built in onCreate and registers the map view in listeners. It also observes collection
     * results and requests location when either coordinate is missing. onReady runs last, so every
     * binding exists before its data requests go out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filterView = filterPageView
        val owner = viewLifecycleOwner
        val filterModel = filterView.filterViewModel
        if (filterModel != null) {
            filterModel.liveData.observe(owner, EventFilterPageObserver(filterView, 0))
        }
        val filterCheckModel = filterView.filterCheckViewModel
        if (filterCheckModel != null) {
            filterCheckModel.liveData.observe(owner, EventFilterPageObserver(filterView, 1))
        }
        // headerView already received filterState in createContentView; here it starts observing
        // it with the view's lifecycle.
        headerView.observePageState(viewLifecycleOwner)
        listStyleView.bindFilterViewModel(nearbyLoader, filterState, viewLifecycleOwner)
        listStyleView.bindRestaurantViewModel(restaurantViewModel, viewLifecycleOwner)
        listStyleView.bindEventViewModel(sortingState, viewLifecycleOwner)
        listStyleView.bindCollectionViewModel(
            collectionState,
            viewLifecycleOwner
        )
        // The map view receives filterState and collectionState, the same instances the list view
        // uses, so filters and collections stay in step between the two views.
        mapStyleView.bindViewModels(
            mapState,
            filterState,
            contextState,
            collectionViewModel,
            collectionState,
            bannerState,
            viewLifecycleOwner
        )
        listeners.add(mapStyleView)
        collectionState.liveData.observe(viewLifecycleOwner, EventListObserver(this, 0))
        val latitude = CurrentLocation.latitude
        val longitude = CurrentLocation.longitude
        // Location is requested when either coordinate is missing; nothing waits for the result
        // before onReady.
        if (latitude == null || longitude == null) {
            LocationHelper.requestLocation(activity)
        }
        onReady()
    }

    companion object {

        /**
         * Builds a project screen with an empty SearchQuery header, the given collectionId (pass
         * "" for the whole project) and a theme derived from the model. The model may be null, in
         * which case loading and the booking and access calls in onReady are skipped.
         */
        @JvmStatic
        fun newInstance(
            navigator: RedemptionType?, model: DCEventModel?,
            collectionId: String, source: String?
        ): EventListFragment {
            val fragment = EventListFragment()
            fragment.navigator = navigator
            fragment.eventModel2 = model
            fragment.header = SearchQuery("", 0, null)
            fragment.collectionId = collectionId
            fragment.source = source
            fragment.pageInfo = AppUtils2.buildEventTheme(model)
            return fragment
        }
    }
}
