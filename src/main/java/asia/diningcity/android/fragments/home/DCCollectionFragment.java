/*
 * Shows one collection, of restaurants or of deals depending on contentType, as a paged and
 * filterable list with advertisement rows, under a header that reflects the chosen date, seats,
 * sort order, cuisines and tags. createContentView builds the view only once and reuses it when
 * the view is created again; onReady fills the date and seat options, and onLoadData then requests
 * the filter collection, the pinned ads and the collection itself. The paging fields page, hasMore
 * and loadingMore are shared by onActionClicked, loadMore and requestCollectionItems, and
 * resetList clears them and asks for page 1 again after any filter change. applyFilterSelection
 * stores dialog results and copies the chosen values into selectedTags, which updateHeader passes
 * to the header view. Booking a timeslot needs a logged-in member; otherwise the target and
 * timeslot are kept and replayed in onResume once the reservation flow returns here.
 */
package asia.diningcity.android.fragments.home;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsUtils;
import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.ContentType2;
import app.enums.ExploreSection;
import app.enums.SearchEntryType;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import callbacks.ItemClickCallback;
import app.rx.android.SchedulerHolder;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.HomeCollectionAdapter2;
import asia.diningcity.android.adapters.ItemViewHolder;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.DCCollectionHeaderView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.rest.RetrofitClient;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.DeepLinkBaseViewModelFactory;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelBase;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.RegionViewModel;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import maps.MapUtils;

public class DCCollectionFragment extends DCBaseFragment implements ItemClickCallback, ItemViewHolder.ItemCallback, HomeCollectionAdapter2.Callback2, ActionViewHolder.ActionListener {

    private static final String TAG = "DCCollectionFragment";
    private static final String FILTER_DIALOG_TAG = "DCCollectionBaseFilterSortingDialogFragment";
    /**
     * Number of results asked for per page by requestCollectionItems.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Restaurant or deal item and timeslot kept while the user is sent to log in; onResume replays
     * them through onTimeslotSelected and that method clears them once a booking request is sent.
     */
    public Object pendingTarget;
    public DCTimeslotNewModel pendingTimeslot;

    public View rootView = null;
    public RecyclerView recyclerView = null;
    public EditText searchInput;
    public SwipeRefreshLayout swipeRefresh = null;
    public DCLinearLayoutManager layoutManager = null;
    public HomeCollectionAdapter2 adapter = null;
    public ImageView clearButton;
    public Toolbar toolbar;
    public LinearLayout filterLayout, clearLayout;
    public LinearLayout searchLayout;
    public TextView emptyText;
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity, while
     * filterViewModel is scoped to this fragment alone.
     */
    public DeepLinkViewModelBase listViewModel;
    public DeepLinkViewModel filterViewModel;
    public RegionViewModel userViewModel;
    public DeepLinkHelper repository;
    public DCCollectionHeaderView headerView;
    public Observer locationObserver;

    public Integer collectionId = 0;
    public ContentType2 contentType;
    public ExploreSection listMode;
    public SearchEntryType filterType;

    public DiningCityRestClient browseService;
    public ApiClient collectionService;

    public DCCollectionModel collectionModel;
    public List sectionItems;
    public List headerItems;
    public ArrayList browseItems;
    public ArrayList dealItemsList = new ArrayList<>();
    public ArrayList advertisements;
    public ArrayList advertisementItems;
    public DCFilterCollectionModel filterModel;

    // Keys are "<adId>-<position>"; an ad is tracked once per position.
    public final HashSet exposedAds = new HashSet<>();

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page counter for collection item requests: 0 means nothing has been requested yet, and
     * onActionClicked raises it to 1 before the first request, because requestCollectionItems
     * rejects page 0.
     */
    public Integer page = 0;
    /**
     * hasMore gates onActionClicked and is copied into the adapter; loadingMore stops a second
     * page request from starting while one is running.
     */
    public Boolean hasMore = true;
    public Boolean loadingMore = false;
    public Boolean initialFlag = false;

    public String keyword;
    public ArrayList selectedTags = new ArrayList();
    public List filterList = new ArrayList();
    public List cuisineList = new ArrayList();
    public List tagFilters = new ArrayList();

    public String date;
    public Integer seats;
    public DCSortModel sortOrder;
    public final ArrayList dateOptions = new ArrayList();
    public final ArrayList seatOptions = new ArrayList();

    /**
     * Set while a filtered reset has already cleared the header items, so repeated resetList calls
     * with active filters clear them only once; a reset without filters sets it back to false.
     */
    public boolean loading = false;
    /**
     * Grows by one on each requestFirstPage call, so every pinned-ad request carries a higher
     * number than all earlier ones.
     */
    public int requestSeq = 0;

    // Entry source reported with the analytics events.
    public String source;

