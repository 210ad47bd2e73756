/*
 * Shows an event's venues as a filterable, paged list in one of two modes: a browse screen with a
 * horizontal strip of collections, search and a map icon, or a single collection with its banner,
 * title and description. Loading runs as a chain. Sponsored venues are fetched first, then
 * advertisements, which clear the list and rebind the adapter; onLoadMore, the load-more callback
 * handed to the adapter, then fetches pages of venues. Filter dialogs, the selected-tag row and
 * the sorting spinner edit the filter lists held by the base class, then restart that chain.
 * isLoadingRestaurants keeps these loads from overlapping, and deep links, city changes and
 * location updates arrive through observed view models.
 */
package asia.diningcity.android.fragments.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCAdvertisementViewHolder;
import asia.diningcity.android.adapters.DCEventCollectionAdapter;
import asia.diningcity.android.adapters.DCEventFilterTagAdapter;
import asia.diningcity.android.adapters.DCEventRestaurantAdapter;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCCompressImageListener;
import asia.diningcity.android.callbacks.DCEventBookingInfoCallback;
import asia.diningcity.android.callbacks.DCShareOptionsViewListener;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCRestaurantPhotoDecoration;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import app.enums.BusEvent;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCEventVoucherBookingType;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventBookingInfoModel;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.model.DCEventMealGroupModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCEventServiceManager;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCLocationManager;
import asia.diningcity.android.utilities.DCLocationUtils;
import asia.diningcity.android.utilities.DCPhotoUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCDeepLinkRepository;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCUpdateCityViewModel;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the listener for every dialog, adapter and tag row it creates, so each callback below
 * runs on this fragment. The callbacks read and write the same shared state: the base-class filter
 * lists (locationList, cuisineList, filterList, dateList, seatList, mealList, sortingList),
 * selectedTags, and the paging fields declared below.
 */
public class DCEventRestaurantsListFragment extends DCEventBaseFragment implements DCEventFiltersDialogFragment.DCEventFiltersDialogListener, DCEventFilterTagAdapter.DCFilterTagListener, DCLoadMoreViewHolder.DCLoadMoreListener, DCEventRestaurantAdapter.DCEventRestaurantListener, DCEventCollectionAdapter.DCEventCollectionListener, DCEventSearchFragment.SearchCallback, DCShareOptionsViewListener, DCAdvertisementViewHolder.DCAdvertisementListener, CFTagViewGroup.CFTagViewListener, DCTagFiltersDialogFragment.DCTagFiltersDialogListener, DCCuisinesDialogFragment.DCCuisinesDialogListener {
    // region enum
    public enum DCEventRestaurantsScreenType {
        /**
         * collection shows the collections strip, search box and map icon and fetches all
         * collections; collectionItem hides those, shows one collection's banner, title and
         * description, and fetches that collection (see initialize).
         */
        collection, collectionItem
    }
    // endregion

    // region variables
    // region main variables
    View rootView;
    RelativeLayout toolbarContainer;
    Toolbar toolbar;
    ImageView mapIconImageView;
    private DCSortAdapter sortAdapter;
    CFTagViewGroup selectedTagViewGroup;
    TextView restaurantCountsTextView;
    LinearLayout contentLayout;
    LinearLayout titleLayout;
    RecyclerView restaurantsRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Chooses the search placeholder and collection title strings: booking gets one pair, any
     * other value the venue wording. In voucher mode initControls hides the date button's parent
     * view.
     */
    DCEventVoucherBookingType voucherBookingType;
    DCEventRestaurantAdapter restaurantAdapter;

    RelativeLayout collectionImageLayout;
    ImageView collectionImageView;
    TextView collectionTitleTextView;
    LinearLayout collectionsLayout;
    RecyclerView collectionsRecyclerView;
    DCEventCollectionAdapter collectionAdapter;

    // text controls
    TextView titleTextView;
    TextView descriptionTextView;
    EditText searchEditText;
    ImageView searchCloseButton;
    LinearLayout searchPlaceholderLayout;
    LinearLayout searchEditLayout;

    // controls
    LinearLayout searchViewLayout;
    TextView searchPlaceholderTextView;
    ImageView searchIconImageView;
    AppCompatImageView searchButton;
    TextView cuisineButton;
    TextView locationButton;
    TextView filtersButton;
    TextView dateButton;
    TextView personButton;
    TextView mealButton;
    TextView sortingButton;
    Spinner sortingSpinner;
    ImageView shareButton;

    // share view
    ConstraintLayout shareThumbnailLayout;
    ImageView shareCollectionImageView;
    ImageView shareThumbnailImageView;

    // endregion

    // region data variables
    DCEventFiltersDialogFragment filtersFragment;

    /**
     * Search text sent with every venue and sponsored-venue request. The search screen sets it
     * through onQueryTextChanged, the close button empties it, and onResume copies it into the
     * edit text.
     */
    String keyword;
    /**
     * Empty on the browse screen. When non-empty it narrows the venue requests to one collection,
     * is appended to the advertisement project as project/id, and lets getEventCollection fetch
     * the header.
     */
    String collectionId = "";
    String collectionName = "";
    DCEventCollectionModel collection;
    DCEventRestaurantsScreenType screenType;
    String language;
    String regionCity;
    /**
     * The filter button the user last opened. initialize and updateRestaurantsList reset it to
     * none.
     */
    DCFilterScreenType filterScreenType = DCFilterScreenType.none;
    ApiClient apiClient;

    List<DCEventCollectionModel> collections;
    List<DCAdvertisementModel> advertisements;
    List<DCAdvertisementModel> advertisementsBuffer;
    /**
     * Venues shown in the list. It grows page by page in getRestaurants, and initialize,
     * pullRefresh and the advertisement step clear it in place. The same list object is passed to
     * the adapter on creation and on each setItems.
     */
    List<DCRestaurantModel> restaurants;
    /**
     * Sponsored venues from getEventRestaurantAds. Each is flagged with setRestaurantAd(true),
     * which is what makes onRestaurantSelected report ad: true.
     */
    List<DCRestaurantModel> restaurantAds;
    List<DCRestaurantModel> restaurantsBuffer;
    /**
     * Whether onLoadMore may fetch another page. Each page response sets it from shouldLoadMore,
     * the advertisement step sets it true, and any reload that starts sets it false.
     */
    Boolean shouldLoadMoreRestaurants;
    /**
     * Guard that keeps loads from overlapping. initialize and getRestaurants set it. Every path
     * that finishes or aborts a load has to clear it, because while it stays true onLoadMore,
     * pullRefresh, onLoadData and the text watcher do nothing.
     */
    Boolean isLoadingRestaurants;
    /**
     * Page number sent with the venue request. Reloads reset it to 0 and onLoadMore increments it
     * before fetching, so the first page requested after a reload is 1. pullRefresh sets 1
     * directly.
     */
    Integer currentPageRestaurants;
    Integer perPage;
    Boolean isUpdatingKeyword;
    Boolean isClickedKeyword;
    /**
     * Keyword that onResume last wrote into the edit text. A resume with the same keyword skips
     * the write and so doesn't trigger another reload through the watcher.
     */
    String oldKeyword;
    /**
     * Starts at -1 and createContentView resolves it from the theme's optional colour.
     * initControls uses it as the text colour of filter buttons that have a selection.
     */
    int accentColor;
    /**
     * True until the spinner's first onItemSelected call has been absorbed. initSortingAdapter
     * sets it again each time it builds a new adapter.
     */
    private boolean isSortingFirstLoad;
    // endregion

    // region rx and event bus variables
    DCEventBusViewModel<Object> eventBus;
    /**
     * Kept as a field so onDestroyView can remove this same instance from the event bus LiveData.
     */
    Observer<Object> observer;
    DCShareSheetFragment shareSheet;
    /**
     * Built once in createContentView. It is attached in onResume and removed in onPause, so it
     * reacts only while the fragment is resumed.
     */
    TextWatcher textWatcher;
    // endregion

    // region deeplink variables
    private DCDeepLinkRepository repository;
    private DCLocalDeepLinkViewModel localDeepLinkViewModel;
    private DCSharedDeepLinkViewModel sharedDeepLinkViewModel;
    /**
     * Handed to the deep link repository at construction. onStop clears it, and onResume replaces
     * it only if it has been disposed.
     */
    private CompositeDisposable deeplinkDisposable = new CompositeDisposable();
    private DCUpdateCityViewModel updateCityViewModel;
    // endregion

    // endregion

    // region default methods
    public DCEventRestaurantsListFragment() {
        this.shouldLoadMoreRestaurants = false;
        this.isLoadingRestaurants = false;
        this.currentPageRestaurants = 0;
        this.perPage = 20;
        this.isUpdatingKeyword = false;
        this.isClickedKeyword = false;
        this.oldKeyword = "";
        this.accentColor = -1;
        this.isSortingFirstLoad = true;
    }

    /**
     * Sets fields directly on a new instance. Used for a collection screen opened from the strip,
     * which keeps the caller's search keyword; onResume later writes that keyword into the search
     * field.
     */
    public static DCEventRestaurantsListFragment getInstance(DCEventRestaurantsScreenType screenType, DCEventVoucherBookingType voucherBookingType, DCEventModel eventModel, String collectionId, String collectionName, String keyword) {
        DCEventRestaurantsListFragment fragment = new DCEventRestaurantsListFragment();

        fragment.screenType = screenType;
        fragment.voucherBookingType = voucherBookingType;
        fragment.event = eventModel;
        fragment.keyword = keyword;
        fragment.collectionId = collectionId;
        fragment.collectionName = collectionName;

        return fragment;
    }

    /**
     * Variant without a keyword. It carries a preselected filter screen type and tag name into the
     * base class, and onDataLoaded looks that tag up and applies its list once the view exists.
     */
    public static DCEventRestaurantsListFragment getInstance(DCEventRestaurantsScreenType screenType, DCEventVoucherBookingType voucherBookingType, DCEventModel eventModel, String collectionId, String collectionName, DCFilterScreenType filterScreenType, String selectedTagName) {
        DCEventRestaurantsListFragment fragment = new DCEventRestaurantsListFragment();

        fragment.screenType = screenType;
        fragment.voucherBookingType = voucherBookingType;
        fragment.event = eventModel;
        fragment.collectionId = collectionId;
        fragment.collectionName = collectionName;
        fragment.selectedFilterScreenType = filterScreenType;
        fragment.selectedTagName = selectedTagName;

        return fragment;
    }

