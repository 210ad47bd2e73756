/*
 * Runs the browse screen: a header, a filter page, a list-style view and a map-style view.
 * onCreate gets the view models; the browse ones share a BrowseDataSource and the restaurant ones
 * a RepositoryHolder, both built with disposablesForHandles. createContentView inflates and wires
 * the layout once and keeps it in rootView70. onViewCreated binds the list and map views to those
 * view models and starts a debounced refresh. updateHeader is the central reload: it resets the
 * header when the region changes, then refreshes either the list's page, ads and recommendations
 * or the map's restaurants. Lifecycle callbacks are forwarded to mapView, which needs them.
 */
package asia.diningcity.android.ui.browse;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.TabType;
import app.ui.handlers.ClickDispatcher;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import text.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.browse.component.BrowseListStyleView;
import asia.diningcity.android.ui.browse.component.BrowseMapStyleView;
import asia.diningcity.android.ui.browse.handle.BrowseDataSource;
import asia.diningcity.android.ui.browse.handle.BrowseViewModel;
import asia.diningcity.android.ui.browse.handle.BrowseViewModel2;
import asia.diningcity.android.ui.browse.handle.BrowseViewModel3;
import asia.diningcity.android.ui.browse.handle.BrowseViewModelFactory;
import asia.diningcity.android.ui.browse.handle.CityCountViewModel;
import asia.diningcity.android.ui.browse.handle.FilterCheckViewModel;
import asia.diningcity.android.ui.browse.handle.FilterViewModel;
import asia.diningcity.android.ui.browse.list.BrowseFilterObserver;
import asia.diningcity.android.ui.browse.list.BrowseFilterPageView;
import asia.diningcity.android.ui.browse.list.HeaderView;
import asia.diningcity.android.ui.common.header.SearchQuery;
import asia.diningcity.android.ui.common.restaurant.AdvertisementQuery;
import asia.diningcity.android.ui.common.restaurant.RepositoryHolder;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsQuery;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsViewModel2;
import asia.diningcity.android.ui.common.restaurant.ViewModelFactory;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ConsumerFunction;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.LocationHelper;
import asia.diningcity.android.utilities.RatingPopupAction;
import asia.diningcity.android.utilities.ViewExtensionsKt;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.RegionViewModel2;
import asia.diningcity.android.viewmodels.RegionViewModelFactory;
import asia.diningcity.android.viewmodels.ValueViewModel;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.ArrayList;

public class DCBrowseListFragment extends DCBaseFragment {

    /**
     * Handed to every data source built in onCreate, and separate from disposables34. onStop
     * disposes only disposables34.
     */
    public final CompositeDisposable disposablesForHandles = new CompositeDisposable();
    public CompositeDisposable disposables34 = new CompositeDisposable();

    public View rootView70;
    public FrameLayout listContainer; // 现在可以是map或list

    /**
     * Unboxed in createContentView, onStart, onResume and restoreFilterPage, so it must be set
     * before the view is created or those calls throw a NullPointerException.
     */
    public Boolean isInitialNavigation;
    public HeaderView headerView;
    public BrowseFilterPageView filterPage;
    public FilterCheckViewModel filterCheckViewModel;
    public BrowseListStyleView listView;
    public BrowseMapStyleView mapView;

    public BrowseViewModel listHandle;
    public BrowseViewModel2 mapHandle;
    public RestaurantAdsViewModel restaurantListViewModel;
    public RestaurantAdsViewModel2 restaurantMapViewModel;
    public BrowseViewModel3 advertisementHandle;
    public FilterViewModel filterViewModel;
    public RegionViewModel2 userViewModel;
    public DeepLinkViewModel regionViewModel;
    public DeepLinkViewModelBase restaurantViewModel;
    public CityCountViewModel cityCountViewModel;
    public ValueViewModel headerViewModel;

    /**
     * Kept in a field so onDestroyView can remove this exact observer from headerViewModel.
     */
    public DeepLinkStateObserver onDataChangedListener;

    public SearchQuery headerBar;

    /**
     * The region the screen last loaded for, compared with AppState.region to detect a switch. It
     * starts null, so the first call never resets the header.
     */
    public DCRegionModel currentRegion;

