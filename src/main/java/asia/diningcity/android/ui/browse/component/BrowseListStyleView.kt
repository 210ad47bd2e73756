/*
 * A FrameLayout that inflates its own layout and shows exactly one of four child views (skeleton,
 * failed, empty, content) according to the page states it receives. The bind methods store a view
 * model and observe its live data, sending each emission either to the companion helpers, which
 * update the content view's advertisements, or to a new BrowseListStyleCallback. renderState picks
 * the visible child: an initial page wins over a failed search, which wins over a successful one.
 * Pull-to-refresh and retry both end in onRefreshCallback.
 */
package asia.diningcity.android.ui.browse.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import asia.diningcity.android.R
import asia.diningcity.android.component.LoadFailedView
import asia.diningcity.android.model.DCAdvertisementModel
import asia.diningcity.android.ui.browse.BrowseListConsumer
import asia.diningcity.android.ui.browse.handle.BrowseViewModel
import asia.diningcity.android.ui.browse.handle.FilterViewModel
import asia.diningcity.android.ui.common.restaurant.AdvertisementsState
import asia.diningcity.android.ui.common.restaurant.ContentView
import asia.diningcity.android.ui.common.restaurant.NoDataView
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsState
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel2
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.LocationHelper
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageLoadingState
import asia.diningcity.android.vm.page.PageState