    /**
     * Inflates and wires the view only the first time. rootView is kept afterwards, so later calls
     * just detach it from its previous parent and reuse it with its state. The booking-info check
     * and all observers, below the branch, run on every call, because they are bound to the view
     * lifecycle owner of that call.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_event_restaurants, container, false);

            this.swipeRefreshLayout = this.rootView.findViewById(R.id.swipeRefreshLayout);
            // The spinner is hidden at once. The location request can report back through the
            // event bus, whose didGetCurrentLocation branch runs pullRefresh again; the second
            // call does nothing if the first load is still running.
            this.swipeRefreshLayout.setOnRefreshListener(() -> {
                this.swipeRefreshLayout.setRefreshing(false);

                DCLocationManager.requestUpdateLocation(getActivity());

                this.pullRefresh();
            });

            // set toolbar
            this.toolbarContainer = this.rootView.findViewById(R.id.toolbarContainer);
            this.toolbar = this.rootView.findViewById(R.id.toolbar);
            ((MainActivity) this.getActivity()).setSupportActionBar(this.toolbar);
            ((MainActivity) this.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Navigation clicks are cleared here. onStart attaches the real handler after its
            // delay.
            this.toolbar.setNavigationOnClickListener(null);
            this.toolbar.setTitle("");

            // set search view
            this.searchViewLayout = this.rootView.findViewById(R.id.searchViewLayout);
            // The round white drawable is tinted grey in dark mode and white otherwise. If the
            // resource lookup returns null, the search box keeps the background from its layout.
            GradientDrawable drawable = (GradientDrawable) AppCompatResources.getDrawable(getContext(), R.drawable.shape_white_round_4);
            if (drawable != null) {
                if (this.isDarkMode()) {
                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGrey5D), PorterDuff.Mode.SRC_ATOP);
                } else {
                    drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                this.searchViewLayout.setBackground(drawable);
            }
            this.searchPlaceholderLayout = this.rootView.findViewById(R.id.searchPlaceholderLayout);
            this.searchEditLayout = this.rootView.findViewById(R.id.searchEditLayout);
            this.searchPlaceholderTextView = this.rootView.findViewById(R.id.searchPlaceholderTextView);
            // Booking events search dishes and restaurants; any other type uses the venue search
            // wording.
            if (this.voucherBookingType == DCEventVoucherBookingType.booking) {
                this.searchPlaceholderTextView.setText(R.string.search_dishs_restaurants);
            } else {
                this.searchPlaceholderTextView.setText(R.string.events_search_venues);
            }
            this.searchIconImageView = this.rootView.findViewById(R.id.searchIconImageView);
            this.searchEditText = this.rootView.findViewById(R.id.searchEditText);
            this.searchCloseButton = this.rootView.findViewById(R.id.searchCloseButton);
            this.searchViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchViewClicked();
                }
            });
            this.searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    keyword = "";
                    clearSearchView();
                }
            });
            // Focusing the edit text opens the separate search screen instead of editing here.
            // That screen returns its query through onQueryTextChanged.
            this.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        goToSearchScreen();
                    }
                }
            });
            this.searchViewLayout = this.rootView.findViewById(R.id.searchViewLayout);

            // Because it is attached only while resumed, the setText in onResume and the one in
            // clearSearchView both fire it and can start a reload.
            this.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text shows the edit row and close button and hides the
                    // placeholder. Empty text swaps only the placeholder and close button back and
                    // leaves the edit row visible.
                    if (s.toString().length() != 0) {
                        searchEditLayout.setVisibility(View.VISIBLE);
                        searchPlaceholderTextView.setVisibility(View.GONE);
                        searchCloseButton.setVisibility(View.VISIBLE);
                    } else {
                        searchPlaceholderTextView.setVisibility(View.VISIBLE);
                        searchCloseButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while a load runs, so text changed during a load is picked up only
                    // by the next reload.
                    if (!isLoadingRestaurants) {
                        updateRestaurantsList();
                    }
                }
            };

            // map button
            this.mapIconImageView = this.rootView.findViewById(R.id.mapIconImageView);
            this.mapIconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
            this.mapIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the map for the same event and collection id, passing this class name
                    // as the third argument.
                    DCEventRestaurantsMapFragment fragment = DCEventRestaurantsMapFragment.getInstance(event, collectionId, "DCEventRestaurantsListFragment");
                    replaceFragment(fragment, true);
                }
            });

            this.contentLayout = this.rootView.findViewById(R.id.contentLayout);

            // filters
            this.cuisineButton = this.rootView.findViewById(R.id.cuisineButton);
            this.cuisineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each filter button records which filter screen was opened and shows the
                    // dialog for its list. The dialog's apply callback returns the edited list to
                    // updateFilters.
                    filterScreenType = DCFilterScreenType.cuisine;
                    setFilterView(filterScreenType, cuisineList);
                }
            });
            this.locationButton = this.rootView.findViewById(R.id.locationButton);
            this.locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterScreenType = DCFilterScreenType.location;
                    setFilterView(filterScreenType, locationList);
                }
            });
            this.filtersButton = this.rootView.findViewById(R.id.filtersButton);
            this.filtersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterScreenType = DCFilterScreenType.filter;
                    setFilterView(filterScreenType, filterList);
                }
            });
            this.sortingButton = this.rootView.findViewById(R.id.sortingButton);
            this.sortingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds or refreshes the spinner adapter, then simulates a click on the
                    // spinner 100 ms later to open its dropdown. The hidden spinner does the
                    // selecting and this button only triggers it.
                    initSortingAdapter();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sortingSpinner.performClick();
                        }
                    }, 100);
                    filterScreenType = DCFilterScreenType.sorting;
                }
            });
            this.dateButton = this.rootView.findViewById(R.id.dateButton);
            this.dateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterScreenType = DCFilterScreenType.date;
                    setFilterView(filterScreenType, dateList);
                }
            });
            this.personButton = this.rootView.findViewById(R.id.personButton);
            this.personButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterScreenType = DCFilterScreenType.seats;
                    setFilterView(filterScreenType, seatList);
                }
            });
            this.mealButton = this.rootView.findViewById(R.id.mealButton);
            this.mealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterScreenType = DCFilterScreenType.meal;
                    setFilterView(filterScreenType, mealList);
                }
            });
            this.sortingSpinner = this.rootView.findViewById(R.id.sortingSpinner);
            this.selectedTagViewGroup = this.rootView.findViewById(R.id.selectedTagViewGroup);
            // Tag taps and close-button taps from the selected-tag row come back to
            // onTagViewClicked and onTagViewCloseButtonClicked.
            selectedTagViewGroup.setListener(this);

            // recycler views
            this.restaurantsRecyclerView = this.rootView.findViewById(R.id.restaurantsRecyclerView);
            this.restaurantCountsTextView = this.rootView.findViewById(R.id.restaurantCountsTextView);
            // The count label starts hidden. updateTheme only recolours it.
            this.restaurantCountsTextView.setVisibility(View.GONE);

            this.collectionsRecyclerView = this.rootView.findViewById(R.id.collectionsRecyclerView);

            this.collectionsLayout = this.rootView.findViewById(R.id.collectionsLayout);
            this.collectionImageLayout = this.rootView.findViewById(R.id.collectionImageLayout);
            this.collectionImageView = this.rootView.findViewById(R.id.collectionImageView);
            this.descriptionTextView = this.rootView.findViewById(R.id.descriptionTextView);

            this.collectionTitleTextView = this.rootView.findViewById(R.id.collectionTitleTextView);
            // Same booking versus other split as the search placeholder.
            if (this.voucherBookingType == DCEventVoucherBookingType.booking) {
                this.collectionTitleTextView.setText(R.string.events_collection_title);
            } else {
                this.collectionTitleTextView.setText(R.string.events_venues_hint);
            }

            this.titleLayout = this.rootView.findViewById(R.id.titleLayout);
            this.titleTextView = this.rootView.findViewById(R.id.titleTextView);

            this.shareButton = this.rootView.findViewById(R.id.shareButton);
            this.shareThumbnailLayout = this.rootView.findViewById(R.id.shareThumbnailLayout);
            this.shareCollectionImageView = this.rootView.findViewById(R.id.shareCollectionImageView);
            this.shareThumbnailImageView = this.rootView.findViewById(R.id.shareThumbnailImageView);

            // English keeps its own id. Every other language is stored as zh.
            DCLocaleLanguageType languageType = DCPreferencesUtils.getLanguage(this.getContext());
            if (languageType.equals(DCLocaleLanguageType.english)) {
                this.language = languageType.id();
            } else {
                this.language = "zh";
            }

            // Falls back to a fixed city keyword when no region is stored. regionCity is used by
            // the collection and venue requests, while the sponsored-venue and advertisement
            // requests look up the region themselves.
            DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
            if (currentRegion == null) {
                this.regionCity = "shanghai";
            } else {
                this.regionCity = currentRegion.getKeyword();
            }

            // eventFiltersLoaded refreshes the filter buttons, but only while the fragment is
            // attached. didGetCurrentLocation completes a refresh started by onViewCreated or by
            // the swipe gesture.
            this.observer = new Observer<Object>() {
                @Override
                public void onChanged(Object object) {
                    if (object instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel dataModel = ((DCEventBusLiveDataModel) object);
                        if (dataModel.getType() == BusEvent.eventFiltersLoaded) {
                            if (getContext() != null) {
                                initControls();
                            }
                        } else if (dataModel.getType() == BusEvent.didGetCurrentLocation) {
                            swipeRefreshLayout.setRefreshing(false);
                            pullRefresh();
                        }
                    }
                }
            };
            // Scoped to the activity, so bus events posted by other screens of the same activity
            // reach this observer.
            this.eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);

            this.restaurants = new ArrayList<>();
            this.collections = new ArrayList<>();
            this.advertisements = new ArrayList<>();
            this.restaurantsBuffer = new ArrayList<>();
            this.advertisementsBuffer = new ArrayList<>();
            this.restaurantAds = new ArrayList<>();

            this.apiClient = ApiClient.getInstance(this.getContext());
            try {
                // An unparsable or missing theme colour throws; the exception is logged and the
                // dark red resource colour is used instead.
                this.accentColor = Color.parseColor(this.theme.getOptionalColor());
            } catch (Exception e) {
                this.accentColor = ContextCompat.getColor(this.getContext(), R.color.colorRedDark);
                e.printStackTrace();
            }

            // The shared deep link model is scoped to the activity and the local one to this
            // fragment. Both are built on this one repository, which is given deeplinkDisposable.
            this.repository = new DCDeepLinkRepository(DCShared.app, deeplinkDisposable);

            this.sharedDeepLinkViewModel = new ViewModelProvider(this.requireActivity(), new DCSharedDeepLinkViewModelFactory(this.repository)).get(DCSharedDeepLinkViewModel.class);
            this.localDeepLinkViewModel = new ViewModelProvider(this, new DCLocalDeepLinkViewModelFactory(this.repository)).get(DCLocalDeepLinkViewModel.class);
            this.updateCityViewModel = new ViewModelProvider(this.requireActivity()).get(DCUpdateCityViewModel.class);

            // Reached only on first inflation; later view creations reuse the loaded state.
            this.onLoadData();
        } else {
            // The kept view may still sit in the previous container, and it must be removed before
            // the new container can take it.
            if (this.rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }

        // Runs on every view creation. The callback ignores both the booking info and the error
        // and just rebinds the list with setRestaurants(-1).
        this.checkPrebookingStatus();

        this.eventBus.getEventBusValue().observe(this.getViewLifecycleOwner(), this.observer);
        // Null values are skipped. Any other value goes to the base class's handleDeeplink.
        this.sharedDeepLinkViewModel.getDeepLinkLiveData().observe(this.getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel deepLinkDataModel) {
                Log.d(logTag, "sharedDeepLinkViewModel - getDeepLinkLiveData - called");
                if (deepLinkDataModel == null) {
                    return;
                }

                handleDeeplink(deepLinkDataModel);
                Log.d(logTag, "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });

        this.localDeepLinkViewModel.getDeepLinkLiveData().observe(this.getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel deepLinkDataModel) {
                Log.d(logTag, "localDeepLinkViewModel - getDeepLinkLiveData - called");
                if (deepLinkDataModel == null) {
                    return;
                }

                // The value is passed on to the activity-scoped model before it is handled here.
                sharedDeepLinkViewModel.setBrowseDeepLinkLiveData(deepLinkDataModel);
                handleDeeplink(deepLinkDataModel);
                Log.d(logTag, "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });

        this.localDeepLinkViewModel.getWebLinkLiveData().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String webLink) {
                Log.d(logTag, "localDeepLinkViewModel - getWebLinkLiveData - called");
                // A null or empty link only dismisses the deep link progress indicator that
                // onAdvertisementClicked started.
                if (webLink == null || webLink.isEmpty()) {
                    dismissDeeplinkHud();
                    return;
                }

                // startActivity throws when no app can open the link; the exception is logged and
                // the indicator is dismissed either way.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.e(logTag, String.valueOf(ex.getLocalizedMessage()));
                }

                dismissDeeplinkHud();
                Log.d(logTag, "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
            }
        });

        this.updateCityViewModel.getUpdateCityLiveData().observe(this.getViewLifecycleOwner(), new Observer<DCRegionModel>() {
            @Override
            public void onChanged(DCRegionModel regionModel) {
                if (regionModel == null) { return; }

                // Refreshes only when the city keyword actually changes. The shared region and
                // regionCity are updated first, because the requests read them.
                if (DCShared.currentRegion == null || !DCShared.currentRegion.getKeyword().equals(regionModel.getKeyword())) {
                    DCShared.currentRegion = regionModel;
                    regionCity = regionModel.getKeyword();
                    onLoadData();
                }
            }
        });

        return this.rootView;
    }

    /**
     * Registers the back handler and runs the preselected-tag check from onDataLoaded, then starts
     * a location request if none is known yet.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so the callback stops intercepting back presses once
        // this view is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Only the browse screen resets every filter before popping. A collection screen
                // pops with the filters unchanged.
                if (screenType != null && screenType.equals(DCEventRestaurantsScreenType.collection)) {
                    resetAllFilters();
                }
                popFragment();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Called directly so a tag passed to the second getInstance is applied as soon as the view
        // exists.
        onDataLoaded();

        Double lat = DCLocationUtils.getLatitude();
        Double lng = DCLocationUtils.getLongitude();
        // Without a stored location the spinner is shown and a location is requested. The event
        // bus observer hides the spinner and reloads when didGetCurrentLocation arrives.
        if (lat == null || lng == null) {
            this.swipeRefreshLayout.setRefreshing(true);
            DCLocationManager.requestUpdateLocation(this.getActivity());
        }
    }

    /**
     * Tracks the screen, recolours the theme, attaches the watcher, restores the search keyword
     * and refreshes the filter buttons.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Replaces the container only when it has been disposed. onStop uses clear, which leaves
        // the container usable.
        if (this.deeplinkDisposable == null || this.deeplinkDisposable.isDisposed()) {
            this.deeplinkDisposable = new CompositeDisposable();
        }

        // The view event carries the event's project when there is one; otherwise a plain
        // screen-view event is tracked.
        String eventName = DCEventNameType.screenEventListing.id();
        DCMatomoRepository.getRepository().trackScreen("DCEventRestaurantsListFragment", eventName);

        if (this.event != null && this.event.getProject() != null) {
            DCMatomoRepository.getRepository().trackEvent(eventName, DCEventNameType.screenView.id(), this.event.getProject());
        } else {
            DCMatomoRepository.getRepository().trackScreenViewEvent(eventName);
        }

        this.hideMainTabBar();
        this.updateTheme();

        // The steps below touch views and resources, so they are skipped when the fragment is
        // detached.
        if (this.getContext() == null) {
            return;
        }

        this.addListeners();

        // Writes a new, non-empty keyword with the watcher already attached, so it starts a reload
        // if none is running. Trace: oldKeyword "" and keyword "noodles" sets the text and
        // oldKeyword becomes "noodles". The next resume with "noodles" matches, so only oldKeyword
        // resets to "". A third resume writes the text again.
        if (this.keyword != null && !this.keyword.isEmpty() && !this.keyword.equals(this.oldKeyword)) {
            this.oldKeyword = this.keyword;
            this.searchEditText.setText(this.oldKeyword);
        } else {
            this.oldKeyword = "";
        }

        this.initControls();

        // The browse screen refetches its collections on every resume as well as in initialize.
        if (this.screenType == DCEventRestaurantsScreenType.collection) {
            this.getEventCollections();
        }
    }

    /**
     * Attaches the navigation and share handlers 500 ms after start, replacing the null navigation
     * listener set in createContentView, and then dismisses the progress indicator.
     */
    @Override
    public void onStart() {
        super.onStart();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click can arrive after detachment, so a missing activity makes
                            // it a no-op.
                            if (getActivity() != null) {
                                if (screenType != null && screenType.equals(DCEventRestaurantsScreenType.collection)) {
                                    resetAllFilters();
                                }
                                popFragment();
                            }
                        }
                    });
                }

                if (shareButton != null) {
                    shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShareSheet();
                        }
                    });
                }

                dismissHud();
            }
        }, 500);
    }

    /**
     * Detaching the watcher here pairs with addListeners in onResume, so each resume attaches it
     * again exactly once.
     */
    @Override
    public void onPause() {
        super.onPause();

        this.removeListeners();
    }

    /**
     * clear disposes the pending deep link subscriptions but keeps the container usable for
     * onResume.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (this.deeplinkDisposable != null && !this.deeplinkDisposable.isDisposed()) {
            this.deeplinkDisposable.clear();
        }
    }

    /**
     * Removes the bus observer and detaches the kept rootView so the next createContentView can
     * attach it to a new container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.eventBus != null && this.observer != null) { this.eventBus.getEventBusValue().removeObserver(this.observer); }
        if (this.rootView != null && this.rootView.getParent() != null) { ((ViewGroup) this.rootView.getParent()).removeView(this.rootView); }
    }

    /**
     * Starts a full reload through initialize unless a load is already running. The city-change
     * observer also calls it.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();

        if (!this.isLoadingRestaurants) {
            this.initialize();
        }
    }

    /**
     * Pull to refresh reloads from page 1 directly, without refetching ads or banners. It is
     * ignored while a load is running.
     */
    private void pullRefresh() {
        if (this.isLoadingRestaurants) { return; }

        // Page 1 is set directly because this path skips onLoadMore's increment. The list is
        // cleared first so the page replaces the old rows.
        this.currentPageRestaurants = 1;
        this.shouldLoadMoreRestaurants = false;
        this.restaurants.clear();
        this.getRestaurants(this.collectionId);
    }
    // endregion

    // region delegates
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        if (this.getTagObject(this.selectedFilterScreenType, this.selectedTagName) != null) {
            switch (this.selectedFilterScreenType) {
                case location:
                case landmark:
                    this.onApplyButtonClicked(this.selectedFilterScreenType, this.locationList); break;
                case cuisine:
                    this.onApplyButtonClicked(this.selectedFilterScreenType, this.cuisineList); break;
                case filter:
                    this.onApplyButtonClicked(this.selectedFilterScreenType, this.filterList); break;
            }
        }
    }

    @Override
    public void onEventFiltersSelected(DCFilterScreenType filterType, DCFilterBaseModel filterBaseModel) { }

    /**
     * Apply callback of the date, seats and meal dialog. It follows the same order as
     * onApplyButtonClicked, because the reload reads the lists that updateFilters has just stored.
     */
    @Override
    public void onEventFiltersApplyButtonClicked(DCFilterScreenType filterType, Object selectedObject) {
        if (getContext() == null) { return; }

        this.updateFilters(filterType, selectedObject);
        this.updateRestaurantsList();
        this.initControls();
    }

    @Override
    public void onEventFiltersBackButtonClicked(DCFilterScreenType filterType) { }

    /**
     * Checked twice, now and again after the 300 ms delay, because a reload may start in between.
     * The page counter is incremented just before getRestaurants runs.
     */
    @Override
    public void onLoadMore() {
        if (this.shouldLoadMoreRestaurants && !this.isLoadingRestaurants) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoadingRestaurants) { return; }
                    currentPageRestaurants++;
                    getRestaurants(collectionId);
                }
            }, 300);
        }
    }

    /**
     * Builds a tracking value from the parts that are present, then opens the venue detail.
     * Example: project p1, id 42, sponsored gives "project: p1, id: 42, ad: true". With no project
     * and no id it is "ad: false" or "ad: true" alone.
     */
    @Override
    public void onRestaurantSelected(DCRestaurantModel restaurantModel) {
        if (getContext() == null) { return; }
        if (restaurantModel == null) { return; }

        String eventValue = null;
        if (this.event != null && this.event.getProject() != null) {
            eventValue = String.format("project: %s", this.event.getProject());
        }
        if (restaurantModel.getId() != null) {
            if (eventValue == null) {
                eventValue = String.format("id: %d", restaurantModel.getId());
            } else {
                eventValue = String.format("%s, id: %d", eventValue, restaurantModel.getId());
            }
        }
        if (restaurantModel.isRestaurantAd() != null && restaurantModel.isRestaurantAd()) {
            if (eventValue == null) {
                eventValue = String.format("ad: true");
            } else {
                eventValue = String.format("%s, ad: true", eventValue);
            }
        } else {
            if (eventValue == null) {
                eventValue = String.format("ad: false");
            } else {
                eventValue = String.format("%s, ad: false", eventValue);
            }
        }
        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventListing.id(), DCEventNameType.tapVenueCard.id(), eventValue);

        DCEventRestaurantFragment fragment = DCEventRestaurantFragment.getInstance(this.event, restaurantModel.getId());
        this.replaceFragment(fragment, "DCEventRestaurantFragment", true);
    }

    @Override
    public void onEventCollectionSelected(int position) {
        if (getContext() == null) { return; }
        // Out-of-range positions and a null list are ignored.
        if (this.collections == null || this.collections.size() <= position) { return; }

        String eventValue = null;
        if (this.event != null && this.event.getProject() != null) {
            eventValue = String.format("project: %s", this.event.getProject());
        }
        // An id of 0 is left out of the tracking value.
        if (this.collections.get(position).getId() != 0) {
            if (eventValue == null) {
                eventValue = String.format("id: %d", this.collections.get(position).getId());
            } else {
                eventValue = String.format("%s, id: %d", eventValue, this.collections.get(position).getId());
            }
        }
        DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenEventListing.id(), DCEventNameType.tapCollectionThumbnail.id(), eventValue);

        // Opens another instance of this fragment in collectionItem mode, with the collection id
        // as a string, its title, and the current keyword, which the new screen sends with its
        // requests.
        DCEventRestaurantsListFragment fragment = DCEventRestaurantsListFragment.getInstance(DCEventRestaurantsScreenType.collectionItem, this.voucherBookingType, this.event, String.valueOf(collections.get(position).getId()), this.collections.get(position).getTitle(), this.keyword);

        this.replaceFragment(fragment, true);
    }

    /**
     * Only stores the query. The list reloads when onResume writes it into the edit text and the
     * watcher fires.
     */
    @Override
    public void onQueryTextChanged(String keyword) {
        this.isUpdatingKeyword = true;
        this.isClickedKeyword = true;
        this.keyword = keyword;
    }

    /**
     * Shares the collection to a chat as a mini program card. The view shareCollectionImageView is
     * captured to a file and compressed to at most 64 × 1024 = 65,536 bytes, and the result
     * becomes the card thumbnail. A failed capture or compression sends nothing.
     */
    @Override
    public void onShareOnWeChatClicked() {
        if (this.shareSheet != null) {
            this.shareSheet.dismiss();
        }

        if (this.getContext() == null) { return; }

        File file = DCPhotoUtils.captureView(this.rootView, R.id.shareCollectionImageView, true);
        if (file == null) { return; }

        this.showHud(false);

        DCPhotoUtils.compressImageTo(file.getPath(), 64 * 1024, disposable, new DCCompressImageListener() {
            @Override
            public void onCompressImageResult(byte[] thumbData) {
                if (thumbData == null) {
                    dismissHud();
                    return;
                }

                dismissHud();

                // send request to WeChat
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

                miniProgramObj.webpageUrl = "https://www.app.example"; // upgrade version lower
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; //  小程序原始id
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE; // 小程序类型 正式版:0, 测试版:1, 体验版:2
                // Optional parts are appended only when present. Example: collection 12, region
                // keyword city1 and project p1 give
                // /events/collection?cid=12&forward=true&city=city1&project=p1.
                String path = "/events/collection?cid=" + collectionId + "&forward=true";
                if (DCShared.currentRegion != null && DCShared.currentRegion.getKeyword() != null) {
                    path = path + "&city=" + DCShared.currentRegion.getKeyword();
                }
                if (event.getProject() != null) {
                    path = path + "&project=" + event.getProject();
                }
                miniProgramObj.path = path; // 小程序页面路径

                WXMediaMessage mediaMsg  = new WXMediaMessage(miniProgramObj);
                // The card title is the collection name followed by a localized suffix.
                mediaMsg.title = collectionName + getString(R.string.events_collection_restaurants);
                mediaMsg.description = "";
                mediaMsg.thumbData = thumbData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = mediaMsg;
                // The chat-session scene sends the card to a conversation through the shared api
                // object held by DCUtils.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                DCUtils.api.sendReq(req);
            }
        });
    }

    /**
     * Opens the separate share screen for the collection. It needs collection, which only
     * getEventCollection fills, so on the browse screen nothing opens.
     */
    @Override
    public void onShareOnMomentClicked() {
        if (this.shareSheet != null) {
            this.shareSheet.dismiss();
        }

        if (this.collection != null && this.event != null) {
            DCEventShareCollectionFragment fragment = DCEventShareCollectionFragment.getInstance(this.collection, this.event.getProject());
            this.replaceFragment(fragment, true);
        }
    }

    /**
     * System share of the collection's share URL, which is required. Example: event "Week" and
     * collection "Top" give the subject "Week - Top" and the text "Week - Top" plus a newline plus
     * the URL. Without both titles the text is just the URL.
     */
    @Override
    public void onShareOnOtherClicked() {
        if (this.shareSheet != null) { this.shareSheet.dismiss(); }
        if (this.getContext() == null) { return; }
        if (this.collection == null || this.collection.getShareUrl() == null) { return; }

        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        String body = "";
        if (this.event != null && this.event.getTitle() != null && this.collection.getTitle() != null) {
            String subject = this.event.getTitle() + " - " + this.collection.getTitle();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            body = body + subject + "\n";
        }
        body = body + this.collection.getShareUrl();
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);

        // set content preview image
        File file = DCPhotoUtils.captureView(this.rootView, R.id.shareThumbnailLayout, true);
        if (file != null) {
            Uri uri = DCPhotoUtils.getUri(this.getContext(), file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        this.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Ads without an href are ignored. Otherwise a progress indicator is shown and the local deep
     * link model resolves the href; its observers in createContentView handle or open the result.
     */
    @Override
    public void onAdvertisementClicked(DCAdvertisementModel advertisement) {
        if (advertisement.getHref() != null) {
            String href = advertisement.getHref();

            this.showHud(true);
            this.localDeepLinkViewModel.fetchDeepLinkData(href);
        }
    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tag) {
        if (this.selectedTags == null) {
            this.selectedTags = new ArrayList<>();
        }

        // The tapped tag is added at once unless it is already in the row. updateFilters then
        // drops and rebuilds that section's tags, so the handled sections end up with no duplicate.
        if (!tag.isShowMoreTag() && !this.selectedTags.contains(tag)) {
            tag.setShowButton(true);
            this.selectedTags.add(tag);
        }

        // Tags with a section name mark the matching entry selected in their source list and apply
        // that list. A tag with no section name is the row's show-more control and toggles the row
        // between collapsed and expanded.
        int i = 0;
        if (tag.getSectionName() != null) {
            // These five sections all live in filterList. Every entry whose section and tag id
            // match is selected, and the whole list is applied as the filter type.
            if (tag.getSectionName().equals(this.getString(R.string.browse_booking_options)) || tag.getSectionName().equals(this.getString(R.string.browse_tags)) || tag.getSectionName().equals(this.getString(R.string.browse_other_tags)) || tag.getSectionName().equals(this.getString(R.string.browse_price_range)) || tag.getSectionName().equals(this.getString(R.string.browse_distance))) {
                for (i = 0; i < this.filterList.size(); i++) {
                    DCFilterModel filterModel = this.filterList.get(i);

                    if (filterModel.getSectionName().equals(tag.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tag.getTagId())) {
                                model.setSelected(true);
                            }
                        }
                    }
                }

                this.onApplyButtonClicked(DCFilterScreenType.filter, this.filterList);
            } else if (tag.getSectionName().equals(this.getString(R.string.browse_cuisine))) {
                // j records a match so both loops stop after the first cuisine with that id.
                int j = 0;
                for (DCCuisineCategoryModel categoryModel : this.cuisineList) {
                    for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                        if (tag.getTagId().equals(cuisineModel.id)) {
                            cuisineModel.setSelected(true);

                            j = 1;
                            break;
                        }
                    }

                    if (j != 0) { break; }
                }

                this.onApplyButtonClicked(DCFilterScreenType.cuisine, this.cuisineList);
            } else if (tag.getSectionName().equals(this.getString(R.string.browse_location)) || tag.getSectionName().equals(this.getString(R.string.browse_landmarks))) {
                for (i = 0; i < this.locationList.size(); i++) {
                    DCFilterModel filterModel = this.locationList.get(i);

                    if (filterModel.getSectionName().equals(tag.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tag.getTagId())) {
                                model.setSelected(true);
                            }
                        }
                    }
                }

                this.onApplyButtonClicked(DCFilterScreenType.location, this.locationList);
            }
        } else {
            // The slide-animation flags are reset before requestLayout so the expand or collapse
            // animates once.
            tag.setShowButton(false);

            this.selectedTagViewGroup.setExpanded(!this.selectedTagViewGroup.isExpanded());
            this.selectedTagViewGroup.setSlideAnimationNeeded(true);
            this.selectedTagViewGroup.setSlideAnimationRunning(false);
            this.selectedTagViewGroup.requestLayout();
        }
    }

    /**
     * Reverse of onTagViewClicked: the entry is deselected in its source list and the list is
     * applied again, and updateFilters rebuilds the row without the tag. A tag with an empty or
     * missing section is removed from selectedTags and applied with type none, which rebuilds the
     * row and reloads without touching any list.
     */
    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag) {
        if (tag.getSectionName() == null || tag.getSectionName().isEmpty()) {
            this.selectedTags.remove(tag);
            this.onApplyButtonClicked(DCFilterScreenType.none, null);

            return;
        }

        int i = 0;

        // The handled sections differ from onTagViewClicked. This branch covers tags, other tags
        // and price. A section name matching none of the branches leaves everything unchanged.
        if (tag.getSectionName().equals(this.getString(R.string.browse_tags)) || tag.getSectionName().equals(this.getString(R.string.browse_other_tags)) || tag.getSectionName().equals(this.getString(R.string.events_price))) {
            for (i = 0; i < this.filterList.size(); i++) {
                DCFilterModel filterModel = this.filterList.get(i);

                if (filterModel.getSectionName().equals(tag.getSectionName())) {
                    for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                        if (model.getTagId().equals(tag.getTagId())) {
                            model.setSelected(false);
                        }
                    }
                }
            }

            this.onApplyButtonClicked(DCFilterScreenType.filter, this.filterList);
        } else if (tag.getSectionName().equals(this.getString(R.string.browse_cuisine))) {
            int j = 0;
            for (DCCuisineCategoryModel categoryModel : this.cuisineList) {
                for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                    if (tag.getTagId().equals(cuisineModel.id)) {
                        cuisineModel.setSelected(false);

                        j = 1;
                        break;
                    }
                }

                if (j != 0) { break; }
            }

            this.onApplyButtonClicked(DCFilterScreenType.cuisine, this.cuisineList);
        } else if (tag.getSectionName().equals(this.getString(R.string.browse_location)) || tag.getSectionName().equals(this.getString(R.string.browse_landmarks))) {
            for (i = 0; i < this.locationList.size(); i++) {
                DCFilterModel filterModel = this.locationList.get(i);

                if (filterModel.getSectionName().equals(tag.getSectionName())) {
                    for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                        if (model.getTagId().equals(tag.getTagId())) {
                            model.setSelected(false);
                        }
                    }
                }
            }

            this.onApplyButtonClicked(DCFilterScreenType.location, this.locationList);
        } else if (tag.getSectionName().equals(this.getString(R.string.events_date))) {
            for (DCFilterBaseModel model : this.dateList) {
                if (model.getId().equals(tag.getTagId())) {
                    model.setSelected(false);
                }
            }

            this.onApplyButtonClicked(DCFilterScreenType.date, this.dateList);
        } else if (tag.getSectionName().equals(this.getString(R.string.events_seats))) {
            for (DCFilterBaseModel model : this.seatList) {
                if (model.getId().equals(tag.getTagId())) {
                    model.setSelected(false);
                }
            }

            this.onApplyButtonClicked(DCFilterScreenType.seats, this.seatList);
        } else if (tag.getSectionName().equals(this.getString(R.string.events_meal))) {
            for (DCFilterBaseModel model : this.mealList) {
                if (model.getId().equals(tag.getTagId())) {
                    model.setSelected(false);
                }
            }

            this.onApplyButtonClicked(DCFilterScreenType.meal, this.mealList);
        }
    }

    @Override
    public void onBackButtonClicked(DCFilterScreenType filterScreenType) {

    }

    /**
     * Shared apply path for the tag dialog, the selected-tag row and onDataLoaded. updateFilters
     * must come first because the reload reads the stored lists, and initControls recolours the
     * buttons from those same lists.
     */
    @Override
    public void onApplyButtonClicked(DCFilterScreenType filterScreenType, Object selectedObject) {
        if (this.getContext() == null) { return; }

        this.updateFilters(filterScreenType, selectedObject);
        this.updateRestaurantsList();
        this.initControls();
    }

    @Override
    public void onCuisinesBackButtonClicked() {

    }

    @Override
    public void onCuisinesApplyButtonClicked(List<DCCuisineCategoryModel> cuisines) {
        this.updateFilters(DCFilterScreenType.cuisine, cuisines);
        this.updateRestaurantsList();
        this.initControls();
    }
    // endregion

    // region custom methods
    private void initialize() {
        this.currentPageRestaurants = 0;
        this.shouldLoadMoreRestaurants = false;
        this.isLoadingRestaurants = true;
        this.restaurants.clear();
        this.collections.clear();

        if (this.screenType.equals(DCEventRestaurantsScreenType.collection)) {
            this.collectionImageLayout.setVisibility(View.GONE);
            this.collectionsLayout.setVisibility(View.VISIBLE);
            this.titleLayout.setVisibility(View.GONE);
            this.searchViewLayout.setVisibility(View.VISIBLE);
            this.mapIconImageView.setVisibility(View.VISIBLE);

            this.getEventCollections();
        } else {
            this.collectionImageLayout.setVisibility(View.VISIBLE);
            this.collectionsLayout.setVisibility(View.GONE);
            this.titleLayout.setVisibility(View.VISIBLE);
            this.searchViewLayout.setVisibility(View.GONE);
            this.mapIconImageView.setVisibility(View.GONE);

            this.getEventCollection();
        }

        Log.d(logTag, "initialize");
        this.getEventRestaurantAds();
        this.getEventShareLogo();
        this.filterScreenType = DCFilterScreenType.none;
    }

    /**
     * Creates the adapter and selection listener only once. Later calls just hand the adapter the
     * current sortingList, which its getCount reads. On first creation the spinner is set to the
     * base class's selected index when there is one.
     */
    void initSortingAdapter() {
        if (this.sortAdapter == null) {
            this.isSortingFirstLoad = true;
            this.sortAdapter = new DCSortAdapter<>(this.getContext(), this.sortingList);
            this.sortingSpinner.setPrompt(this.getString(R.string.browse_sorting));
            this.sortingSpinner.setAdapter(this.sortAdapter);
            this.sortingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Ignores positions outside sortingList, including when the list is missing.
                    if (position <= -1 || sortingList == null || sortingList.size() <= position) { return; }

                    // the first selection comes from setting up the spinner, not from the user
                    if (isSortingFirstLoad) {
                        isSortingFirstLoad = false;
                    } else {
                        // Single choice: every model is cleared before the chosen one is marked,
                        // so the request loops find exactly one selected sort.
                        for (DCSortModel model : sortingList) {
                            model.setSelected(false);
                        }

                        sortingList.get(position).setSelected(true);
                        sortingButton.setText(sortingList.get(position).getName());
                        // For sorting, updateFilters only reloads and doesn't call initControls,
                        // which is why the button label is set here directly.
                        updateFilters(DCFilterScreenType.sorting, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
            if (this.sortingSelectedIndex() >= 0) {
                this.sortingSpinner.setSelection(sortingSelectedIndex());
            }
        } else {
            this.sortAdapter.setItems(this.sortingList);
        }
    }

    /**
     * Shows each filter button only when its list has entries, and gives it the accent colour when
     * the base class reports a selection in that list. The sorting label shows the selected sort
     * name or the default title.
     */
    private void initControls() {
        if (this.getContext() == null) { return; }

        if (this.locationList != null && !this.locationList.isEmpty()) {
            this.locationButton.setVisibility(View.VISIBLE);
        } else {
            this.locationButton.setVisibility(View.GONE);
        }
        if (this.cuisineList != null && !this.cuisineList.isEmpty()) {
            this.cuisineButton.setVisibility(View.VISIBLE);
        } else {
            this.cuisineButton.setVisibility(View.GONE);
        }
        if (this.filterList != null && !this.filterList.isEmpty()) {
            this.filtersButton.setVisibility(View.VISIBLE);
        } else {
            this.filtersButton.setVisibility(View.GONE);
        }
        if (this.dateList != null && !this.dateList.isEmpty()) {
            this.dateButton.setVisibility(View.VISIBLE);
        } else {
            this.dateButton.setVisibility(View.GONE);
        }
        if (this.seatList != null && !this.seatList.isEmpty()) {
            this.personButton.setVisibility(View.VISIBLE);
        } else {
            this.personButton.setVisibility(View.GONE);
        }
        if (this.mealList != null && !this.mealList.isEmpty()) {
            this.mealButton.setVisibility(View.VISIBLE);
        } else {
            this.mealButton.setVisibility(View.GONE);
        }

        // Voucher events hide the date button's whole parent view. Any other type shows it again,
        // so the visibility follows the current type.
        if (this.voucherBookingType == DCEventVoucherBookingType.voucher) {
            if (this.dateButton.getParent() != null) {
                ((ViewGroup) this.dateButton.getParent()).setVisibility(View.GONE);
            }
        } else {
            if (this.dateButton.getParent() != null) {
                ((ViewGroup) this.dateButton.getParent()).setVisibility(View.VISIBLE);
            }
        }

        if (this.cuisineSelected()) {
            this.cuisineButton.setTextColor(this.accentColor);
        } else {
            this.cuisineButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }
        if (this.locationSelected()) {
            this.locationButton.setTextColor(this.accentColor);
        } else {
            this.locationButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }
        if (this.tagSelected()) {
            this.filtersButton.setTextColor(this.accentColor);
        } else {
            this.filtersButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }
        if (this.dateSelected()) {
            this.dateButton.setTextColor(this.accentColor);
        } else {
            this.dateButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }
        if (this.personSelected()) {
            this.personButton.setTextColor(this.accentColor);
        } else{
            this.personButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }
        if (this.mealSelected()) {
            this.mealButton.setTextColor(this.accentColor);
        } else {
            this.mealButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorTitle));
        }

        String sortName = this.sortingSelected();
        if (sortName != null) {
            this.sortingButton.setText(sortName);
        } else {
            this.sortingButton.setText(R.string.browse_sorting);
        }
    }

    private void addListeners() {
        this.searchEditText.addTextChangedListener(this.textWatcher);
    }

    private void removeListeners() {
        this.searchEditText.removeTextChangedListener(this.textWatcher);
    }

    /**
     * Restarts the venue chain at the sponsored-venue request. It neither clears restaurants nor
     * sets the loading guard; the advertisement step clears and rebinds the list, and the next
     * onLoadMore fetches page 1.
     */
    private void updateRestaurantsList() {
        this.currentPageRestaurants = 0;
        this.shouldLoadMoreRestaurants = false;

        this.getEventRestaurantAds();

        this.filterScreenType = DCFilterScreenType.none;
    }

    /**
     * Opens the dialog for a filter type. Location and filter share the tag dialog, whose last
     * argument is true only for filter; cuisine has its own dialog; date, seats and meal share the
     * event filters dialog. The dialog accent is the theme colour, with the dark red resource
     * colour as fallback, and any exception is logged and ignored.
     */
    private void setFilterView(DCFilterScreenType filterScreenType, Object listObject) {
        if (this.getContext() == null) { return; }

        try {
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            int accentColor = ContextCompat.getColor(this.getContext(), R.color.colorRedDark);
            try {
                accentColor = Color.parseColor(this.theme.getOptionalColor());
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (filterScreenType) {
                case location:
                case filter:
                    Fragment tagsFragment = fragmentManager.findFragmentByTag("DCTagFiltersDialogFragment");
                    if (tagsFragment != null) {
                        transaction.remove(tagsFragment);
                    }

                    transaction.addToBackStack(null);
                    // The unchecked cast depends on each caller passing the list type that matches
                    // the screen type.
                    DCTagFiltersDialogFragment dialogFragment = DCTagFiltersDialogFragment.getInstance(filterScreenType, (List<DCFilterModel>) listObject, accentColor, this, filterScreenType == DCFilterScreenType.filter);
                    dialogFragment.show(fragmentManager, "DCTagFiltersDialogFragment");
                    break;
                case cuisine:
                    Fragment cuisinesFragment = fragmentManager.findFragmentByTag("DCCuisinesDialogFragment");
                    if (cuisinesFragment != null) {
                        transaction.remove(cuisinesFragment);
                    }

                    transaction.addToBackStack(null);
                    DCCuisinesDialogFragment cuisinesDialogFragment = DCCuisinesDialogFragment.getInstance((List<DCCuisineCategoryModel>) listObject, accentColor, this);
                    cuisinesDialogFragment.show(fragmentManager, "DCCuisinesDialogFragment");
                    break;
                case date:
                case seats:
                case meal:
                    Fragment eventFragment = fragmentManager.findFragmentByTag("DCEventFiltersDialogFragment");
                    if (eventFragment != null) {
                        transaction.remove(eventFragment);
                    }

                    transaction.addToBackStack(null);
                    DCEventFiltersDialogFragment eventDialogFragment = DCEventFiltersDialogFragment.getInstance(filterScreenType, (List<DCFilterBaseModel>) listObject, accentColor, this);
                    eventDialogFragment.show(fragmentManager, "DCEventFiltersDialogFragment");
                    break;
                default: break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list a dialog returned and rebuilds the selected-tag row for that section.
     * Location and landmark both store into locationList. Sorting only triggers a reload. Type
     * none changes no list and only redraws the row.
     */
    private void updateFilters(DCFilterScreenType screenType, Object filterObjects) {
        if (this.selectedTags == null) {
            this.selectedTags = new ArrayList<>();
        }

        switch (screenType) {
            case location:
            case landmark:
                this.locationList = (List<DCFilterModel>) filterObjects; break;
            case cuisine:
                this.cuisineList = (List<DCCuisineCategoryModel>) filterObjects; break;
            case filter:
                this.filterList = (List<DCFilterModel>) filterObjects; break;
            case date:
                this.dateList = (List<DCFilterBaseModel>) filterObjects; break;
            case seats:
                this.seatList = (List<DCFilterBaseModel>) filterObjects; break;
            case meal:
                this.mealList = (List<DCFilterBaseModel>) filterObjects; break;
            default: break;
        }

        // For every section in the list, its old tags are dropped and copies of its selected tags
        // are appended with close buttons. Example: selectedTags [A (Tags), B (Price)] and
        // filterList with Tags entries A and C selected gives [B, A', C'].
        if (screenType == DCFilterScreenType.filter || screenType == DCFilterScreenType.location || screenType == DCFilterScreenType.landmark) {
            for (DCFilterModel filterModel : (List<DCFilterModel>) filterObjects) {
                Iterator iterator = this.selectedTags.iterator();
                while (iterator.hasNext()) {
                    CFTagViewGroup.TagModel tag = (CFTagViewGroup.TagModel) iterator.next();
                    if (tag.getSectionName() != null && tag.getSectionName().equals(filterModel.getSectionName())) {
                        iterator.remove();
                    }
                }

                for (CFTagViewGroup.TagModel tag : filterModel.getTags()) {
                    if (tag.getSelected()) {
                        CFTagViewGroup.TagModel newTag = tag.copy();
                        newTag.setShowButton(true);
                        this.selectedTags.add(newTag);
                    }
                }
            }
        } else if (screenType == DCFilterScreenType.cuisine) {
            // Every cuisine tag is dropped, then one tag is built for each selected cuisine across
            // all categories, tagged with the cuisine section name so close taps can find it.
            Iterator<CFTagViewGroup.TagModel> iterator = this.selectedTags.iterator();
            while (iterator.hasNext()) {
                CFTagViewGroup.TagModel tag = iterator.next();
                if (tag.getSectionName().equals(this.getString(R.string.browse_cuisine))) {
                    iterator.remove();
                }
            }

            for (DCCuisineCategoryModel categoryModel : this.cuisineList) {
                for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                    if (cuisineModel.getSelected()) {
                        CFTagViewGroup.TagModel tag = new CFTagViewGroup.TagModel(cuisineModel.id, cuisineModel.name, this.getString(R.string.browse_cuisine), null, true, true, false);
                        this.selectedTags.add(tag);
                    }
                }
            }
        } else if (screenType == DCFilterScreenType.sorting) {
            this.updateRestaurantsList();
        } else if (screenType == DCFilterScreenType.date || screenType == DCFilterScreenType.seats || screenType == DCFilterScreenType.meal) {
            // Only tags of the section being edited are removed. For example, editing seats keeps
            // any date and meal tags.
            Iterator<CFTagViewGroup.TagModel> iterator = this.selectedTags.iterator();
            while (iterator.hasNext())  {
                CFTagViewGroup.TagModel tag = iterator.next();
                if (screenType == DCFilterScreenType.date) {
                    if (tag.getSectionName().equals(this.getString(R.string.events_date))) {
                        iterator.remove();
                    }
                } else if (screenType == DCFilterScreenType.seats) {
                    if (tag.getSectionName().equals(this.getString(R.string.events_seats))) {
                        iterator.remove();
                    }
                } else if (screenType == DCFilterScreenType.meal) {
                    if (tag.getSectionName().equals(this.getString(R.string.events_meal))) {
                        iterator.remove();
                    }
                }
            }

            // only the first selected item becomes a tag
            for (DCFilterBaseModel filterBaseModel : (List<DCFilterBaseModel>) filterObjects) {
                if (filterBaseModel.getSelected()) {
                    CFTagViewGroup.TagModel tag = null;
                    if (screenType == DCFilterScreenType.date) {
                        tag = new CFTagViewGroup.TagModel(filterBaseModel.id, filterBaseModel.name, this.getString(R.string.events_date), null, true, true, false);
                        this.selectedTags.add(tag);
                    } else if (screenType == DCFilterScreenType.seats) {
                        tag = new CFTagViewGroup.TagModel(filterBaseModel.id, filterBaseModel.name, this.getString(R.string.events_seats), null, true, true, false);
                        this.selectedTags.add(tag);
                    } else if (screenType == DCFilterScreenType.meal) {
                        tag = new CFTagViewGroup.TagModel(filterBaseModel.id, filterBaseModel.name, this.getString(R.string.events_meal), null, true, true, false);
                        this.selectedTags.add(tag);
                    }

                    break;
                }
            }
        }

        // The show-more tag uses the theme's optional colour and falls back to black when that
        // colour can't be parsed.
        try {
            int color = Color.parseColor(this.theme.getOptionalColor());
            this.selectedTagViewGroup.setShowMoreTagSelectedTextColor(color);
            this.selectedTagViewGroup.setShowMoreTagSelectedStrokeColor(color);
        } catch (Exception e) {
            this.selectedTagViewGroup.setShowMoreTagSelectedTextColor(Color.BLACK);
            this.selectedTagViewGroup.setShowMoreTagSelectedStrokeColor(Color.BLACK);
        }

        // The row is hidden whenever no tags remain.
        if (this.selectedTags.isEmpty()) {
            this.selectedTagViewGroup.setVisibility(View.GONE);
        } else {
            this.selectedTagViewGroup.setVisibility(View.VISIBLE);
        }

        this.selectedTagViewGroup.setTags(this.selectedTags);
        this.selectedTagViewGroup.setListener(this);
        this.selectedTagViewGroup.setSlideAnimationNeeded(true);
        this.selectedTagViewGroup.setSlideAnimationRunning(false);
        this.selectedTagViewGroup.requestLayout();
    }

    /**
     * Fetches sponsored restaurants with the same filters as the list. Whether it succeeds or
     * fails, it then chains into getAdvertisements, which resets and rebinds the list. Without a
     * region keyword and an event project it only clears the loading flag.
     */
    private void getEventRestaurantAds() {
        if (!this.isAdded() || this.getContext() == null) { return; }

        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(this.getContext());
        // These early returns must clear the guard, or the lock set by initialize would stay on
        // and block every later reload.
        if (region == null || region.getKeyword() == null) { this.isLoadingRestaurants = false; return; }
        if (this.event == null || this.event.getProject() == null) { this.isLoadingRestaurants = false; return; }

        String dateString = null;
        // The first selected date's display name is parsed with the device's long date format and
        // reformatted as yyyy-MM-dd. If parsing fails, the display name is sent unchanged.
        for (DCFilterBaseModel item : this.dateList) {
            if (!item.getSelected()) { continue; }

            dateString = item.getName();

            DateFormat dateManager = android.text.format.DateFormat.getLongDateFormat(this.getContext());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dateString = df.format(dateManager.parse(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            break;
        }

        Integer seatCount = null;
        int count = 0;
        // The seat count is the 1-based position of the first selected entry, not a value read
        // from it. Selecting the third entry counts 1, 2, 3, so seatCount is 3.
        for (DCFilterBaseModel item : this.seatList) {
            count++;
            if (item.getSelected()) {
                seatCount = count;
            }

            if (seatCount != null) { break; }
        }

        String groupDirName = null;
        // The meal filter sends the dir name of the first selected group.
        for (DCFilterBaseModel group : this.mealList) {
            if (group.getSelected()) {
                groupDirName = group.getDirName();
                break;
            }
        }

        Double lat = 0.0;
        Double lng = 0.0;

        String sortingValue = null;
        for (DCSortModel sort : this.sortingList) {
            if (!sort.isSelected()) { continue; }

            sortingValue = sort.getValue();

            if (sortingValue.equalsIgnoreCase(DCSortingType.distance.getValue())) {
                lat = DCLocationUtils.getLatitude();
                lng = DCLocationUtils.getLongitude();

                if (lat != null && lng != null && lat != 0.0 && lng != 0.0) { continue; }

                if (region != null && region.getNeLat() != 0.0 && region.getNeLng() != 0.0 &&  region.getSwLat() != 0.0 && region.getSwLng() != 0.0) {
                    lat = (region.getNeLat() + region.getSwLat()) / 2;
                    lng = (region.getNeLng() + region.getSwLng()) / 2;
                }
            }
        }

        // For the price section, the first selected tag's name is matched, ignoring case, against
        // each meal group's name with detail, and that group's short name becomes priceName. Tags
        // in other sections are split by section: browse tags go to tagIds and every other section
        // to nonTagIds.
        String priceName = null;

        List<String> tagIds = new ArrayList<>();
        List<String> nonTagIds = new ArrayList<>();

        for (DCFilterModel filterModel : this.filterList) {
            if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(this.getString(R.string.events_price))) {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            if (this.mealGroups != null && tagModel.getTagName() != null) {
                                for (DCEventMealGroupModel mealGroupModel : this.mealGroups) {
                                    if (mealGroupModel.getNameWithDetail() != null && mealGroupModel.getNameWithDetail().equalsIgnoreCase(tagModel.getTagName())) {
                                        priceName = mealGroupModel.getName();
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }
                }
            } else {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (!tagModel.getSelected() || tagModel.getSectionName() == null) { continue; }

                        if (tagModel.getSectionName().equalsIgnoreCase(this.getString(R.string.browse_tags))) {
                            tagIds.add(String.valueOf(tagModel.getTagId()));
                        } else {
                            nonTagIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            }
        }

        // Empty id lists are passed as null rather than as empty lists.
        tagIds = tagIds.isEmpty() ? null : tagIds;
        nonTagIds = nonTagIds.isEmpty() ? null : nonTagIds;

        List<String> locationIds = new ArrayList<>();
        List<String> landmarkIds = new ArrayList<>();
        // The events location section supplies locationIds; every other section of locationList
        // counts as landmarks.
        for (DCFilterModel filterModel : this.locationList) {
            if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(this.getString(R.string.events_location))) {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            locationIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            } else {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            landmarkIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            }
        }
        locationIds = locationIds.isEmpty() ? null : locationIds;
        landmarkIds = landmarkIds.isEmpty() ? null : landmarkIds;

        List<String> cuisineIds = new ArrayList<>();
        for (DCCuisineCategoryModel categoryModel : this.cuisineList) {
            for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                if (cuisineModel.getSelected()) {
                    cuisineIds.add(cuisineModel.id.toString());
                }
            }
        }
        cuisineIds = cuisineIds.isEmpty() ? null : cuisineIds;

        // Sends the same filters as getRestaurants, without the page, page size or coordinates.
        DisposableObserver<List<DCRestaurantModel>> disposableObserver =
            this.apiClientRx.getEventRestaurantAdsRx(this.event.getProject(), this.collectionId, region.getKeyword(), dateString, seatCount, this.keyword, locationIds, landmarkIds, cuisineIds, tagIds, nonTagIds, sortingValue, groupDirName, priceName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<List<DCRestaurantModel>>() {
                @Override
                public void onNext(List<DCRestaurantModel> restaurantModels) {
                    // A null response leaves the previous sponsored venues in place.
                    if (restaurantModels == null) { return; }

                    // The old list is replaced in place, and every item is flagged as an ad before
                    // it is added.
                    restaurantAds.clear();
                    for (DCRestaurantModel restaurantModel : restaurantModels) {
                        restaurantModel.setRestaurantAd(true);
                    }
                    restaurantAds.addAll(restaurantModels);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The chain continues to getAdvertisements on error too, so the list is still
                    // cleared and rebound when the sponsored request fails.
                    if (!isAdded()) { return; }

                    getAdvertisements();
                }

                @Override
                public void onComplete() {
                    if (!isAdded()) { return; }

                    getAdvertisements();
                }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * Fetches one page for the current filters and appends it. It sets the loading guard itself,
     * and clears it on an early return, on a response with items, and on error. Its filter
     * parameters are built the same way as in getEventRestaurantAds, and the two must stay in step
     * so sponsored and regular results use the same filters.
     */
    private void getRestaurants(String collectionId) {
        if (this.getContext() == null) { return; }
        if (this.isLoadingRestaurants) { return; }

        this.isLoadingRestaurants = true;

        // The region is read here only for the distance-sort fallback below.
        DCRegionModel region = DCPreferencesUtils.getCurrentRegion(this.getContext());

        if (this.regionCity == null || this.event == null || this.event.getProject() == null) { this.isLoadingRestaurants = false; return; }

        String dateString = null;
        for (DCFilterBaseModel item : this.dateList) {
            if (!item.getSelected()) {
                continue;
            }

            dateString = item.getName();

            DateFormat dateManager = android.text.format.DateFormat.getLongDateFormat(this.getContext());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dateString = df.format(dateManager.parse(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            break;
        }

        Integer seatCount = null;
        int count = 0;
        for (DCFilterBaseModel item : this.seatList) {
            count++;

            if (item.getSelected()) {
                seatCount = count;
            }

            if (seatCount != null) {
                break;
            }
        }

        String groupDirName = null;
        for (DCFilterBaseModel group : this.mealList) {
            if (group.getSelected()) {
                groupDirName = group.getDirName();
                break;
            }
        }

        // The current location is sent with every request. For distance sorting a missing or zero
        // coordinate is replaced below.
        Double lat = DCLocationUtils.getLatitude();
        Double lng = DCLocationUtils.getLongitude();

        String sortingValue = null;
        for (DCSortModel sort : this.sortingList) {
            if (!sort.isSelected()) {
                continue;
            }

            sortingValue = sort.getValue();

            if (sortingValue.equalsIgnoreCase(DCSortingType.distance.getValue())) {
                if (lat != null && lng != null && lat != 0.0 && lng != 0.0) { continue; }

                // no current location: fall back to the centre of the region
                if (region != null && region.getNeLat() != 0.0 && region.getNeLng() != 0.0 &&  region.getSwLat() != 0.0 && region.getSwLng() != 0.0) {
                    // Example: bounds with neLat 10 and swLat 8 give lat 9; the longitudes are
                    // averaged the same way.
                    lat = (region.getNeLat() + region.getSwLat()) / 2;
                    lng = (region.getNeLng() + region.getSwLng()) / 2;
                }
            }
        }

        String priceName = null;

        List<String> tagIds = new ArrayList<>();
        List<String> nonTagIds = new ArrayList<>();

        for (DCFilterModel filterModel : this.filterList) {
            if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(this.getString(R.string.events_price))) {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            if (this.mealGroups != null && tagModel.getTagName() != null) {
                                for (DCEventMealGroupModel mealGroupModel : this.mealGroups) {
                                    if (mealGroupModel.getNameWithDetail() != null && mealGroupModel.getNameWithDetail().equalsIgnoreCase(tagModel.getTagName())) {
                                        priceName = mealGroupModel.getName();
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }
                }
            } else {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (!tagModel.getSelected() || tagModel.getSectionName() == null) { continue; }

                        if (tagModel.getSectionName().equalsIgnoreCase(this.getString(R.string.browse_tags))) {
                            tagIds.add(String.valueOf(tagModel.getTagId()));
                        } else {
                            nonTagIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            }
        }

        tagIds = tagIds.isEmpty() ? null : tagIds;
        nonTagIds = nonTagIds.isEmpty() ? null : nonTagIds;

        List<String> locationIds = new ArrayList<>();
        List<String> landmarkIds = new ArrayList<>();
        for (DCFilterModel filterModel : this.locationList) {
            if (filterModel.getSectionName() != null && filterModel.getSectionName().equalsIgnoreCase(this.getString(R.string.events_location))) {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            locationIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            } else {
                if (filterModel.getTags() != null) {
                    for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                        if (tagModel.getSelected()) {
                            landmarkIds.add(String.valueOf(tagModel.getTagId()));
                        }
                    }
                }
            }
        }
        locationIds = locationIds.isEmpty() ? null : locationIds;
        landmarkIds = landmarkIds.isEmpty() ? null : landmarkIds;

        List<String> cuisineIds = new ArrayList<>();
        for (DCCuisineCategoryModel categoryModel : this.cuisineList) {
            for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                if (cuisineModel.getSelected()) {
                    cuisineIds.add(cuisineModel.id.toString());
                }
            }
        }
        cuisineIds = cuisineIds.isEmpty() ? null : cuisineIds;

        // Requests page currentPageRestaurants with perPage items and the parameters built above.
        DisposableObserver<DCRestaurantsResponse> disposableObserver = this.apiClientRx.getEventRestaurantsRx(collectionId, this.event.getProject(), regionCity, dateString, seatCount, groupDirName, priceName, sortingValue, lat, lng, locationIds, landmarkIds, cuisineIds, tagIds, nonTagIds, keyword, currentPageRestaurants, perPage)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<DCRestaurantsResponse>() {
            @Override
            public void onNext(DCRestaurantsResponse restaurantsObject) {
                if (restaurantsObject != null && restaurantsObject.getItems() != null) {
                    // Items are appended, so earlier pages stay. The load-more flag follows the
                    // response.
                    restaurants.addAll(restaurantsObject.getItems());

                    if (restaurantsObject.shouldLoadMore()) {
                        shouldLoadMoreRestaurants = true;
                    } else {
                        shouldLoadMoreRestaurants = false;
                    }

                    isLoadingRestaurants = false;

                    // Passes the size of this page so setRestaurants can try a range insert.
                    setRestaurants(restaurantsObject.getItems().size());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the guard is cleared. The list and the load-more flag stay as they were.
                isLoadingRestaurants = false;
            }

            @Override
            public void onComplete() {

            }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * The first call builds a vertical layout manager and the adapter, with this fragment as all
     * three listeners. Later calls pass the current lists, load-more flag and keyword to setItems.
     * -1 asks for a full notify. For a positive count, the range branch runs only when restaurants
     * holds fewer items than were just loaded. It then inserts at itemCount − count; for example
     * 45 items and 20 loaded insert 20 rows at position 25. Any other case notifies the whole set.
     */
    final void setRestaurants(int loadedRestaurantCount) {
        if (this.getContext() == null || this.restaurants == null) { return; }

        try {
            if (this.restaurantAdapter == null) {
                DCLinearLayoutManager gridLayoutManager = new DCLinearLayoutManager(this.getContext());
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                this.restaurantsRecyclerView.setLayoutManager(gridLayoutManager);

                this.restaurantAdapter = new DCEventRestaurantAdapter(this.getActivity(), this.restaurants, this.advertisements, this.restaurantAds, this.shouldLoadMoreRestaurants, this.keyword, this.voucherBookingType, this, this, this);
                this.restaurantsRecyclerView.setAdapter(this.restaurantAdapter);
            } else {
                this.restaurantAdapter.setItems(this.restaurants, this.advertisements, this.restaurantAds, this.shouldLoadMoreRestaurants, this.keyword);
                if (this.restaurants.size() < loadedRestaurantCount && loadedRestaurantCount != -1) {
                    if (this.restaurantAdapter.getItemCount() >= loadedRestaurantCount) {
                        this.restaurantAdapter.notifyItemRangeInserted((this.restaurantAdapter.getItemCount() - loadedRestaurantCount), loadedRestaurantCount);
                    } else {
                        this.restaurantAdapter.notifyDataSetChanged();
                    }
                } else {
                    this.restaurantAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the edit row. The close button and placeholder follow whether there is text, and focus
     * is requested, which opens the search screen through the focus listener.
     */
    private void searchViewClicked() {
        this.searchEditLayout.setVisibility(View.VISIBLE);

        if (this.searchEditText.getText().length() == 0) {
            this.searchCloseButton.setVisibility(View.GONE);
            this.searchPlaceholderTextView.setVisibility(View.VISIBLE);
        } else {
            this.searchCloseButton.setVisibility(View.VISIBLE);
            this.searchPlaceholderTextView.setVisibility(View.GONE);
        }

        this.searchEditText.requestFocus();
    }

    /**
     * Setting empty text fires the watcher while it is attached, so this reloads the list unless a
     * load is running; the keyboard is hidden and the edit row collapsed.
     */
    public void clearSearchView() {
        this.searchEditText.setText("");

        this.dismissKeyboard(this.searchEditText);

        this.searchPlaceholderTextView.setVisibility(View.VISIBLE);
        this.searchEditLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the search screen with the event's project, or an empty string without an event, and
     * the current text. The event theme is copied first.
     */
    private void goToSearchScreen() {
        String project = "";
        if (this.event != null) {
            project = this.event.getProject();
        }

        if (this.event != null) {
            this.theme = this.event.getTheme();
        }

        String keyword = this.searchEditText.getText().toString();
        this.keyword = keyword;

        DCEventSearchFragment searchFragment = DCEventSearchFragment.getInstance(project, keyword, this);
        this.replaceFragment(searchFragment, false);
    }

    /**
     * Fetches the collections of the event in the current city. The strip is updated on both
     * completion and error, and skipped when detached.
     */
    private void getEventCollections() {
        if (this.regionCity == null || this.event == null || this.event.getProject() == null) { return; }

        DisposableObserver<List<DCEventCollectionModel>> disposableObserver = this.apiClientRx.getEventCollectionsRx(this.event.getProject(), this.regionCity)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<List<DCEventCollectionModel>>() {
            @Override
            public void onNext(List<DCEventCollectionModel> eventCollectionModels) {
                // The field is replaced, not filled, so setEventCollections must hand the new list
                // to the adapter.
                collections = eventCollectionModels;
            }

            @Override
            public void onError(Throwable e) {
                if (!isAdded()) { return; }

                setEventCollections();
            }

            @Override
            public void onComplete() {
                if (!isAdded()) { return; }

                setEventCollections();
            }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * Hides the strip when there are no collections; initialize shows it again for the browse
     * screen. The first call sets up a horizontal layout, spacing and a scroll indicator; later
     * calls only swap the items and notify.
     */
    private void setEventCollections() {
        if (this.getContext() == null) { return; }

        if (this.collections == null || this.collections.isEmpty()) {
            this.collectionsLayout.setVisibility(View.GONE);
        }

        if (this.collectionAdapter == null) {
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(this.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.collectionsRecyclerView.setLayoutManager(linearLayoutManager);

            // Old decorations are removed first so spacing and indicators don't stack when the
            // setup runs again.
            while (this.collectionsRecyclerView.getItemDecorationCount() > 0) {
                this.collectionsRecyclerView.removeItemDecorationAt(0);
            }

            int spacing = getResources().getDimensionPixelSize(R.dimen.size_10);
            DCRestaurantPhotoDecoration itemDecoration = new DCRestaurantPhotoDecoration(0, 0, spacing, 0);
            this.collectionsRecyclerView.addItemDecoration(itemDecoration);
            // The indicator track and thumb colours are parsed once in the decoration's
            // constructor.
            this.collectionsRecyclerView.addItemDecoration(new ProgressIndicatorDecoration(this.collectionsRecyclerView, "#ECECEC", "#DC2224"));

            this.collectionAdapter = new DCEventCollectionAdapter(this.getContext(), this.collections, this.voucherBookingType, this);
            this.collectionsRecyclerView.setAdapter(collectionAdapter);
        } else {
            this.collectionAdapter.setItems(this.collections);
            this.collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the single collection for the collectionItem screen; it needs a non-empty
     * collectionId. Errors are only logged, so the header keeps its previous content.
     */
    private void getEventCollection() {
        if (this.regionCity == null || this.event == null || this.event.getProject() == null) { return; }
        if (this.collectionId == null || this.collectionId.isEmpty()) { return; }

        DisposableObserver<DCEventCollectionModel> disposableObserver = this.apiClientRx.getEventCollectionRx(this.event.getProject(), this.regionCity, this.collectionId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<DCEventCollectionModel>() {
            @Override
            public void onNext(DCEventCollectionModel eventCollectionModel) {
                collection = eventCollectionModel;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                setEventCollectionInformation();
            }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * Loads the share logo into the share thumbnail image. The first entry's URL is the default,
     * and an entry named share_logo takes precedence. The list must be non-empty and its first URL
     * present, otherwise nothing loads.
     */
    private void getEventShareLogo() {
        if (this.getContext() == null) { return; }
        if (this.event == null || this.event.getProject() == null) { return; }

        DisposableObserver<List<DCShareLogoModel>> disposableObserver = this.apiClientRx.getEventShareImagesRx(this.event.getProject())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<List<DCShareLogoModel>>() {
            @Override
            public void onNext(List<DCShareLogoModel> shareLogoModels) {
                if (shareLogoModels == null || getContext() == null || shareLogoModels.size() <= 0 || shareLogoModels.get(0).getImgUrl() == null) { return; }

                try {
                    String logoPath = "";
                    if (shareLogoModels != null && !shareLogoModels.isEmpty()) {
                        logoPath = shareLogoModels.get(0).getImgUrl();
                    }
                    for (DCShareLogoModel model : shareLogoModels) {
                        if (model.getName() != null && model.getName().equals("share_logo")) {
                            logoPath = model.getImgUrl();
                            break;
                        }
                    }

                    // The logo is fitted inside a square of size_13 pixels.
                    int logoSize = getContext().getResources().getDimensionPixelSize(R.dimen.size_13);

                    Picasso.get().load(Uri.parse(logoPath))
                    .resize(logoSize, logoSize)
                    .centerInside()
                    .into(shareThumbnailImageView);
                } catch (Exception ex) {
                    Log.e(logTag, String.valueOf(ex.getLocalizedMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e.getLocalizedMessage() != null) {
                    e.printStackTrace();
                    Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
                }
            }

            @Override
            public void onComplete() {

            }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * Fills the collection header and the cover image that the chat share captures. Each part is
     * set only when present.
     */
    private void setEventCollectionInformation() {
        if (this.getContext() == null || this.collection == null) { return; }

        if (this.collection.getBannerUrl() != null) {
            // The banner keeps a 375:202 ratio at full screen width. Example: width 1080 gives
            // 1080 × 202 / 375 = 581 after integer division.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = width * 202 / 375;
            Picasso.get().load(DCUtils.getResizedImageUrl(this.collection.getBannerUrl(), width, height, 100))
            .resize(width, height)
            .centerCrop()
            .into(this.collectionImageView);

            this.collectionImageView.getLayoutParams().width = width;
            this.collectionImageView.getLayoutParams().height = height;
        }

        // The cover goes into shareCollectionImageView, the view onShareOnWeChatClicked captures
        // for its thumbnail, and is cropped to a size_48 square.
        if (this.collection.getCoverUrl() != null) {
            int logoSize = getResources().getDimensionPixelSize(R.dimen.size_48);
            Picasso.get().load(this.collection.getCoverUrl())
            .resize(logoSize, logoSize)
            .centerCrop()
            .into(this.shareCollectionImageView);
        }

        if (this.collection.getTitle() != null) {
            this.titleTextView.setText(this.collection.getTitle());
        }

        if (this.collection.getDesc() != null) {
            this.descriptionTextView.setText(this.collection.getDesc());
        }
    }

    /**
     * Last step of the reload chain: fetches the advertisements for the event, or for
     * event/collection when collectionId is set (p1 and 12 give p1/12), in the current region. It
     * clears the guard, enables loading more, clears the venue list and rebinds with -1, so the
     * next onLoadMore call fetches page 1.
     */
    private void getAdvertisements() {
        // Each early return also clears the guard, because initialize relies on this step to
        // release it.
        if (this.getContext() == null || this.event == null || this.event.getProject() == null || DCShared.currentRegion == null || DCShared.currentRegion.getKeyword() == null) { this.isLoadingRestaurants = false; return; }

        String project = this.event.getProject();
        if (this.collectionId != null && !this.collectionId.isEmpty()) {
            project = project + "/" + this.collectionId;
        }

        DisposableObserver<List<DCAdvertisementModel>> disposableObserver =
            this.apiClientRx.getAdvertisementsRx(project, DCShared.currentRegion.getKeyword())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<List<DCAdvertisementModel>>() {
                @Override
                public void onNext(List<DCAdvertisementModel> list) {
                    // The rebind waits for onComplete; the error path rebinds immediately.
                    advertisements = list;
                    isLoadingRestaurants = false;
                    shouldLoadMoreRestaurants = true;

                    restaurants.clear();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    isLoadingRestaurants = false;
                    shouldLoadMoreRestaurants = true;

                    restaurants.clear();
                    setRestaurants(-1);
                }

                @Override
                public void onComplete() {
                    setRestaurants(-1);
                }
        });

        this.disposable.add(disposableObserver);
    }

    /**
     * Asks the service manager for the event's booking info and rebinds the list when it answers,
     * whatever the result.
     */
    private void checkPrebookingStatus() {
        if (this.getContext() == null || this.event == null || this.event.getProject() == null) { return; }

        DCEventServiceManager.shared.getEventBookingInfo(this.getContext(), this.event.getProject(), new DCEventBookingInfoCallback() {
            @Override
            public void onGotEventBookingInfo(DCEventBookingInfoModel info, String error) {
                setRestaurants(-1);
            }
        });
    }

    /**
     * When the region or its country name is missing, or the country is china (any case), the
     * in-app share sheet is shown. Otherwise the system share runs directly when the collection
     * has a non-empty share URL. Exceptions are logged.
     */
    private void showShareSheet() {
        try {
            if (DCShared.currentRegion == null || DCShared.currentRegion.getCountryName() == null || (DCShared.currentRegion.getCountryName() != null && DCShared.currentRegion.getCountryName().toLowerCase().equals("china"))) {
                // The sheet isn't shown when executePendingTransactions reports that it ran
                // pending transactions.
                if (DCShared.curFragmentManager.executePendingTransactions()) { return; }
                this.shareSheet = DCShareSheetFragment.getInstance(this);
                this.shareSheet.show(DCShared.curFragmentManager,null);
            } else {
                if (this.collection == null) { return; }
                if (this.collection.getShareUrl() != null && !this.collection.getShareUrl().isEmpty()) {
                    this.onShareOnOtherClicked();
                }
            }
        } catch (Exception ex) {
            Log.e(logTag, String.valueOf(ex.getLocalizedMessage()));
        }
    }

    /**
     * With an accent colour, the status bar, toolbar and count label take that colour and the
     * navigation icon turns white. Without one they turn white with dark icon and text. An
     * unparsable colour throws before anything changes and is logged.
     */
    private void updateTheme() {
        if (this.getContext() == null || this.event == null || this.event.getTheme() == null) { return; }

        try {
            this.theme = this.event.getTheme();

            if (this.theme.getAccentColor() != null) {
                int themeColor = Color.parseColor(this.theme.getAccentColor());

                setStatusBarColor(this.theme.getAccentColor(), false, false);
                this.toolbarContainer.setBackgroundColor(themeColor);
                if (this.toolbar.getNavigationIcon() != null) this.toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);

                this.restaurantCountsTextView.setBackgroundColor(themeColor);
                this.restaurantCountsTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
            } else {
                setStatusBarColor2(R.color.white, false, false);
                this.toolbarContainer.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
                if (this.toolbar.getNavigationIcon() != null) this.toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorBlack33), PorterDuff.Mode.SRC_ATOP);

                this.restaurantCountsTextView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
                this.restaurantCountsTextView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorBlack33));
            }
        } catch (Exception ex) {
            Log.e(logTag, String.valueOf(ex.getLocalizedMessage()));
        }
    }
    // endregion

    // region getter
    public DCEventRestaurantsScreenType getScreenType() {
        return screenType;
    }
    // endregion

    // region private classes
    public class DCSortAdapter<T> extends ArrayAdapter<T> {
        Context context;
        List<T> items;
        /**
         * These hold the views of whichever row was bound last and are reassigned on every getView
         * call.
         */
        TextView statusTextView;
        CFTextView nameTextView;
        LinearLayout eventLayout;

        private DCSortAdapter(Context context, List<T> items) {
            super(context, 0, items);

            this.context = context;
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return this.getView(true, position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return this.getView(false, position, convertView, parent);
        }

        /**
         * Shared by the closed view and the dropdown rows. Dropdown rows cast items to
         * DCSortModel, show the name in 16 sp, and colour the selected sort red. The closed view
         * is only styled at 19 sp centred with a separator background; its text isn't set here.
         */
        private View getView(boolean isDropdownCell, int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.view_event_spinner_item, parent, false);
            }

            this.eventLayout = convertView.findViewById(R.id.eventLayout);
            this.nameTextView = convertView.findViewById(R.id.eventNameTextView);
            this.statusTextView = convertView.findViewById(R.id.eventStatusTextView);
            this.statusTextView.setVisibility(View.GONE);

            if (isDropdownCell) {
                DCSortModel sortModel = (DCSortModel) this.items.get(position);

                if (sortModel.getName() != null) {
                    this.nameTextView.setText(sortModel.getName());
                    this.nameTextView.setVisibility(View.VISIBLE);
                } else {
                    this.nameTextView.setVisibility(View.GONE);
                }
                this.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                this.nameTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                this.nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                if (sortModel.isSelected()) {
                    this.nameTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorRedDark));
                } else {
                    this.nameTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack33));
                }
                // Only the first dropdown row gets the top separator background.
                if (position == 0) {
                    this.eventLayout.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.shape_spinner_separator_top));
                } else {
                    this.eventLayout.setBackground(null);
                }
            } else {
                this.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                this.nameTextView.setGravity(Gravity.CENTER);
                this.nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                this.nameTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack33));
                this.eventLayout.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.shape_spinner_separator));
            }

            return convertView;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }
    }

    /**
     * Draws a small horizontal scroll indicator under the collections strip: a rounded track with
     * a shorter thumb whose position follows the scroll. It also reserves room for it under each
     * item while the content is wider than the strip.
     */
    private static class ProgressIndicatorDecoration extends RecyclerView.ItemDecoration {
        private final RecyclerView recyclerView;
        private final Paint backgroundPaint;
        private final Paint progressPaint;

        private final int indicatorHeight;
        private final int indicatorTotalWidth;
        private final int progressWidth;
        private final int radius;

        public ProgressIndicatorDecoration(RecyclerView recyclerView, String backgroundColorString, String progressColorString) {
            this.recyclerView = recyclerView;

            int backgroundColor = Color.parseColor(backgroundColorString);
            int progressColor = Color.parseColor(progressColorString);

            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);

            progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            progressPaint.setColor(progressColor);
            progressPaint.setStyle(Paint.Style.FILL);

            // Sizes are dp times density. At density 3 the track is 96 px wide, the thumb 48 px,
            // the height 24 px and the radius 12 px.
            float density = recyclerView.getContext().getResources().getDisplayMetrics().density;
            indicatorTotalWidth = (int) (32 * density);
            progressWidth = (int) (16 * density);
            indicatorHeight = (int) (8 * density);
            radius = indicatorHeight / 2;
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);

            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager == null || parent.getAdapter() == null) return;

            int itemCount = parent.getAdapter().getItemCount();
            // A single item or an empty adapter gets no indicator, and neither does content that
            // fits.
            if (itemCount <= 1) return;

            if (!needsScrolling()) return;

            // The track is centred horizontally and drawn 10 px above the bottom edge.
            int left = (parent.getWidth() - indicatorTotalWidth) / 2;
            int top = parent.getHeight() - indicatorHeight - 10;
            canvas.drawRoundRect(left, top, left + indicatorTotalWidth, top + indicatorHeight, radius, radius, backgroundPaint);

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return;

            View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if (firstVisibleView == null) return;

            int totalWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int currentScroll = firstVisibleView.getLeft();
            int totalItemWidth = firstVisibleView.getWidth();

            // The scroll fraction treats every item as wide as the first visible one. Example:
            // items 200 px wide, 5 items, 500 px visible and first visible position 1 with left
            // −50 give (200 + 50) / (1000 − 500) = 0.5.
            float itemScrollPos = (float) (firstVisibleItemPosition * totalItemWidth) - currentScroll;
            float totalScroll = (float) (totalItemWidth * itemCount) - totalWidth;
            float percentageScroll;
            int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // When the last item is fully visible the thumb sits at the end, whatever the computed
            // fraction; otherwise the fraction is clamped to 0..1.
            if (lastCompletelyVisiblePosition == itemCount - 1) {
                percentageScroll = 1;
            } else {
                percentageScroll = Math.max(0, Math.min(1, itemScrollPos / totalScroll));
            }

            // Example: fraction 0.5 with the 96 px track and 48 px thumb moves the thumb 24 px.
            float progressOffset = percentageScroll * (indicatorTotalWidth - progressWidth);
            canvas.drawRoundRect(left + progressOffset, top, left + progressOffset + progressWidth, top + indicatorHeight, radius, radius, progressPaint);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (needsScrolling()) {
                outRect.bottom = indicatorHeight + 26;
            } else {
                outRect.bottom = 0;
            }
        }

        /**
         * Estimates the content width as the first child's width times the item count and compares
         * it with the width inside the padding. With no adapter or no children it returns false.
         */
        private boolean needsScrolling() {
            if (recyclerView.getAdapter() == null || recyclerView.getChildCount() == 0) {
                return false;
            }
            int totalItemWidth = recyclerView.getChildAt(0).getWidth() * recyclerView.getAdapter().getItemCount();
            int totalWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            return totalItemWidth > totalWidth;
        }
    }
    // endregion
}