    public final void updateHeader(boolean preLoad) {

        // A reset happens only when both regions are known and their ids differ. With a stored id
        // of 3 and a current id of 5, the header is reset. If the list view is not the container,
        // currentRegion is updated, the map camera is moved and the method returns without
        // reloading.
        if (currentRegion != null && AppState.region != null && !Integer.valueOf(currentRegion.getId()).equals(AppState.region.getId())) {
            resetHeader();
            //如果当前是地图样式，不刷新
            if (listContainer != listView) {
                currentRegion = AppState.region;
                mapView.updateMapCamera(preLoad);
                return;
            }
        }
        currentRegion = AppState.region;
        if (listContainer == listView) {
            FilterViewModel viewModel = listView.filterViewModel;
            if (viewModel != null) {
                PageViewModel listPage = listView.browseViewModel;
                if (listPage != null) {
                    // The list's page reloads with a request built from a snapshot of the current
                    // filters. This requires listView's view models to be bound, which
                    // onViewCreated does.
                    listPage.refresh(viewModel.buildRequest(viewModel.snapshotFilters(), false));
                }

                {
                    // 【UI 状态】同步 header 关键字
                    String q = "";
                    if (viewModel.header != null && viewModel.header.keyword != null) {
                        q = viewModel.header.keyword;
                    }
                    // Only an empty keyword falls back to "search" here, so a keyword of spaces
                    // passes through unchanged. The branch further down treats a blank keyword as
                    // absent.
                    if (q.isEmpty()) {
                        q = "search";
                    }
                    // 顶部广告
                    PageViewModel vm = listView.restaurantViewModel;
                    if (vm != null) {
                        DCRegionModel r = AppState.region;
                        String keyword = r != null ? r.getKeyword() : null;
                        // Top ads are refreshed only when the current region exists and has a
                        // keyword. Otherwise the previous ads stay.
                        if (keyword != null) {
                            AdvertisementQuery param = new AdvertisementQuery();
                            param.keyword = q;
                            param.region = keyword;
                            vm.refresh(param);
                        }
                    }

                    // With any active filter, the restaurant results are emptied, and lastQuery
                    // and loading2 are reset, instead of running a search. Without filters, it
                    // searches by the header keyword, or "search" when that keyword is missing or
                    // blank.
                    if (viewModel.hasActiveFilters()) {
                        RestaurantAdsViewModel listViewModel = listView.restaurantViewModel;
                        if (listViewModel != null) {
                            listViewModel.lastQuery = null;
                            listViewModel.loading2 = false;
                            listViewModel.results.setValue(new ArrayList<>());
                        }
                    } else {
                        String search = "search";
                        if (viewModel.header != null) {
                            if (viewModel.header.keyword != null) {
                                search = StringUtils.isBlank(viewModel.header.keyword) ? search : viewModel.header.keyword;
                            }
                        }
                        RestaurantAdsViewModel listViewModel = listView.restaurantViewModel;
                        if (listViewModel != null) {
                            listViewModel.search(search, null);
                        }
                    }

                    // 底部推荐
                    vm = listView.listViewModel;
                    if (vm != null) {
                        DCRegionModel r = AppState.region;
                        String keyword = r != null ? r.getKeyword() : null;
                        if (keyword != null) {
                            RestaurantAdsQuery param = new RestaurantAdsQuery();
                            param.keyword = q;
                            param.region = keyword;
                            vm.refresh(param);
                        }
                    }

                }


            }

        } else {
            // Any container other than the list view reloads restaurants through the map.
            mapView.loadRestaurants(preLoad, true);
        }
    }

    /**
     * Both restaurant model types open DCRestaurantFragment by id under the same tag. An
     * advertisement with an href shows the HUD and asks regionViewModel for the deep link, whose
     * alerts and events are observed in onViewCreated. Any other item, or an advertisement without
     * an href, does nothing.
     */
    public final void openItem(Object item) {
        if (item instanceof DCRestaurantV2Model) {
            replaceFragment(DCRestaurantFragment.newInstance(((DCRestaurantV2Model) item).getId()), "DCRestaurantFragment", Boolean.TRUE);
            return;
        }
        if (item instanceof DCRestaurantModel) {
            replaceFragment(DCRestaurantFragment.newInstance(((DCRestaurantModel) item).getId()), "DCRestaurantFragment", Boolean.TRUE);
            return;
        }
        if (item instanceof DCAdvertisementModel) {
            DCAdvertisementModel model = (DCAdvertisementModel) item;
            if (model.getHref() != null) {
                showHud(true);
                this.regionViewModel.fetchDeepLink(null, model.getHref());
            }
            return;
        }
    }