    /**
     * Fields are set directly rather than through arguments, so they hold only for this instance
     * and are not restored if the system recreates the fragment.
     */
    public static DCCollectionFragment newInstance(ContentType2 contentType, ExploreSection mode, Integer collectionId, String source) {
        DCCollectionFragment fragment = new DCCollectionFragment();
        fragment.collectionId = collectionId;
        fragment.listMode = mode;
        fragment.contentType = contentType;
        fragment.source = source;
        return fragment;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only when rootView is still null; a later call reuses the
        // same view tree and keeps its list, adapter and loaded data.
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_fragment_collection, container, false);
            CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.collection_layout);
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.header_layout);

            toolbar = rootView.findViewById(R.id.toolbar);
            // The toolbar becomes the action bar only inside MainActivity; there the up button is
            // shown and its icon is tinted dc_dark_400 with SRC_ATOP so the whole icon takes that
            // colour.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setSupportActionBar(toolbar);
                if (((MainActivity) getActivity()).getSupportActionBar() != null) {
                    ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
                final Drawable drawable = getActivity().getDrawable(R.drawable.home_more_tabbar_more_icon);
                if (drawable != null) {
                    int color = getActivity().getColor(R.color.dc_dark_400);
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ((MainActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
                }
            }
            // Clears any navigation click listener on the toolbar; onStart posts
            // ToolbarNavigationSetup to run later.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            headerView = rootView.findViewById(R.id.header);

            ImageView imageView = rootView.findViewById(R.id.image_view);
            TextView nameText = rootView.findViewById(R.id.text_header);
            filterLayout = rootView.findViewById(R.id.filter_layout);
            filterLayout.setOnClickListener(new CollectionMapClickListener(this));

            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(R.id.toolbar_layout);

            swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
            swipeRefresh.setOnRefreshListener(new CollectionRefreshListener(this));
            // Configure the refreshing colors
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Pull-to-refresh is turned off, so the refresh listener only runs if something
            // enables the layout again.
            swipeRefresh.setEnabled(false);

            recyclerView = rootView.findViewById(R.id.list_view);
            searchLayout = rootView.findViewById(R.id.search_layout);

            LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
            clearLayout = rootView.findViewById(R.id.clear_layout);
            emptyText = rootView.findViewById(R.id.empty_text);
            emptyText.setText(R.string.search_keyword_hint);
            // setTextSize with one float argument uses scaled pixels, so this is 10sp.
            emptyText.setTextSize(10.0f);
            ImageView searchIcon = rootView.findViewById(R.id.search_icon);
            searchInput = rootView.findViewById(R.id.outlined_textfield);
            clearButton = rootView.findViewById(R.id.clear_button);
            searchLayout.setOnClickListener(new SearchClickListener(this));

            clearButton.setOnClickListener(new ClearTextClickListener(this));

            searchInput.setOnKeyListener(new SearchKeyListener(this));
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
            searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

            // Every list the adapter reads is created here before any request starts, because the
            // reply handlers and updateAdapter fill and hand over these same list objects.
            browseItems = new ArrayList<>();
            dealItemsList = new ArrayList<>();
            sectionItems = new ArrayList<>();
            headerItems = new ArrayList<>();
            advertisements = new ArrayList<>();
            advertisementItems = new ArrayList<>();
            browseService = DiningCityRestClient.getInstance(getContext());
            collectionService = ApiClient.getInstance(getContext());
            RetrofitClient.getInstance(getContext());

            filterLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);

            // View models are fetched before onReady and onLoadData because the requests started
            // there are added to disposables, which the DeepLinkHelper repository also holds.
            sessionViewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            locationObserver = new CollectionLocationObserver(this);
            repository = new DeepLinkHelper(AppState.application, disposables);
            DeepLinkBaseViewModelFactory factory1 = new DeepLinkBaseViewModelFactory(repository);
            listViewModel = new ViewModelProvider(requireActivity(), factory1).get(DeepLinkViewModelBase.class);
            DeepLinkViewModelFactory factory2 = new DeepLinkViewModelFactory(repository);
            filterViewModel = new ViewModelProvider(this, factory2).get(DeepLinkViewModel.class);
            userViewModel = new ViewModelProvider(requireActivity()).get(RegionViewModel.class);

            // onReady must run first so dateOptions and seatOptions exist before any filter dialog
            // can be opened.
            onReady();

            onLoadData();
        }
        else {
            // On reuse the old view may still be attached to a previous container; it has to be
            // detached before it is returned, or adding it to the new container fails.
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        Log.i(TAG, "XXXXXXXXX-START-MESSAGE => DCCollectionFragment");
        // Observers are registered on every call, including reuse, because they are bound to the
        // view lifecycle owner and are removed when the previous view is destroyed.
        sessionViewModel.liveData.observe(getViewLifecycleOwner(), locationObserver);
        listViewModel.alerts.observe(getViewLifecycleOwner(), new DeepLinkObserver(this));
        filterViewModel.alerts.observe(getViewLifecycleOwner(), new CollectionDeepLinkObserver(this));
        filterViewModel.events.observe(getViewLifecycleOwner(), new WebLinkObserver(this));
        userViewModel.region.observe(getViewLifecycleOwner(), new RegionObserver(this));

        return rootView;
    }

    @Override
    public final void onLoadData() {
        // When no region is stored, the fixed id 31 is used for the filter collection request.
        DCRegionModel region = PreferenceUtils.getCurrentRegion(getContext());
        int regionId = 31;
        if (region != null) {
            regionId = region.getId();
        }

        // The filter collection holds the sort orders, distances and price ranges that
        // showSortingDialog and requestCollectionItems read by index.
        io.reactivex.rxjava3.disposables.Disposable filterObserver = collectionService.getFilterCollection(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new FilterCollectionObserver(this));
        disposables.add(filterObserver);

        requestFirstPage();

        // Reset impression-dedupe set + paging state on every collection load.
        exposedAds.clear();
        browseItems.clear();
        dealItemsList.clear();
        page = 0;
        hasMore = true;
        loadingMore = false;

        // Deals load only with a non-zero id: browse mode fetches the browse deal details,
        // collections mode fetches the collection, and other modes fetch nothing. Any other
        // content type always goes to requestCollection, which itself skips a null id.
        if (contentType == ContentType2.deal) {
            int identifier = collectionId;
            if (identifier != 0) {
                switch(listMode) {
                    case browse:
                        browseService.fetchBrowseDealInformation(collectionId, new CollectionLoadCallback(this, identifier));
                        break;
                    case collections:
                        requestCollection(collectionId);
                        break;
                    default:

                        break;
                }
            }
        }
        else {
            requestCollection(collectionId);
        }
    }

    @Override
    public final void onReady() {
        // Builds 43 date options: today with id 1, then the next 42 days, six weeks, with ids 2 to
        // 43, all as yyyy-MM-dd strings.
        Date currentDate = new Date();
        int offset = 1;
        int dateSize = 7 * 6;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);

        dateOptions.clear();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateFormat.format(currentDate);
        DCFilterBaseModel item = new DCFilterBaseModel(offset++, dateString, null, null, false);
        dateOptions.add(item);

        for (int i = 0; i < dateSize; i++) {
            try {
                // Raising DAY_OF_YEAR by one on a lenient Calendar rolls into the next year, so
                // the list stays in order across 31 December.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                dateString = dateFormat.format(calendar.getTime());
                item = new DCFilterBaseModel(i + 2, dateString, null, null, false);
                dateOptions.add(item);
            } catch (Exception e) {
                e.printStackTrace();

                break;
            }
        }

        seatOptions.clear();
        // Seat options run from 1 to 8 with ids equal to the count; 1 takes the singular seat
        // title, and 2 to 8 take the plural.
        for (int i = 1; i < 9; i++) {
            String name = String.format("%d %s", i, getString(i == 1 ? R.string.seat_title : R.string.seats_title));
            item = new DCFilterBaseModel(i, name, null, null, false);
            seatOptions.add(item);
        }
    }

    @Override
    public final void onDestroyView() {
        // Detaching the kept view here lets createContentView hand the same view to a new
        // container next time.
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MatomoTracker tracker = MatomoTracker.getInstance();
        // The screen event is named from the collection id, for example "id: 42" for collection
        // 42.
        String name = String.format("id: %d", collectionId);
        AnalyticsEvent event = AnalyticsEvent.screenCollection;

        AdapterUtils.applyId(event, tracker, "DCCollectionFragment").trackEvent(event.id(), AnalyticsEvent.screenView.id(), name, null);

        // The page-view event is sent only when the mode is collections or was never set; browse
        // mode skips it.
        if (listMode == null || listMode == ExploreSection.collections) {
            Integer collectionId = this.collectionId;
            String source = this.source;
            LinkedHashMap params = MapUtils.toLinkedHashMap(AnalyticsUtils.defaultParams());
            AnalyticsUtils.putInt(params, "collection_id", collectionId);
            AnalyticsUtils.putString(params, "source", source);
            AnalyticsUtils.track(params, "dc_collection_list_page_view");
        }

        // A new bag is made here if this one is disposed, so requests started after resuming are
        // collected.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // filterLayout is created in createContentView, so onResume must not run before the view
        // exists.
        filterLayout.setClickable(true);

        hideMainTabBar();

        // The replay happens only when a member is now logged in, this fragment was stored as
        // current, and the stored class is DCMakeReservationFragment, which is what
        // onTimeslotSelected stores before asking for login.
        if (AppState.member != null) {
            if (AppState.currentFragment != null && AppState.currentFragment.equals(this)) {
                if (AppState.previousFragmentClass != null && AppState.previousFragmentClass.equals(DCMakeReservationFragment.class)) {
                    onTimeslotSelected(pendingTarget, pendingTimeslot);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs ToolbarNavigationSetup on the main thread 500 ms after start.
        handler.postDelayed(new ToolbarNavigationSetup(this), 500L);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Disposing on destroy cancels the requests that are still pending. The repository holds
        // this bag, so it is not disposed while the fragment can come back.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public final boolean hasTagSelected() {
        // Returns true as soon as any tag in any section of tagFilters is selected; the list must
        // hold DCFilterModel objects or the cast throws.
        for (Object object : tagFilters) {
            for (CFTagViewGroup.TagModel star : ((DCFilterModel)object).getTags()) {
                if (star.getSelected()) {

                    return true;
                }
            }
        }

        return false;
    }

    public final boolean hasCuisineSelected() {
        // Same check for cuisines: true when any cuisine in any DCCuisineCategoryModel of
        // cuisineList is selected.
        for (Object object : cuisineList) {
            for (DCCuisineModel cuisine : ((DCCuisineCategoryModel)object).getCuisines()) {
                if (cuisine.getSelected()) {

                    return true;
                }
            }
        }

        return false;
    }

    public final boolean hasFilterTagSelected() {
        // Same check over the general filter sections held in filterList.
        for (Object object : filterList) {
            for (CFTagViewGroup.TagModel star : ((DCFilterModel)object).getTags()) {
                if (star.getSelected()) {

                    return true;
                }
            }
        }

        return false;
    }

    public static void updateHeader(DCCollectionFragment fragment) {
        // Skipped until the fragment is attached and the collection has loaded, because bind needs
        // the model and the string lookups in the selection checks need a context.
        if (!fragment.isAdded() || fragment.getContext() == null || fragment.collectionModel == null) {
            return;
        }

        // Date counts as set only when non-empty, and seats only when non-null and not 0.
        fragment.headerView.bind(fragment.collectionModel, fragment.date != null && !fragment.date.isEmpty(), fragment.seats != null && fragment.seats != 0, fragment.sortOrder, fragment.hasTagSelected(), fragment.hasCuisineSelected(), fragment.hasFilterTagSelected(), fragment.selectedTags, new TagSelectionListener(fragment));
    }

    /**
     * Advertisement requests need the fragment attached and a region with a keyword; without them
     * nothing is requested.
     */
    public static void requestAdvertisements(DCCollectionFragment fragment, int collectionId) {
        if (!fragment.isAdded()) {
            return;
        }

        if (AppState.region == null || AppState.region.getKeyword() == null) {
            return;
        }

        if (fragment.contentType == ContentType2.deal) {
            ApiClient client = fragment.collectionService;
            // Headers and params are fields of the client that requestCollection also fills, so
            // they are reset before this request adds the version header and collection_id.
            client.resetRequest();
            client.headers.put("Accept-version", 2);
            client.params.put("collection_id", collectionId);
            io.reactivex.rxjava3.disposables.Disposable observer = client.service.getDealAdsRx(client.headers, client.params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new CollectionAdsSubscriber(fragment, collectionId));
            fragment.disposables.add(observer);
        }
        else {
            // Non-deal collections fetch their advertisements by collection id and region keyword
            // instead.
            String regionKeyword = AppState.region.getKeyword();
            io.reactivex.rxjava3.disposables.Disposable observer = fragment.collectionService.getCollectionAdvertisements(collectionId, regionKeyword, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new CollectionMapSubscriber(fragment, collectionId));
            fragment.disposables.add(observer);
        }
    }

    public static void requestBrowseAdvertisements(DCCollectionFragment fragment, int collectionId) {
        // Browse advertisements need a context, a non-zero id and a region keyword; the id is sent
        // as a string.
        if (fragment.getContext() != null && collectionId != 0 && AppState.region != null && AppState.region.getKeyword() != null) {
            fragment.browseService.fetchAdvertisements(String.valueOf(collectionId), AppState.region.getKeyword(), new CollectionDataCallback(fragment, collectionId));
        }
    }

    public final void loadMore(int itemID) {
        // Id 0 or a negative page stops loading.
        if (itemID == 0 || page < 0) {
            return;
        }

        // Collections mode relies on requestCollectionItems for its own loadingMore guard; browse
        // mode checks and sets the flag here before fetching the current page. Other modes load
        // nothing.
        switch(listMode) {
            case collections:
                requestCollectionItems(itemID);
                break;
            case browse:
                if (loadingMore) {
                    return;
                }
                loadingMore = true;
                browseService.fetchBrowseDeals(itemID, page, new CollectionListCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActionClicked() {
        // Runs only when more results exist and no page request is in flight, so a second tap
        // while loading does not skip a page.
        if (!hasMore || loadingMore) {

            return;
        }

        // The page is raised before the request, so after a reset the first request asks for page
        // 1, and each later call asks for the next page.
        page += 1;

        if (contentType == ContentType2.deal) {
            loadMore(collectionId);
        }
        else {
            requestCollectionItems(collectionId);
        }
    }

    public final void requestCollection(Integer identifier) {
        if (getContext() == null || identifier == null) {

            return;
        }

        ApiClient client = collectionService;
        // Clears the shared request state left by earlier calls, then asks for API version 2.
        client.resetRequest();
        client.headers.put("Accept-version", 2);
        io.reactivex.rxjava3.disposables.Disposable observer = client.service.getCollectionRx(identifier, client.headers, client.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CollectionObserver(this, identifier));
        disposables.add(observer);
    }

    public final void requestCollectionItems(int collectionId) {
        // Page 0 is rejected, so the first items request always comes through onActionClicked,
        // which raises the page first.
        if (getContext() == null || collectionId == 0 || page <= 0) {

            return;
        }

        if (loadingMore) {
            return;
        }

        // Set before the request starts; it is cleared in resetList and onLoadData, and the reply
        // handler in CollectionItemsObserver is expected to clear it too.
        loadingMore = true;

        // Collects the ids of every selected cuisine across all categories, as strings.
        List<String> cuisineIDs = new ArrayList<>();
        for (Object object : cuisineList) {
            for (DCCuisineModel cuisine : ((DCCuisineCategoryModel)object).getCuisines()) {
                if (cuisine.getSelected()) {
                    cuisineIDs.add(cuisine.id.toString());
                }
            }
        }

        List<String> kindIDs = new ArrayList<>();
        List<String> starIDs = new ArrayList<>();
        DCFilterModel filter;
        // tagFilters sections are told apart by comparing their names with localized string
        // resources: the star section gives star ids and the restaurant section gives kind ids;
        // other sections are ignored here.
        for(int i = 0; i < tagFilters.size(); i++) {
            filter = (DCFilterModel) tagFilters.get(i);
            if (filter.getSectionName().equals(getString(R.string.star_section_title))) {
                for (CFTagViewGroup.TagModel star : filter.getTags()) {
                    if (star.getSelected()) {
                        starIDs.add(star.getTagId().toString());
                    }
                }
            }
            else if (filter.getSectionName().equals(getString(R.string.restaurant_section_title))) {
                for (CFTagViewGroup.TagModel kind : filter.getTags()) {
                    if (kind.getSelected()) {
                        kindIDs.add(kind.getTagId().toString());
                    }
                }
            }
        }

        Double lat = CurrentLocation.latitude;
        Double lon = CurrentLocation.longitude;

        List<String> nameIDs = new ArrayList<>();
        List<String> locationIDs = new ArrayList<>();
        List<Integer> priceValues = new ArrayList<>();
        String distanceValue = "";
        // Distance and price map a tag's position to the same position in filterModel's distances
        // and price ranges, so filterModel must be loaded and its lists must be in the same order
        // as the tags. For example, if the third price tag is selected, the start and end of the
        // third price range are sent. Only the first selected tag of each section counts.
        if (filterList.size() > 0) {
            for (Object object : filterList) {
                filter = (DCFilterModel) object;
                if (filter.getSectionName().equals(getString(R.string.distance_section_title))) {
                    int i = 0;
                    for (CFTagViewGroup.TagModel distance : filter.getTags()) {
                        if (distance.getSelected()) {
                            distanceValue = String.valueOf(filterModel.getDistances().get(i));

                            break;
                        }

                        i++;
                    }
                }
                else if (filter.getSectionName().equals(getString(R.string.price_section_title))) {
                    int i = 0;
                    for (CFTagViewGroup.TagModel price : filter.getTags()) {
                        if (price.getSelected()) {
                            priceValues.add(filterModel.getPriceRanges().get(i).getStartPrice());
                            priceValues.add(filterModel.getPriceRanges().get(i).getEndPrice());

                            break;
                        }

                        i++;
                    }
                }
                else if (filter.getSectionName().equals(getString(R.string.area_section_title))) {
                    for (CFTagViewGroup.TagModel name : filter.getTags()) {
                        if (name.getSelected()) {
                            locationIDs.add(name.getTagId().toString());
                        }
                    }
                }
                else if (filter.getSectionName().equals(getString(R.string.landmark_section_title))) {
                    for (CFTagViewGroup.TagModel name : filter.getTags()) {
                        if (name.getSelected()) {
                            nameIDs.add(name.getTagId().toString());
                        }
                    }
                }
            }
        }

        // A missing sort order is sent as null.
        String sortingName = sortOrder == null ? null : sortOrder.getValue();

        // Each page holds PAGE_SIZE results and is filtered by the current location, date, seats,
        // all id lists and the keyword.
        io.reactivex.rxjava3.disposables.Disposable observer = collectionService.searchCollectionItems(collectionId, sortingName, page, PAGE_SIZE, lat, lon, date, seats, kindIDs, starIDs, cuisineIDs, nameIDs, locationIDs, priceValues, distanceValue, null, null, null, null, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CollectionItemsObserver(this));
        disposables.add(observer);
    }

    public final void requestFirstPage() {
        // Needs a context, a non-zero collection id and a non-empty region keyword.
        if (getContext() == null) {

            return;
        }

        if (collectionId == null || collectionId == 0) {

            return;
        }

        if (AppState.region == null || AppState.region.getKeyword() == null || AppState.region.getKeyword().isEmpty()) {
            // Without a region keyword the pinned header items are emptied and, if the list
            // already exists, shown as empty.
            headerItems = new ArrayList<>();
            if (adapter != null) {
                updateAdapter(0);
            }

            return;
        }

        // An empty keyword is sent as null.
        String keyword = (this.keyword != null && !this.keyword.isEmpty()) ? this.keyword : null;

        // The sequence number is passed to CollectionDataSubscriber so this reply is linked to the
        // call that started it.
        final int seq = ++requestSeq;

        String regionKeyword = AppState.region.getKeyword();
        String collectionId = String.valueOf(this.collectionId);

        io.reactivex.rxjava3.disposables.Disposable observer = collectionService.getPinnedAdvertisements(keyword, regionKeyword, collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CollectionDataSubscriber(this, seq));
        disposables.add(observer);
    }

    public static void showTagDialog(DCCollectionFragment fragment, SearchEntryType searchType, List filters) {
        if (fragment.getContext() == null) {

            return;
        }

        try {
            // Any earlier dialog with the same tag is removed in the same transaction before the
            // new one is shown, and the dialog is put on the back stack.
            FragmentManager fm = fragment.getParentFragmentManager();
            FragmentTransaction mTransition = fm.beginTransaction();
            String tag = null;

            switch (searchType) {
                case cuisine:
                    tag = "DCCuisinesDialogFragment";
                    Fragment cuisinesDialogFragment = fm.findFragmentByTag(tag);
                    if (cuisinesDialogFragment != null) {
                        mTransition.remove(cuisinesDialogFragment);
                    }
                    mTransition.addToBackStack(null);

                    DCCuisinesDialogFragment dialogFragment = DCCuisinesDialogFragment.newInstance(filters, new CuisinesSelectedListener(fragment));
                    dialogFragment.show(mTransition, tag);
                    return;
                // Location and filter share one tag dialog; its last argument is true only for the
                // general filter entry. Other entry types open nothing.
                case location:
                case filter:
                    tag = "DCTagFiltersDialogFragment";
                    Fragment oldFragment = fm.findFragmentByTag(tag);
                    if (oldFragment != null) {
                        mTransition.remove(oldFragment);
                    }
                    mTransition.addToBackStack(null);

                    DCTagFiltersDialogFragment tagFiltersDialogFragment = DCTagFiltersDialogFragment.newInstance(fragment.filterType, filters, new TagFiltersResultListener(fragment), searchType == SearchEntryType.filter);
                    tagFiltersDialogFragment.show(mTransition, tag);
                    return;
                default:

                    break;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSortingDialog(DCCollectionFragment fragment, DCCollectionBaseFilterSortingDialogFragment.FilterTab tab) {
        // The options list is filled only for the sorting tab, with the names of the sort orders;
        // the date and seat tabs pass it empty.
        ArrayList dates = new ArrayList<>();
        String title = null;

        switch (tab) {
            case date:
                title = fragment.date;
                break;
            case seats:
                title = fragment.seats != null ? String.valueOf(fragment.seats) : null;
                break;
            case sorting:
                // Sorting can't open before the filter collection has loaded with at least one
                // sort order.
                if (fragment.filterModel == null || fragment.filterModel.getOrderBy() == null || fragment.filterModel.getOrderBy().isEmpty()) {
                    return;
                }

                title = fragment.sortOrder != null ? fragment.sortOrder.getName() : null;
                for(int i = 0; i < fragment.filterModel.getOrderBy().size(); i++) {
                    DCSortModel sort = fragment.filterModel.getOrderBy().get(i);
                    dates.add(sort.getName());
                }
                break;
            default:

                break;
        }

        FilterSortingListener filterListener = new FilterSortingListener(fragment);

        DCCollectionBaseFilterSortingDialogFragment dialogFragment = new DCCollectionBaseFilterSortingDialogFragment();
        dialogFragment.filterTab = tab;
        dialogFragment.selectedItems = dates;
        // The current value is used both as the starting value and as the selected value, so the
        // dialog opens on what is already chosen.
        dialogFragment.initialValue = title;
        dialogFragment.selectedValue = title;
        dialogFragment.listener = filterListener;

        try {
            FragmentManager fm = fragment.getParentFragmentManager();
            FragmentTransaction mTransition = fm.beginTransaction();
            String tag = FILTER_DIALOG_TAG;
            Fragment oldFragment = fm.findFragmentByTag(tag);
            if (oldFragment != null) {
                mTransition.remove(oldFragment);
            }
            mTransition.addToBackStack(null);
            dialogFragment.show(mTransition, tag);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetList() {
        // Filters count as active when the date is non-empty, seats is non-zero, or any tag,
        // cuisine or filter tag is selected.
        boolean dirty = ((date != null && !date.isEmpty()) || (seats != null && seats != 0))
                || (hasTagSelected() || hasCuisineSelected() || hasFilterTagSelected());

        // With no filters, pinned ads are requested again; with filters, the pinned header items
        // are emptied instead.
        if (!dirty) {
            loading = false;

            requestFirstPage();
        }
        else {
            if (!loading) {
                loading = true;

                headerItems = new ArrayList<>();
                if (adapter != null) {
                    updateAdapter(0);
                }
            }
        }

        // The result lists and paging are reset so onActionClicked passes its guard and asks for
        // page 1 with the new filters.
        browseItems.clear();
        dealItemsList.clear();

        page = 0;
        hasMore = true;
        loadingMore = false;

        onActionClicked();
    }

    public final void trackAdvertisementExposure(DCAdvertisementModel advertisement, int position) {
        // Exposure is tracked only in collections mode or when no mode was set.
        if (listMode != null && listMode != ExploreSection.collections) {
            return;
        }

        // Key is ad id and position, for example "42-3" for ad 42 in position 3; add returns false
        // for a key already in the set, so each pair is reported once until onLoadData clears the
        // set.
        String key = advertisement.getId() + "-" + position;
        if (exposedAds.add(key)) {
            LinkedHashMap params = MapUtils.toLinkedHashMap(AnalyticsUtils.defaultParams());
            AnalyticsUtils.putInt(params, "ad_id", advertisement.getId());
            AnalyticsUtils.putString(params, "ad_name", advertisement.getName());
            AnalyticsUtils.putInt(params, "ad_position", position);
            AnalyticsUtils.putString(params, "source", source);
            AnalyticsUtils.track(params, "dc_collection_list_ad_card_exposure");
        }
    }

    /**
     * size is the number of rows just appended; 0 means the whole list changed.
     */
    public final void updateAdapter(int size) {
        if (getContext() == null) {

            return;
        }

        // The first call creates the adapter and hands it the fragment's own list objects; browse
        // mode shows browseItems and every other mode shows dealItemsList.
        if (adapter == null) {
            layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            FragmentActivity activity = getActivity();

            List items = new ArrayList();
            if (listMode == ExploreSection.browse) {
                items = browseItems;
            }
            else {
                items = dealItemsList;
            }

            HomeCollectionAdapter2 newAdapter = new HomeCollectionAdapter2();
            newAdapter.context = activity;
            newAdapter.collectionModel = collectionModel;
            newAdapter.results = items;
            newAdapter.interstitials = sectionItems;
            newAdapter.topItems = headerItems;
            newAdapter.middleItems = advertisements;
            newAdapter.bottomItems = advertisementItems;
            newAdapter.hasMore = hasMore;
            newAdapter.kind = contentType;
            newAdapter.itemFragment = this;
            newAdapter.cardFragment = this;
            newAdapter.loadMoreFragment = this;
            newAdapter.dealFragment = this;
            newAdapter.buttonAction = new FilterClearCallback(this);
            newAdapter.inflater = LayoutInflater.from(activity);
            newAdapter.displayItems = new ArrayList<>();
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            // refreshItems is called before the adapter is set on the list, so the first layout
            // already has its rows.
            newAdapter.refreshItems();
            adapter = newAdapter;

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        else {
            List items = new ArrayList();
            if (listMode == ExploreSection.browse) {
                items = browseItems;
            }
            else {
                items = dealItemsList;
            }

            // Later calls give the adapter the current lists again, because requestFirstPage and
            // resetList replace headerItems with new list objects.
            adapter.results = items;
            adapter.interstitials = sectionItems;
            adapter.topItems = headerItems;
            adapter.middleItems = advertisements;
            adapter.bottomItems = advertisementItems;
            adapter.hasMore = hasMore;
            adapter.refreshItems();

            // If the shown list grew past the new rows, only the last size rows are marked as
            // inserted. For example, with 25 results and size 10, ten rows are inserted from
            // position getItemCount() minus 10. Otherwise the whole list is redrawn.
            if (items.size() > size && size != 0) {
                adapter.notifyItemRangeInserted(adapter.getItemCount() - size, size);
            }
            else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void selectDefaultSort() {
        // Does nothing until the filter collection has loaded with sort orders.
        if (filterModel == null || filterModel.getOrderBy() == null || filterModel.getOrderBy().isEmpty()) {
            return;
        }

        Iterator<DCSortModel> iterator = filterModel.getOrderBy().iterator();
        // The first order whose value is "default" is marked selected and becomes sortOrder; with
        // none, sortOrder stays as it was. Each value must be non-null.
        while (iterator.hasNext()) {
            DCSortModel sort = iterator.next();
            if (sort.getValue().equals("default")) {
                sort.setSelected(Boolean.TRUE);
                sortOrder = sort;
                return;
            }
        }
    }

    public static void applyFilterSelection(DCCollectionFragment fragment, SearchEntryType entryType, List object) {
        if (fragment.selectedTags == null) {
            fragment.selectedTags = new ArrayList();
        }

        // Landmark and location results both go to tagFilters, filter results to filterList and
        // cuisine results to cuisineList.
        switch (entryType) {
            case filter:
                fragment.filterList = object;
                break;
            case landmark:
            case location:
                fragment.tagFilters = object;
                break;
            case cuisine:
                fragment.cuisineList = object;
                break;
            default:

                break;
        }

        // For every section in the result, the old header tags of that section are dropped and
        // copies of the now selected tags are added, so selectedTags always holds one set per
        // section.
        if (entryType == SearchEntryType.filter || entryType == SearchEntryType.location || entryType == SearchEntryType.landmark) {
            List<DCFilterModel> filters = (List<DCFilterModel>)object;

            Iterator<DCFilterModel> filterIterator = filters.iterator();
            while(filterIterator.hasNext()) {
                DCFilterModel filter = filterIterator.next();
                Iterator<CFTagViewGroup.TagModel> iterator = fragment.selectedTags.iterator();
                while(iterator.hasNext()) {
                    CFTagViewGroup.TagModel tag = iterator.next();
                    if (tag.getSectionName() != null && tag.getSectionName().equals(filter.getSectionName())) {
                        iterator.remove();
                    }
                }

                Iterator<CFTagViewGroup.TagModel> tagIterator =  filter.getTags().iterator();
                while(tagIterator.hasNext()) {
                    CFTagViewGroup.TagModel tag = tagIterator.next();
                    if (tag.getSelected()) {
                        tag = tag.copy();
                        tag.setSelected(Boolean.TRUE);
                        fragment.selectedTags.add(tag);
                    }
                }
            }
        }
        else if (entryType == SearchEntryType.cuisine) {
            // Cuisine tags are rebuilt from scratch: all tags of the cuisine section are removed,
            // then one tag is added for each selected cuisine in cuisineList.
            Iterator<CFTagViewGroup.TagModel> iterator = fragment.selectedTags.iterator();
            while(iterator.hasNext()) {
                CFTagViewGroup.TagModel tag = iterator.next();
                if (fragment.getString(R.string.cuisine_section_title).equals(tag.getSectionName())) {
                    iterator.remove();
                }
            }

           for (Object object2 : fragment.cuisineList) {
               for (DCCuisineModel cuisine : ((DCCuisineCategoryModel)object2).getCuisines()) {
                   if (cuisine.getSelected()) {
                       CFTagViewGroup.TagModel tag = new CFTagViewGroup.TagModel(cuisine.id, cuisine.name, fragment.getString(R.string.cuisine_section_title), null, true, true, false);
                       fragment.selectedTags.add(tag);
                   }
               }
           }
        }
        else if (entryType == SearchEntryType.date || entryType == SearchEntryType.seats) {
            // Date and seats are single choices: the old tag of that kind is removed and only the
            // first selected option is added.
            Iterator<CFTagViewGroup.TagModel> iterator = fragment.selectedTags.iterator();
            while(iterator.hasNext()) {
                CFTagViewGroup.TagModel tag = iterator.next();
                if (entryType == SearchEntryType.date) {
                    if (fragment.getString(R.string.dinner_date_title).equals(tag.getSectionName())) {
                        iterator.remove();
                    }
                }
                else if (entryType == SearchEntryType.seats) {
                    if (fragment.getString(R.string.dinner_seats_title).equals(tag.getSectionName())) {
                        iterator.remove();
                    }
                }
            }

            Iterator<DCFilterBaseModel> optionIterator = ((List<DCFilterBaseModel>)object).iterator();
            while(optionIterator.hasNext()) {
                DCFilterBaseModel option = optionIterator.next();
                if (option.getSelected()) {
                    if (entryType == SearchEntryType.date) {
                        CFTagViewGroup.TagModel tag = new CFTagViewGroup.TagModel(option.id, option.name, fragment.getString(R.string.dinner_date_title), null, true, true, false);
                        fragment.selectedTags.add(tag);
                    }
                    else if (entryType == SearchEntryType.seats) {
                        CFTagViewGroup.TagModel tag = new CFTagViewGroup.TagModel(option.id, option.name, fragment.getString(R.string.dinner_seats_title), null, true, true, false);
                        fragment.selectedTags.add(tag);
                    }

                    break;
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------
    // ItemClickCallback / ItemCallback / Callback2 / ActionListener (UI callbacks)
    // ---------------------------------------------------------------------------------

    @Override
    public final void onItemClick(Object item) {
        // Deal lists open the deal screen and expect DCDealItemModel items; other lists open a
        // restaurant for either restaurant model type, and items with a null id or of any other
        // type are ignored.
        if (getContext() == null || item == null) {
            return;
        }

        if (contentType == ContentType2.deal) {
            DCDealItemModel deal = (DCDealItemModel)item;
            replaceFragment(DCDealFragment.newInstance(deal.getId()), "DCDealFragment", true);
        }
        else {
            if (item instanceof DCRestaurantItemModel) {
                DCRestaurantItemModel restaurantItem = (DCRestaurantItemModel)item;
                if (restaurantItem.getId() == null) {
                    return;
                }
                replaceFragment(DCRestaurantFragment.newInstance(restaurantItem.getId()), "DCRestaurantFragment", true);
            }
            else if (item instanceof DCRestaurantModel) {
                DCRestaurantModel restaurant = (DCRestaurantModel)item;
                if (restaurant.getId() == null) {
                    return;
                }
                replaceFragment(DCRestaurantFragment.newInstance(restaurant.getId()), "DCRestaurantFragment", true);
            }
        }
    }

    @Override
    public final void onTimeslotSelected(Object target, DCTimeslotNewModel timeslot) {
        // Without a member the choice is saved, the current fragment state records this fragment
        // with DCMakeReservationFragment, and login is requested; onResume replays the saved
        // choice.
        if (AppState.member == null) {
            pendingTarget = target;
            pendingTimeslot = timeslot;
            AppState.setCurrentFragmentState(this, null, DCMakeReservationFragment.class, null);
            navigationViewModel.setNeedLogin();

            return;
        }

        DCBookingRequestModel booking = new DCBookingRequestModel();
        booking.setTime(timeslot.getFormatedTime());
        try {
            // The timeslot date is parsed as yyyy-MM-dd; if parsing fails, the error is logged and
            // the booking keeps no date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(timeslot.getDate());
            booking.setDate(date);
        }
        catch (Exception exception) {
            Log.e(TAG, String.valueOf(exception.getLocalizedMessage()));
        }
        // Seat count comes from the fragment's seat filter and may be null when none is chosen.
        booking.setSeats(seats);

        if (target instanceof DCRestaurantItemModel) {
            DCRestaurantItemModel restaurant = (DCRestaurantItemModel)target;
            // A restaurant with a null or 0 id returns before the pending state below is cleared.
            if (restaurant.getId() == null || restaurant.getId() == 0) {

                return;
            }

            browseService.fetchRestaurant(restaurant.getId(), new ReservationRequestCallback(this, booking));
        }
        else if (target instanceof DCDealItemModel) {
            DCDealItemModel deal = (DCDealItemModel)target;
            browseService.fetchDealInformation(deal.getId(), new DealReservationCallback(this, booking));
        }

        // Once a request is sent, the stored state and the saved target and timeslot are cleared,
        // so a later onResume does not book again.
        AppState.setCurrentFragmentState(null, null, null, null);
        pendingTarget = null;
        pendingTimeslot = null;
    }
}