// List-style browse view: skeleton, failed, empty and content states with pull-to-refresh.
class BrowseListStyleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    // --- Views (resolved lazily from fragment_component.xml) ---
    private val swipeRefreshLayout: SwipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.swipeLayout) }
    /**
     * These lazy lookups work only after the inflate in init has attached the layout; the first
     * access is the load-more setup that follows it.
     */
    private val viewDataSkeleton: View                 by lazy { findViewById<View>(R.id.viewDataSkeleton) }
    private val viewDataFailed: LoadFailedView         by lazy { findViewById<LoadFailedView>(R.id.viewDataFailed) }
    private val viewDataEmpty: NoDataView              by lazy { findViewById<NoDataView>(R.id.viewDataEmpty) }
    private val viewDataContent: ContentView           by lazy { findViewById<ContentView>(R.id.viewDataContent) }

    // --- Bound ViewModels ---
    @JvmField var restaurantViewModel : RestaurantAdsViewModel?  = null
    @JvmField var listViewModel : RestaurantAdsViewModel2? = null
    @JvmField var browseViewModel           : BrowseViewModel?            = null
    @JvmField var filterViewModel           : FilterViewModel?            = null

    // Called on pull-to-refresh and on retry from the failed view
    var onRefreshCallback: (() -> Unit)? = null

    init {
        // Passing this with attachToRoot true makes the inflated children part of this view, so
        // the lazy findViewById calls on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_component, this, true)

        viewDataContent.setOnLoadMoreListener(BrowseListConsumer(3, this))

        // Pull-to-refresh
        swipeRefreshLayout.setOnRefreshListener { finishRefresh(this) }

        // Retry on failed state
        viewDataFailed.setOnRetryListener { onRefreshCallback?.invoke() }
    }

    // Observes the search and ads pages and renders both together
    fun bindRestaurantViewModel(
        viewModel      : RestaurantAdsViewModel,
        lifecycleOwner : LifecycleOwner
    ) {
        restaurantViewModel = viewModel

        // Each emission is cast to a page of AdvertisementsState; applyAdvertisement then ignores
        // every state except LOAD_SUCCESS.
        viewModel.liveData.observe(lifecycleOwner) { advertisementPage ->
            applyAdvertisement(this, advertisementPage as PageLiveData<AdvertisementsState>)
        }

        viewModel.results.observe(lifecycleOwner) { pinnedList ->
            applyPinnedAdvertisements(this, pinnedList)
        }
    }

    fun bindBrowseViewModel(
        viewModel      : BrowseViewModel,
        filterViewModel: FilterViewModel,
        lifecycleOwner : LifecycleOwner
    ) {
        browseViewModel = viewModel
        this.filterViewModel = filterViewModel

        // A fresh BrowseListStyleCallback, built with this view and 1, is created for every
        // emission and given the page state.
        viewModel.liveData.observe(lifecycleOwner) { pageState -> BrowseListStyleCallback(this, 1).invoke(pageState) }
    }

    fun bindListViewModel(
        viewModel: RestaurantAdsViewModel2,
        lifecycleOwner: LifecycleOwner
    ) {
        this.listViewModel = viewModel
        // Same pattern as the browse binding, but the callback is built with 0.
        viewModel.liveData.observe(lifecycleOwner) { adsPage -> BrowseListStyleCallback(this, 0).invoke(adsPage) }
    }

    /**
     * Either page may be null. With both null, or with a search state other than initial, failed
     * or success, the visible child is left unchanged.
     */
    fun renderState(
        searchPage : PageLiveData<RestaurantSearchState>?,
        adsPage    : PageLiveData<RestaurantAdsState>?
    ) {
        // While either page is still initial, show the skeleton
        if (searchPage?.state == PageState.INITIAL || adsPage?.state == PageState.INITIAL) {
            // hideAllViews runs before each branch shows a view, so at most one of the four
            // children is visible.
            hideAllViews()
            viewDataSkeleton.isVisible = true
            return
        }
        // A failed search shows the failed view, whatever the ads state
        if (searchPage?.state == PageState.LOAD_FAILED) {
            hideAllViews()
            viewDataFailed.isVisible = true
            return
        }

        // Ads are applied first; their count takes part in the empty check below
        val adsSize = if (adsPage != null && adsPage.state == PageState.LOAD_SUCCESS) {
            // Ads are pushed into the content view even when the search result later selects the
            // empty view, so they are already in place once content is shown.
            viewDataContent.setRestaurantAds(adsPage.data as RestaurantAdsState)
            (adsPage.data as RestaurantAdsState).advertisements.size
        } else 0

        if (searchPage != null && searchPage.state == PageState.LOAD_SUCCESS) {
            val data = searchPage.data as RestaurantSearchState
            hideAllViews()
            // Example: 0 restaurants and 2 loaded ads give adsSize 2, so content is shown. 0
            // restaurants with ads not loaded gives adsSize 0, so the empty view is shown.
            val isEmpty = data.restaurants.isEmpty() && adsSize == 0
            // A refresh in progress is shown as a loading indicator in whichever view is chosen
            // below.
            val isRefreshing = searchPage.loading == PageLoadingState.LOADING_FOR_REFRESH
            if (isEmpty) {
                viewDataEmpty.isVisible = true
                viewDataEmpty.setLoading(isRefreshing)
            } else {
                viewDataContent.isVisible = true
                val adapter = viewDataContent.adapter
                adapter.searchState = data
                adapter.showLoading = isRefreshing
                // Items are rebuilt from the new search state before notifyDataSetChanged, so the
                // adapter reports the updated list.
                adapter.rebuildItems()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun hideAllViews() {
        viewDataSkeleton.isVisible = false
        viewDataFailed.isVisible   = false
        viewDataEmpty.isVisible    = false
        viewDataContent.isVisible  = false
    }

    fun setRefreshing(isRefreshing: Boolean) { swipeRefreshLayout.isRefreshing = isRefreshing }

    companion object {
        @JvmStatic
        fun applyPinnedAdvertisements(view: BrowseListStyleView, pinnedList: List<DCAdvertisementModel>) {
            // The pinned list is handed to the content view unchanged, whatever the state of the
            // search or ads pages.
            view.viewDataContent.setPinnedAdvertisements(pinnedList)
        }

        @JvmStatic
        fun applyAdvertisement(view: BrowseListStyleView, advertisementsPageLiveData: PageLiveData<AdvertisementsState>) {
            // Any other state keeps the advertisement that was set last.
            if (advertisementsPageLiveData.state == PageState.LOAD_SUCCESS) {
                view.viewDataContent.setAdvertisement(advertisementsPageLiveData.data as AdvertisementsState)
            }
        }

        @JvmStatic
        fun finishRefresh(view: BrowseListStyleView) {
            // The spinner is stopped at once rather than when the new data arrives. A location
            // request is made only when a page context is found for this view, and
            // onRefreshCallback runs last.
            view.swipeRefreshLayout.isRefreshing = false
            AppUtils2.findPageContext(view)
                ?.let { LocationHelper.requestLocation(it.activity) }
            view.onRefreshCallback?.invoke()
        }
    }
}