    /**
     * Clears the filters, the header query and the header's state in the view model, the filter
     * page and the header view. It touches headerView and filterPage, so the view must already be
     * created.
     */
    public final void resetHeader() {
        filterViewModel.clearFilters();
        filterViewModel.header = null;
        headerView.locationButton.setButtonText(ViewExtensionsKt.getViewString(headerView, R.string.set_button_text));
        headerView.clearButton.setVisibility(View.GONE);
        headerView.locationButton.setActivated(false);

        filterPage.clearAllFilters();
        headerView.setSearchQuery(null);
        headerView.clearState();
        headerBar = null;
    }

    @Override
    public final void reportError(Object item, String key) {
        // Only the restaurant click key opens an item. Every other key is ignored.
        if ("common_restaurant_click".equals(key)) {
            openItem(item);
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created for its side effects, but the view returned here is rootView70.
        super.createContentView(inflater, container, savedInstanceState);

        // Inflation and wiring run only the first time. Later calls reuse the same view and the
        // callbacks already attached to it.
        if (rootView70 == null) {
            rootView70 = inflater.inflate(R.layout.layout_dcbrowse_list_fragment, container, false);
            headerView = rootView70.findViewById(R.id.list_header);
            headerView.setOnRefreshListener(new BrowseListRunnable(this, 5));
            headerView.setOnMapClickListener(new BrowseListRunnable(this, 6));
            headerView.setSearchQueryOnClickListener(new BrowseListRunnable(this, 7));
            headerView.setSearchQuery(headerBar);
            // The clear button drops the keyword, as resetHeader drops the query, and reloads.
            headerView.onDismiss = () -> {
                headerBar = null;
                filterViewModel.header = null;
                headerView.setSearchQuery(null);
                updateHeader(false);
            };


            // The search button is hidden on the initial navigation. onStart gives it a click
            // listener only in the other case.
            this.rootView70.findViewById(R.id.btn_search).setVisibility(isInitialNavigation ? View.GONE : View.VISIBLE);

            listView = rootView70.findViewById(R.id.list_view);
            // listContainer is pointed at the list view, so updateHeader takes the list path until
            // it points elsewhere.
            listContainer = listView;
            listView.setOnRefreshCallback(new RatingPopupAction(2, new BrowseListRunnable(this, 0)));

            mapView = rootView70.findViewById(R.id.map_view);
            // Passes the saved state to the map so the state saved in onSaveInstanceState can be
            // restored.
            mapView.onCreate(savedInstanceState);
            mapView.setOnRefreshCallback(new RatingPopupAction(2, new BrowseListRunnable(this, 0)));
            mapView.setOnItemClickCallback(new ConsumerFunction(new BrowseListConsumer(0, this)));
            mapView.setPageContext(this);
            mapView.setOnResetCallback(new ConsumerFunction(new BrowseListConsumer(1, this)));

            filterPage = rootView70.findViewById(R.id.filter_view);
            filterPage.onFilterPageCloseListener = new BrowseListConsumer(2, this);
            headerView.setLinkViewFilterPage(filterPage);
            filterPage.setOnVisibilityChangeListener(new BrowseListRunnable(this, 1));
            filterPage.setInitialNavigation(isInitialNavigation);
            // filterViewModel and filterCheckViewModel come from onCreate, which runs before this.
            // The filter page, header, list and map all share the same filterViewModel, so a
            // filter set in one is seen by all.
            filterPage.filterViewModel = filterViewModel;
            filterPage.filterCheckViewModel = filterCheckViewModel;
            headerView.setFilterViewModel(filterViewModel);

        } else {
            // A View can have only one parent, and adding one that already has a parent throws
            // IllegalStateException. The cached view is therefore detached before it is returned
            // again.
            if (rootView70.getParent() != null) {
                ((ViewGroup) rootView70.getParent()).removeView(rootView70);
            }
        }
        return rootView70;
    }

    @Override
    public final void onLoadData() {
        updateHeader(false);
    }

    @Override
    public final void onReady() {
        // Unlike onLoadData, onReady reloads the filter choices before reloading the results.
        filterPage.loadFilterCollection();
        updateHeader(false);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeepLinkHelper helper = new DeepLinkHelper(AppState.application, disposablesForHandles);

        // View models from requireActivity() are shared with other fragments of the same activity
        // and outlive this one. Those from this are scoped to this fragment.
        restaurantViewModel = new ViewModelProvider(requireActivity(), new DeepLinkBaseViewModelFactory(helper)).get(DeepLinkViewModelBase.class);
        regionViewModel = new ViewModelProvider(this, new DeepLinkViewModelFactory(helper)).get(DeepLinkViewModel.class);

        //共享map filterViewModel
        BrowseDataSource browseSource = new BrowseDataSource(AppState.application,disposablesForHandles);
        BrowseViewModelFactory browseDataFactory = new BrowseViewModelFactory(browseSource);
        listHandle = new ViewModelProvider(this, browseDataFactory).get(BrowseViewModel.class);
        // One factory and data source back the list, map, filter, filter-check, advertisement and
        // city-count view models, so they share disposablesForHandles.
        mapHandle = new ViewModelProvider(this, browseDataFactory).get(BrowseViewModel2.class);

        filterViewModel = new ViewModelProvider(this, browseDataFactory).get(FilterViewModel.class);
        // Carries in any search query set on headerBar before the fragment was created.
        filterViewModel.header = headerBar;

        RepositoryHolder repository = new RepositoryHolder(AppState.application,disposablesForHandles);
        ViewModelFactory restaurantDataFactory = new ViewModelFactory(repository);
        restaurantListViewModel = new ViewModelProvider(this, restaurantDataFactory).get(RestaurantAdsViewModel.class);
        restaurantMapViewModel = new ViewModelProvider(this, restaurantDataFactory).get(RestaurantAdsViewModel2.class);

        filterCheckViewModel = new ViewModelProvider(this, browseDataFactory).get(FilterCheckViewModel.class);
        advertisementHandle = new ViewModelProvider(this, browseDataFactory).get(BrowseViewModel3.class);
        userViewModel = new ViewModelProvider(requireActivity(), new RegionViewModelFactory(ApiClient.getInstance(requireContext()))).get(RegionViewModel2.class);

        cityCountViewModel = new ViewModelProvider(this, browseDataFactory).get(CityCountViewModel.class);

        headerViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);

        onDataChangedListener = new DeepLinkStateObserver(this,1);

    }

    @Override
    public final void onStart() {
        super.onStart();

        // Posted again on every start, with a one-second delay.
        AppUtils2.getMainHandler().postDelayed(new BrowseListRunnable(this, 4), 1000);


        //不是首页 在 tabbar不显示
        if (!isInitialNavigation)
        {
            rootView70.findViewById(R.id.btn_search).setOnClickListener(new ClickDispatcher(9, this));

        }

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Location is requested only when no coordinates are cached yet.
        if (CurrentLocation.latitude == null || CurrentLocation.longitude == null) {
            LocationHelper.requestLocation(getActivity());
        }

        // Observers tied to getViewLifecycleOwner() are removed by LiveData when the view is
        // destroyed, so each new view gets a fresh set without duplicates.
        headerViewModel.liveData.observe(getViewLifecycleOwner(), onDataChangedListener);
        restaurantViewModel.alerts.observe(getViewLifecycleOwner(), new DeepLinkStateObserver(this,0));
        regionViewModel.alerts.observe(getViewLifecycleOwner(), new DeepLinkStateObserver(this,2));
        regionViewModel.events.observe(getViewLifecycleOwner(), new DeepLinkStateObserver(this,3));
        restaurantViewModel.loading.observe(getViewLifecycleOwner(), new DeepLinkStateObserver(this,4));

        // 筛选页面数据绑定
        BrowseFilterPageView filterView = filterPage;
        LifecycleOwner filterOwner = getViewLifecycleOwner();
        PageViewModel primaryPage = filterView.filterViewModel;
        // The filter page's view models may be unset, and each binding is skipped if so.
        if (primaryPage != null) {
            primaryPage.liveData.observe(filterOwner, new BrowseFilterObserver(filterView, 0));
        }
        PageViewModel secondaryPage = filterView.filterCheckViewModel;
        if (secondaryPage != null) {
            secondaryPage.liveData.observe(filterOwner, new BrowseFilterObserver(filterView, 1));
        }
        // 头部视图数据绑定
        HeaderView header = headerView;
        LifecycleOwner headerOwner = getViewLifecycleOwner();
        PageViewModel headerPage = header.pageViewModel;
        if (headerPage != null) {
            headerPage.liveData.observe(headerOwner, new BrowseFilterObserver(header, 2));
        }
        // listView and mapView receive the same filterViewModel, which keeps the list and map
        // filters in step.
        listView.bindBrowseViewModel(listHandle, filterViewModel, getViewLifecycleOwner());
        listView.bindRestaurantViewModel(restaurantListViewModel, getViewLifecycleOwner());
        listView.bindListViewModel(restaurantMapViewModel, getViewLifecycleOwner());
        mapView.bindViewModels(mapHandle, filterViewModel, advertisementHandle, userViewModel, cityCountViewModel, getViewLifecycleOwner());

        //埋点
        if (AppState.homeTab == TabType.browse.id() && AppUtils.getTopFragment() != null && AppUtils.getTopFragment() instanceof DCBrowseListFragment)
        {
            MatomoTracker tracker = MatomoTracker.getInstance();
            AnalyticsEvent screenBrowse = AnalyticsEvent.screenBrowse;
            AdapterUtils.applyId(screenBrowse, tracker, "DCBrowseListFragment").trackScreen(screenBrowse.id());
        }

        // Ends view setup by queuing the debounced refresh.
        scheduleRefresh();
    }

    public final void restoreFilterPage() {
        // On the initial navigation, the tab bar changes only while the browse tab is active and
        // this fragment is on top. It is hidden while the filter page shows and shown otherwise.
        // In any other navigation it is always hidden.
        if (isInitialNavigation) {
            if (AppState.homeTab == TabType.browse.id() && AppUtils.getTopFragment() != null && AppUtils.getTopFragment() instanceof DCBrowseListFragment) {
                if (filterPage.getVisibility() == View.VISIBLE) {
                    hideMainTabBar(); // 页面显示时隐藏 tab bar
                } else {
                    showMainTabBar(); // 页面隐藏时，只在特定 tab 显示
                }
            }
        } else {
            hideMainTabBar();
        }
    }


    /**
     * Debounces refreshes: each call cancels the pending run and posts it 200 ms later. Calls at 0
     * ms and 150 ms lead to a single run at 350 ms.
     */
    public final void scheduleRefresh() {
        AppUtils2.getMainHandler().removeCallbacks(pendingRefresh);
        AppUtils2.getMainHandler().postDelayed(pendingRefresh, 200);
    }

    /**
     * A single Runnable is needed so removeCallbacks can match and cancel the one already posted.
     */
    public final BrowseListRunnable pendingRefresh = new BrowseListRunnable(this, 3);


    @Override
    public final void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

        // onStop leaves disposables34 disposed, and a disposed composite disposes anything added
        // to it at once, so a new one is made here.
        if (disposables34 == null || disposables34.isDisposed()) {
            disposables34 = new CompositeDisposable();
        }

        if (isInitialNavigation && AppState.homeTab == TabType.browse.id()) {

            setStatusBarColor2(R.color.color_set_status_bar_color, false, false);
        }
        // Runs on every resume, so the tab bar matches the filter page's visibility after
        // returning to this screen.
        restoreFilterPage();

    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables34 != null && !disposables34.isDisposed()) {
            disposables34.dispose();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map write its state into the bundle that onCreate later passes back through
        // createContentView.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mapView != null) {
            mapView.onStop();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Removes explicitly the observer kept in onDataChangedListener.
        if (headerViewModel != null) {
            if (headerViewModel.liveData != null) {
                if (onDataChangedListener != null) {
                    headerViewModel.liveData.removeObserver(onDataChangedListener);
                }
            }
        }

        // 清空View资源
        if (rootView70 != null && rootView70.getParent() != null) {
            ((ViewGroup) rootView70.getParent()).removeView(rootView70);
        }
    }

    //清空历史数据并重置view
    @Override
    public final void onPreload() {

        // Calls resetHeader, so it needs headerView, filterPage and filterViewModel to exist.
        resetHeader();
    }
}
