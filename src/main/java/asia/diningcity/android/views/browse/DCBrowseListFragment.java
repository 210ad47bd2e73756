/*
 * Shows a paged restaurant list for the current region that can be narrowed by a search keyword,
 * filter, cuisine and location dialogs, tag chips and a sort spinner, with sponsored restaurants
 * and advertisements mixed in. Each reset runs updateRestaurantsList, which bumps loadGeneration
 * and starts a chain: getRestaurantAds, then getAdvertisements, then getRestaurants. Every
 * callback drops its result when the generation has moved on, and loadingRestaurants blocks
 * overlapping loads. Filter state lives in the inherited filterList, cuisineList, locationList and
 * orderBys. updateFilters mirrors those lists into the selectedTags chips. Advertisement taps are
 * resolved through the deep-link view models, and the inflated rootView is reused each time the
 * view is recreated.
 */
package asia.diningcity.android.views.browse;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.DCAdvertisementViewHolder;
import asia.diningcity.android.adapters.DCBrowseRestaurantListAdapter;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;
import asia.diningcity.android.fragments.browse.DCBrowseMapFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.global.DCNavigationItemType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.model.DCSortModel;
import asia.diningcity.android.model.DCSuggestedFilterModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.DCLocationUtils;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.viewmodels.DCDeepLinkRepository;
import asia.diningcity.android.viewmodels.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCLocalDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCMatomoRepository;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModel;
import asia.diningcity.android.viewmodels.DCSharedDeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.DCUpdateCityViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the callback target for the search screen, the list adapter, advertisement and load-more
 * rows, both chip groups, and the two filter dialogs, so every user action that changes the query
 * ends up in one of its methods.
 */
public class DCBrowseListFragment extends DCBrowseBaseFragment implements DCBrowseSearchFragment.DCBrowseSearchListener, DCBrowseRestaurantListAdapter.DCRestaurantListListener, DCAdvertisementViewHolder.DCAdvertisementListener, DCLoadMoreViewHolder.DCLoadMoreListener, CFTagViewGroup.CFTagViewListener, DCTagFiltersDialogFragment.DCTagFiltersDialogListener, DCCuisinesDialogFragment.DCCuisinesDialogListener {

    public static final String TAG = "DCBrowseListFragment";

    /**
     * Set only by getInstance. The value home means the screen was opened from the home view: it
     * gets a toolbar with an up button, and the bottom navigation bar is hidden in onResume and
     * shown again in onDestroy.
     */
    private DCNavigationItemType navigationItemType;

    /**
     * Kept after the first inflation so later onCreateView calls reuse the same view tree, with
     * its list, chips and search text, instead of inflating again.
     */
    private View rootView;
    private LinearLayout blankResultLayout;
    private RecyclerView resultRecyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView filtersButton;
    private TextView cuisineButton;
    private TextView locationButton;
    private TextView sortingButton;

    private Spinner sortingSpinner;
    private DCSortAdapter sortAdapter;

    private LinearLayout searchViewLayout;
    private LinearLayout searchPlaceholderLayout;
    private LinearLayout searchEditLayout;
    private TextView searchPlaceholderTextView;
    private ImageView searchIconImageView;
    private EditText searchEditText;
    private ImageView searchCloseButton;

    private LinearLayout mapModeLayout;

    private Toolbar toolbar;

    private LinearLayout suggestedLayout;
    private CFTagViewGroup suggestedTagViewGroup;
    private CFTagViewGroup selectedTagViewGroup;
    /**
     * Chips shown in selectedTagViewGroup. The list stays null until a chip is clicked or
     * updateFilters runs, which is why initData checks it for null before clearing.
     */
    private List<CFTagViewGroup.TagModel> selectedTags;

    private DCBrowseRestaurantListAdapter restaurantAdapter;
    /**
     * One-based page number for the next getRestaurants request. It is reset to 1 by
     * updateRestaurantsList and by a successful advertisement fetch, and raised by one after each
     * page that arrives.
     */
    private Integer currentPage = 1;
    private List<DCAdvertisementModel> advertisements;
    private List<DCRestaurantModel> restaurantAds;
    /**
     * Holds every page loaded so far. The adapter is handed this same list, so it is cleared and
     * appended in place rather than replaced.
     */
    protected List<DCRestaurantV2Model> restaurants;
    /**
     * Becomes false once the last page has been fetched or a page request fails; onLoadMore then
     * stops asking for more.
     */
    private boolean shouldLoadMore = true;
    /**
     * Busy flag for the whole ads, advertisements and restaurants chain. Each step sets it and
     * clears it just before calling the next, so getRestaurants and onLoadMore refuse to start
     * while any step is pending.
     */
    private boolean loadingRestaurants = false;
    /**
     * Incremented on every list reset. Each request captures the value when it starts and ignores
     * its reply if the value has changed. For example, a page request sent at generation 3 is
     * dropped if a filter change has since moved the counter to 4.
     */
    private int loadGeneration = 0;
    /**
     * Causes the first onItemSelected after the sort adapter is created to be ignored, such as the
     * initial selection the spinner reports when it is first laid out, so that callback does not
     * trigger a reload. It is set back to true only when a new adapter is built.
     */
    private boolean isSortingFirstLoad = true;

    private List<DCSuggestedFilterModel> suggestedFilters;

    private DCDeepLinkRepository repository;
    private DCSharedDeepLinkViewModel sharedDeepLinkViewModel;
    private DCLocalDeepLinkViewModel localDeepLinkViewModel;
    /**
     * Passed to the deep-link repository. It is cleared in onStop and replaced in onResume if it
     * has been disposed.
     */
    private CompositeDisposable deeplinkDisposable = new CompositeDisposable();

    /**
     * Activity-scoped bus, created once with the view. Its observer is attached to each new view
     * lifecycle and removed in onDestroyView.
     */
    DCEventBusViewModel<Object> eventBus;
    Observer<Object> observer;
    private DCUpdateCityViewModel updateCityViewModel;

    /**
     * navigationItemType selects toolbar and bottom-bar handling. A non-empty keyword is put into
     * the search box on the first onResume and triggers a reload there, because oldKeyworkd will
     * not match it yet.
     */
    public static DCBrowseListFragment getInstance(DCNavigationItemType navigationItemType, String keyword) {
        DCBrowseListFragment fragment = new DCBrowseListFragment();
        fragment.navigationItemType = navigationItemType;
        fragment.keyword = keyword;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view the superclass returns is not used; this method always returns its own
        // rootView.
        super.onCreateView(inflater, container, savedInstanceState);

        // Everything is built only on the first call. On later calls rootView is detached from its
        // previous parent, because a View can be added to only one parent at a time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_browse, container, false);
            blankResultLayout = rootView.findViewById(R.id.blankResultLayout);
            resultRecyclerView = rootView.findViewById(R.id.resultRecyclerView);
            swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setEnabled(false);

            filtersButton = rootView.findViewById(R.id.filtersButton);
            filtersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen type is stored before opening the dialog because setFilterView
                    // passes currentScreenType, not its own argument, to
                    // DCTagFiltersDialogFragment.
                    currentScreenType = DCFilterScreenType.filter;
                    setFilterView(DCFilterScreenType.filter, filterList);
                }
            });
            // This colour is only the starting value. initControls, which runs from onLoadData
            // further down, sets each button's text colour from whether its filter has any
            // selection.
            filtersButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
            // The cast assumes the layout gives the button a shape background. The SRC_ATOP filter
            // tints that shape grey without replacing it.
            GradientDrawable backgroundFiltersButton = (GradientDrawable) filtersButton.getBackground();
            if (backgroundFiltersButton != null) {
                backgroundFiltersButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreyDB), PorterDuff.Mode.SRC_ATOP);
            }

            cuisineButton = rootView.findViewById(R.id.cuisineButton);
            cuisineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentScreenType = DCFilterScreenType.cuisine;
                    setFilterView(DCFilterScreenType.cuisine, cuisineList);
                }
            });
            GradientDrawable backgroundCuisineButton = (GradientDrawable) cuisineButton.getBackground();
            if (backgroundCuisineButton != null) {
                backgroundCuisineButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreyDB), PorterDuff.Mode.SRC_ATOP);
            }

            locationButton = rootView.findViewById(R.id.locationButton);
            locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentScreenType = DCFilterScreenType.location;
                    setFilterView(DCFilterScreenType.location, locationList);
                }
            });
            GradientDrawable backgroundLocationButton = (GradientDrawable) locationButton.getBackground();
            if (backgroundLocationButton != null) {
                backgroundLocationButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreyDB), PorterDuff.Mode.SRC_ATOP);
            }

            sortingButton = rootView.findViewById(R.id.sortingButton);
            sortingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter is created or refreshed first. The spinner's hidden dropdown is
                    // then opened by a synthetic click, posted to the main looper 100 ms later
                    // rather than made inline.
                    initSortingAdapter();
                    (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sortingSpinner.performClick();
                        }
                    }, 100);
                }
            });
            GradientDrawable backgroundsortingButton = (GradientDrawable) sortingButton.getBackground();
            if (backgroundsortingButton != null) {
                backgroundsortingButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreyDB), PorterDuff.Mode.SRC_ATOP);
            }

            sortingSpinner = rootView.findViewById(R.id.sortingSpinner);

            searchViewLayout = rootView.findViewById(R.id.searchViewLayout);
            searchViewLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.img_search_shadow));

            searchPlaceholderLayout = rootView.findViewById(R.id.searchPlaceholderLayout);
            searchEditLayout = rootView.findViewById(R.id.searchEditLayout);
            searchPlaceholderTextView = rootView.findViewById(R.id.searchPlaceholderTextView);
            searchIconImageView = rootView.findViewById(R.id.searchIconImageView);
            searchEditText = rootView.findViewById(R.id.searchEditText);
            searchCloseButton = rootView.findViewById(R.id.searchCloseButton);
            searchViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchViewClicked();
                }
            });
            searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both keyword and oldKeyworkd are cleared so that onResume does not see a
                    // stale term and search again. The list reloads only if no load chain is
                    // running.
                    searchEditText.setText("");
                    clearSearchView();

                    keyword = "";
                    oldKeyworkd = "";
                    if (!loadingRestaurants) {
                        updateRestaurantsList();
                    }
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A non-empty text shows the edit row and the close button and hides the
                    // placeholder. An empty text brings the placeholder back and hides the close
                    // button.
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
                }
            });
            searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus does not start an inline search. The current text is handed to
                    // DCBrowseSearchFragment, which reports edits through onQueryTextChanged. When
                    // that screen is left, onResume compares keyword with oldKeyworkd to decide
                    // whether to reload.
                    if (hasFocus) {
                        keyword = searchEditText.getText().toString();
                        DCBrowseSearchFragment searchFragment = DCBrowseSearchFragment.getInstance(DCBrowseListFragment.this, keyword);
                        replaceFragment(searchFragment, true);
                    }
                }
            });

            mapModeLayout = rootView.findViewById(R.id.mapModeLayout);
            mapModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The HUD is started before the map fragment replaces this one.
                    showLoadingHud(false);
                    DCBrowseMapFragment mapFragment = DCBrowseMapFragment.getInstance();
                    replaceFragment(mapFragment, true);
                }
            });

            suggestedLayout = rootView.findViewById(R.id.suggestedLayout);
            suggestedTagViewGroup = rootView.findViewById(R.id.suggestedTagViewGroup);
            selectedTagViewGroup = rootView.findViewById(R.id.selectedTagViewGroup);
            // Only the selected-chip group gets its listener here. The suggestion group gets one
            // in setSuggestion, once there are suggestions to show.
            selectedTagViewGroup.setListener(this);

            // In home mode the toolbar becomes the activity's action bar with an up arrow. Its
            // click listener is cleared here and attached in onStart after a delay, and the search
            // bar gets the size_52 start margin instead of size_8.
            if (navigationItemType == DCNavigationItemType.home) { // From home view
                toolbar = rootView.findViewById(R.id.toolbar);
                ((MainActivity) getActivity()).setSupportActionBar(toolbar);
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(null);
                toolbar.setTitle("");

                RelativeLayout.LayoutParams searchViewLayoutParams = (RelativeLayout.LayoutParams) searchViewLayout.getLayoutParams();
                searchViewLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.size_52));
            } else { // From bottom navigation bar
                RelativeLayout.LayoutParams searchViewLayoutParams = (RelativeLayout.LayoutParams) searchViewLayout.getLayoutParams();
                searchViewLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.size_8));
            }

            // This blank state is brief: onLoadData below ends in initControls, which switches to
            // the result list.
            blankResultLayout.setVisibility(View.VISIBLE);
            resultRecyclerView.setVisibility(View.GONE);

            restaurants = new ArrayList<>();
            advertisements = new ArrayList<>();
            restaurantAds = new ArrayList<>();

            // Both deep-link view models share one repository. The shared one is scoped to the
            // activity so other screens can reach it, while the local one belongs to this fragment
            // and serves advertisement taps.
            repository = new DCDeepLinkRepository(DCShared.app, deeplinkDisposable);
            sharedDeepLinkViewModel = new ViewModelProvider(requireActivity(), new DCSharedDeepLinkViewModelFactory(repository)).get(DCSharedDeepLinkViewModel.class);
            localDeepLinkViewModel = new ViewModelProvider(this, new DCLocalDeepLinkViewModelFactory(repository)).get(DCLocalDeepLinkViewModel.class);
            // Runs before the observers below are attached, so the first load chain is already
            // under way when they are registered.
            onLoadData();

            eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);
            updateCityViewModel = new ViewModelProvider(requireActivity()).get(DCUpdateCityViewModel.class);
            // Only a didGetCurrentLocation event matters here. It triggers initData, a full reset
            // that clears chips and the keyword and reloads. Events of other types or with a null
            // type are ignored.
            observer = new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    if (o instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel dataModel = (DCEventBusLiveDataModel) o;
                        if (dataModel.getType() == null) return;

                        switch (dataModel.getType()) {
                            case didGetCurrentLocation:
                                initData();
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Every observer below is tied to the current view lifecycle owner, so it stops when the
        // view is destroyed and is attached again on the next onCreateView, together with the
        // reused rootView.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);

        sharedDeepLinkViewModel.getDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel dataModel) {
                // A deep link that arrives while this view is not in the RESUMED state is skipped
                // by this observer and is not queued.
                if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;

                Log.d(TAG, "sharedDeepLinkViewModel - getDeepLinkLiveData - called");
                if (dataModel == null) return;
                // The link is copied into the browse-specific live data before being handled, so
                // other observers of that value see the same link.
                sharedDeepLinkViewModel.setBrowseDeepLinkLiveData(dataModel);
                handleDeeplink(dataModel);
                Log.d(TAG, "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });

        // Delivers links resolved from advertisement taps made in onAdvertisementClicked. Unlike
        // the shared observer, it does not check the lifecycle state.
        localDeepLinkViewModel.getDeepLinkLiveData().observe(getViewLifecycleOwner(), new Observer<DCDeepLinkDataModel>() {
            @Override
            public void onChanged(DCDeepLinkDataModel dataModel) {
                Log.d(TAG, "localDeepLinkViewModel - getDeepLinkLiveData - called");
                if (dataModel == null) return;
                sharedDeepLinkViewModel.setBrowseDeepLinkLiveData(dataModel);
                handleDeeplink(dataModel);
                Log.d(TAG, "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
            }
        });

        // A resolved web address opens in an external ACTION_VIEW activity. A failure to start it,
        // for example when no app can handle the address, is only logged. The HUD is dismissed
        // whether or not a link was given.
        localDeepLinkViewModel.getWebLinkLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String webLink) {
                Log.d(TAG, "localDeepLinkViewModel - getWebLinkLiveData - called");
                if (webLink != null && !webLink.isEmpty()) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLink));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }
                    dismissDeeplinkHud();
                    Log.d(TAG, "localDeepLinkViewModel - getWebLinkLiveData - proceeded");
                } else {
                    dismissDeeplinkHud();
                }
            }
        });

        sharedDeepLinkViewModel.getDismissDeeplinkHud().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldDismiss) {
                if (shouldDismiss) dismissDeeplinkHud();
            }
        });

        // A city change resets the screen through initData; a null region is ignored.
        updateCityViewModel.getUpdateCityLiveData().observe(getViewLifecycleOwner(), new Observer<DCRegionModel>() {
            @Override
            public void onChanged(DCRegionModel regionModel) {
                if (regionModel == null) return;
                initData();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recreate the disposable if it has been disposed
        if (deeplinkDisposable == null || deeplinkDisposable.isDisposed()) {
            deeplinkDisposable = new CompositeDisposable();
        }

        setStatusBarColor(R.color.colorBackground, false, false);

        // In home mode the bottom bar is always hidden. In tab mode it is shown only while the
        // browse tab is current and this fragment is the visible one, so a resume behind another
        // screen leaves it unchanged.
        if (navigationItemType == DCNavigationItemType.home) { // From home view
            hideBottomNavigationBar();
        } else { // From bottom navigation bar
            if (DCShared.currentTabIndex == DCNavigationItemType.browse.id()) {
                if (DCUtils.getCurrentVisibleFragment() != null && DCUtils.getCurrentVisibleFragment() instanceof DCBrowseListFragment) {
                    showBottomNavigationBar();
                }
            }
        }

        // Recolours the filter buttons and resets currentScreenType, after any dialog or search
        // screen that changed selections has closed.
        initControls();

        // Suppose keyword is "pizza" and oldKeyworkd is "": oldKeyworkd becomes "pizza", the box
        // shows it and the list reloads. The next resume with "pizza" still set only redraws the
        // list, because setRestaurantsInfo gets the current size and so does a full refresh. An
        // empty keyword does neither.
        if (keyword != null && !keyword.isEmpty()) {
            if (!keyword.equals(oldKeyworkd)) {
                oldKeyworkd = keyword;
                searchEditText.setText(keyword);
                if (!loadingRestaurants) {
                    updateRestaurantsList();
                }
            } else {
                setRestaurantsInfo(restaurants.size());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                popFragment();
                            }
                        }
                    });
                }

                if (DCShared.deeplinkProcessCancelled) {
                    dismissHud();
                }
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear() cancels pending deep-link requests but leaves the container usable, unlike
        // dispose().
        if (deeplinkDisposable != null && !deeplinkDisposable.isDisposed()) {
            deeplinkDisposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This observer is removed explicitly as well as through the view lifecycle. The next
        // onCreateView registers it again.
        if (eventBus != null && eventBus.getEventBusValue() != null && observer != null) {
            eventBus.getEventBusValue().removeObserver(observer);
        }

        // Detaching the kept rootView lets it be added to a new container when the view is
        // recreated.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Calls super.initData instead of this class's initData, so the first load skips analytics and
     * the clearing of chips and keyword. getRestaurantAds normally sets loadingRestaurants, so the
     * guard then skips updateRestaurantsList. If getRestaurantAds returned early because there was
     * no region, updateRestaurantsList still runs to reset the list state.
     */
    @Override
    public void onLoadData() {
        super.initData();
        getSuggestion();
        getRestaurantAds();
        if (!loadingRestaurants) {
            updateRestaurantsList();
        }
        currentScreenType = DCFilterScreenType.filter;
        initControls();
    }

    /**
     * Full reset used for city and location changes. It records the browse screen view only while
     * the browse tab is current and this fragment is visible, then drops selected chips, the
     * keyword and the search text before reloading.
     */
    @Override
    public void initData() {
        super.initData();

        if (DCShared.currentTabIndex == DCNavigationItemType.browse.id()) {
            if (DCUtils.getCurrentVisibleFragment() != null && DCUtils.getCurrentVisibleFragment() instanceof DCBrowseListFragment) {
                DCMatomoRepository.getRepository().trackScreen("DCBrowseListFragment", DCEventNameType.screenBrowse.id());
                DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenBrowse.id());
            }
        }

        if (selectedTags != null) {
            selectedTags.clear();
            selectedTagViewGroup.setTags(selectedTags);
            selectedTagViewGroup.setVisibility(View.GONE);
        }

        keyword = "";
        oldKeyworkd = "";
        clearSearchView();
        getSuggestion();
        getRestaurantAds();

        if (!loadingRestaurants) {
            updateRestaurantsList();
        }
        currentScreenType = DCFilterScreenType.filter;
        initControls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the hide done in onResume for home mode, so the tab bar returns after this screen
        // is gone.
        if (navigationItemType == DCNavigationItemType.home) {
            showBottomNavigationBar();
        }
    }

    @Override
    public void onQueryTextChanged(String newText) {
        // Only records the text. The reload is decided later in onResume by comparing keyword with
        // oldKeyworkd.
        keyword = newText;
    }

    @Override
    public void onRestaurantClicked(Object restaurantItem) {
        if (getContext() != null && restaurantItem != null) {
            if (restaurantItem instanceof DCRestaurantV2Model) {
                int restaurantId = ((DCRestaurantV2Model) restaurantItem).getId();
                DCRestaurantFragment restaurantFragment = DCRestaurantFragment.getInstance(restaurantId);
                replaceFragment(restaurantFragment, "DCRestaurantFragment", true);
            } else if (restaurantItem instanceof DCRestaurantItemModel) {
                DCRestaurantItemModel restaurantModel = (DCRestaurantItemModel) restaurantItem;
                if (restaurantModel.getId() == null) return;
                DCRestaurantFragment restaurantFragment = DCRestaurantFragment.getInstance(restaurantModel.getId());
                replaceFragment(restaurantFragment, "DCRestaurantFragment", true);
            } else if (restaurantItem instanceof DCRestaurantModel) {
                DCRestaurantModel restaurantModel = (DCRestaurantModel) restaurantItem;
                if (restaurantModel.getId() == null) return;
                DCRestaurantFragment restaurantFragment = DCRestaurantFragment.getInstance(restaurantModel.getId());
                replaceFragment(restaurantFragment, "DCRestaurantFragment", true);
            }
        }
    }

    @Override
    public void onRestaurantTimeSlotClicked(DCRestaurantItemModel restaurantModel, DCTimeslotNewModel slotModel) {
        // Do nothing
    }

    @Override
    public void onAdvertisementClicked(DCAdvertisementModel advertisementModel) {
        if (advertisementModel.getHref() != null) {
            showLoadingHud(true);
            localDeepLinkViewModel.fetchDeepLinkData(advertisementModel.getHref());
        }
    }

    @Override
    public void onLoadMore() {
        if (shouldLoadMore && !loadingRestaurants) {
            getRestaurants();
        }
    }

    @Override
    public void onTagViewClicked(CFTagViewGroup.TagModel tagModel) {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }

        if (!tagModel.isShowMoreTag()) {
            tagModel.setShowButton(true);
            selectedTags.add(tagModel);
        }

        if (tagModel.getSectionName() != null) {
            // Section names are compared against localized strings. A chip therefore matches a
            // model entry only if its section name was produced by the same resources, which holds
            // for suggestions built through sectionName(getContext()).
            if (tagModel.getSectionName().equals(getString(R.string.browse_booking_options)) || tagModel.getSectionName().equals(getString(R.string.browse_tags)) || tagModel.getSectionName().equals(getString(R.string.browse_other_tags)) || tagModel.getSectionName().equals(getString(R.string.browse_price_range)) || tagModel.getSectionName().equals(getString(R.string.browse_distance))) {
                for (int i = 0; i < filterList.size(); i++) {
                    DCFilterModel filterModel = filterList.get(i);
                    if (filterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tagModel.getTagId())) {
                                model.setSelected(true);
                            }
                        }
                    }
                }
                onApplyButtonClicked(DCFilterScreenType.filter, filterList);
            } else if (tagModel.getSectionName().equals(getString(R.string.browse_cuisine))) {
                // The search stops at the first category that contains the id, so the same id in a
                // later category is left unselected.
                for (DCCuisineCategoryModel categoryModel : cuisineList) {
                    boolean isFound = false;
                    for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                        if (tagModel.getTagId().equals(cuisineModel.id)) {
                            cuisineModel.setSelected(true);
                            isFound = true;
                            break;
                        }
                    }

                    if (isFound) break;
                }
                onApplyButtonClicked(DCFilterScreenType.cuisine, cuisineList);
            } else if (tagModel.getSectionName().equals(getString(R.string.browse_location)) || tagModel.getSectionName().equals(getString(R.string.browse_landmarks))) {
                for (int i = 0; i < locationList.size(); i++) {
                    DCFilterModel filterModel = locationList.get(i);
                    if (filterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tagModel.getTagId())) {
                                model.setSelected(true);
                            }
                        }
                    }
                }
                onApplyButtonClicked(DCFilterScreenType.location, locationList);
            }
        } else { // Clicked on the show-more tag
            // A chip with no section name switches the selected group between expanded and
            // collapsed, and re-lays it out with a slide animation.
            tagModel.setShowButton(false);
            selectedTagViewGroup.setExpanded(!selectedTagViewGroup.isExpanded());
            selectedTagViewGroup.setSlideAnimationNeeded(true);
            selectedTagViewGroup.setSlideAnimationRunning(false);
            selectedTagViewGroup.requestLayout();
        }
    }

    @Override
    public void onTagViewCloseButtonClicked(CFTagViewGroup.TagModel tagModel) {
        tagModel.setSelected(false);
        tagModel.setShowButton(false);

        if (tagModel.getSectionName() != null && !tagModel.getSectionName().isEmpty()) {
            if (suggestedTagViewGroup.getTags() != null) {
                for (CFTagViewGroup.TagModel tag : suggestedTagViewGroup.getTags()) {
                    if (tag.getTagId().equals(tagModel.getTagId())) {
                        tag.setSelected(false);
                        tag.setShowButton(false);
                    }
                }
                suggestedTagViewGroup.setTags(suggestedTagViewGroup.getTags());
            }

            if (tagModel.getSectionName().equals(getString(R.string.browse_booking_options)) || tagModel.getSectionName().equals(getString(R.string.browse_tags)) || tagModel.getSectionName().equals(getString(R.string.browse_other_tags)) || tagModel.getSectionName().equals(getString(R.string.browse_price_range)) || tagModel.getSectionName().equals(getString(R.string.browse_distance))) {
                for (int i = 0; i < filterList.size(); i++) {
                    DCFilterModel filterModel = filterList.get(i);
                    if (filterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tagModel.getTagId())) {
                                model.setSelected(false);
                            }
                        }
                    }
                }
                onApplyButtonClicked(DCFilterScreenType.filter, filterList);
            } else if (tagModel.getSectionName().equals(getString(R.string.browse_cuisine))) {
                for (DCCuisineCategoryModel categoryModel : cuisineList) {
                    boolean isFound = false;
                    for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                        if (tagModel.getTagId().equals(cuisineModel.id)) {
                            cuisineModel.setSelected(false);
                            isFound = true;
                            break;
                        }
                    }

                    if (isFound) break;
                }

                onApplyButtonClicked(DCFilterScreenType.cuisine, cuisineList);
            } else if (tagModel.getSectionName().equals(getString(R.string.browse_location)) || tagModel.getSectionName().equals(getString(R.string.browse_landmarks))) {
                for (int i = 0; i < locationList.size(); i++) {
                    DCFilterModel filterModel = locationList.get(i);
                    if (filterModel.getSectionName().equals(tagModel.getSectionName())) {
                        for (CFTagViewGroup.TagModel model : filterModel.getTags()) {
                            if (model.getTagId().equals(tagModel.getTagId())) {
                                model.setSelected(false);
                            }
                        }
                    }
                }
                onApplyButtonClicked(DCFilterScreenType.location, locationList);
            }
        } else {
            // A chip with a null or empty section name has no model entry, so it is removed
            // directly. Applying with none only refreshes chip visibility before the reload.
            selectedTags.remove(tagModel);
            onApplyButtonClicked(DCFilterScreenType.none, null);
        }
    }

    @Override
    public void onApplyButtonClicked(DCFilterScreenType screenType, Object filterObject) {
        if (getContext() == null) return;

        updateFilters(screenType, filterObject);
        updateRestaurantsList();
        initControls();
    }

    @Override
    public void onBackButtonClicked(DCFilterScreenType screenType) {
        // Do Nothing
    }

    @Override
    public void onCuisinesApplyButtonClicked(List<DCCuisineCategoryModel> categoryModels) {
        updateFilters(DCFilterScreenType.cuisine, categoryModels);
        updateRestaurantsList();
        initControls();
    }

    @Override
    public void onCuisinesBackButtonClicked() {
        // Do Nothing
    }

    /**
     * Shows the result list and clears currentScreenType. Each filter button turns red when the
     * inherited check reports a selection in its group, and uses the title colour otherwise.
     */
    private void initControls() {
        blankResultLayout.setVisibility(View.GONE);
        resultRecyclerView.setVisibility(View.VISIBLE);
        currentScreenType = DCFilterScreenType.none;

        if (filterSelected()) {
            filtersButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        } else {
            filtersButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
        }

        if (cuisineSelected()) {
            cuisineButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        } else {
            cuisineButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
        }

        if (locationSelected()) {
            locationButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        } else {
            locationButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
        }
    }

    /**
     * The adapter is built once over orderBys. Later calls only point it at the current list.
     * Choosing an entry deselects every sort option, marks the chosen one, shows its name on the
     * button and calls updateFilters with sorting, which reloads the list. Positions outside
     * orderBys are ignored.
     */
    void initSortingAdapter() {
        if (sortAdapter == null) {
            isSortingFirstLoad = true;
            sortAdapter = new DCSortAdapter<>(getContext(), orderBys);
            sortingSpinner.setPrompt(getString(R.string.browse_sorting));
            sortingSpinner.setAdapter(sortAdapter);
            sortingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > -1 && orderBys != null && orderBys.size() > position) {
                        if (isSortingFirstLoad) {
                            isSortingFirstLoad = false;
                            return;
                        }

                        for (DCSortModel m : orderBys) {
                            m.setSelected(false);
                        }

                        orderBys.get(position).setSelected(true);
                        sortingButton.setText(orderBys.get(position).getName());
                        updateFilters(DCFilterScreenType.sorting, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        } else {
            sortAdapter.setItems(orderBys);
        }
    }

    /**
     * Filter and location share DCTagFiltersDialogFragment under one tag, and its last argument is
     * true only for filter; cuisine uses DCCuisinesDialogFragment. Both receive -1 and this
     * fragment as listener. Any exception while showing a dialog is printed and not thrown, and
     * the call is skipped once detached.
     */
    private void setFilterView(DCFilterScreenType screenType, Object object) {
        if (getContext() == null) return;

        try {
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            switch (screenType) {
                case filter:
                case location:
                    Fragment tagsFragment = fragmentManager.findFragmentByTag("DCTagFiltersDialogFragment");
                    if (tagsFragment != null) {
                        fragmentTransaction.remove(tagsFragment);
                    }

                    fragmentTransaction.addToBackStack(null);
                    DCTagFiltersDialogFragment.getInstance(currentScreenType, (List<DCFilterModel>) object, -1, this, screenType == DCFilterScreenType.filter).show(fragmentManager, "DCTagFiltersDialogFragment");
                    break;
                case cuisine:
                    Fragment cuisinesFragment = fragmentManager.findFragmentByTag("DCCuisinesDialogFragment");
                    if (cuisinesFragment != null) {
                        fragmentTransaction.remove(cuisinesFragment);
                    }

                    fragmentTransaction.addToBackStack(null);
                    DCCuisinesDialogFragment.getInstance((List<DCCuisineCategoryModel>) object, -1, this).show(fragmentManager, "DCCuisinesDialogFragment");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the load chain. It fetches sponsored restaurants for the region and keyword on
     * an io thread and receives them on the main thread. Each one is flagged as an ad, and they
     * replace restaurantAds. Success and failure both move on to getAdvertisements. A null list
     * keeps the previous ads. Without a region keyword the chain does not start, and
     * loadingRestaurants stays unset.
     */
    private void getRestaurantAds() {
        if (!isAdded()) return;
        if (DCShared.currentRegion == null || DCShared.currentRegion.getKeyword() == null) return;

        loadingRestaurants = true;
        final int generation = loadGeneration;

        DisposableObserver disposableObserver = apiClientRx
                .getRestaurantAdsRx(DCShared.currentRegion.getKeyword(), "restaurant", null, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCRestaurantModel>>() {
                    @Override
                    public void onNext(List<DCRestaurantModel> restaurantModels) {
                        if (!isAdded()) return;
                        if (generation != loadGeneration) return;

                        if (restaurantModels != null) {
                            restaurantAds.clear();

                            for (DCRestaurantModel ad : restaurantModels) {
                                ad.setRestaurantAd(true);
                            }
                            restaurantAds.addAll(restaurantModels);
                        }

                        loadingRestaurants = false;
                        getAdvertisements(keyword);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isAdded()) return;
                        if (generation != loadGeneration) return;

                        loadingRestaurants = false;
                        getAdvertisements(keyword);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Added to the inherited container rather than deeplinkDisposable, so onStop does not
        // cancel it.
        disposable.add(disposableObserver);
    }

    /**
     * Second step. An empty or null key becomes "search". If a real keyword returns no
     * advertisements, the call repeats once with "" and therefore with "search": for example,
     * "sushi" with no ads falls back to the generic set, and that result is kept even if it is
     * empty. A success resets paging before the restaurant fetch. A failure keeps the previous
     * advertisements and still continues.
     */
    private void getAdvertisements(String key) {
        if (getContext() == null) return;
        if (DCShared.currentRegion == null || DCShared.currentRegion.getKeyword() == null) return;
        if (key == null || key.isEmpty()) key = "search";

        loadingRestaurants = true;
        String previousQuery = key;
        final int generation = loadGeneration;

        apiClient.getAdvertisements(previousQuery, DCShared.currentRegion.getKeyword(), new DCResponseCallback<List<DCAdvertisementModel>>() {
            @Override
            public void onSuccess(List<DCAdvertisementModel> data) {
                if (getContext() == null) return;
                if (generation != loadGeneration) return;

                // Fall back to the generic search advertisements when the keyword has none
                if (!previousQuery.equalsIgnoreCase("search") && (data == null || data.isEmpty())) {
                    getAdvertisements("");
                } else {
                    // Setting currentPage to 1 and clearing restaurants here makes the first page
                    // replace the list, not extend it. loadingRestaurants must be false before
                    // getRestaurants, which returns at once while the flag is set.
                    advertisements = data;
                    currentPage = 1;
                    restaurants.clear();
                    loadingRestaurants = false;
                    getRestaurants();
                }
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, error);
                if (getContext() == null) return;
                if (generation != loadGeneration) return;

                loadingRestaurants = false;
                getRestaurants();
            }
        });
    }

    /**
     * Last step, also used for paging. It reads every filter model into query parameters and
     * requests ten restaurants for currentPage. The region slug comes from saved preferences, with
     * a fixed default when none is saved. It returns without doing anything while another step is
     * running.
     */
    private void getRestaurants() {
        if (getContext() == null) return;
        if (keyword == null) keyword = "";
        if (loadingRestaurants) return;

        loadingRestaurants = true;
        final int generation = loadGeneration;

        // Get region slug
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());
        String currentRegionSlug = "shanghai";
        if (currentRegion != null) {
            if (currentRegion.getKeyword() != null) {
                currentRegionSlug = currentRegion.getKeyword();
            }
        }

        // These are for cuisine params
        List<String> cuisines = new ArrayList<>();
        // Every selected cuisine in every category is sent by id.
        for (DCCuisineCategoryModel model : cuisineList) {
            for (DCCuisineModel cuisineModel : model.getCuisines()) {
                if (cuisineModel.getSelected()) {
                    cuisines.add(cuisineModel.id.toString());
                }
            }
        }

        // These are for location and landmarks params
        List<String> locations = new ArrayList<>();
        List<String> landmarks = new ArrayList<>();
        // Location and landmark ids are told apart only by the section name of their model.
        for (int i = 0; i < locationList.size(); i++) {
            DCFilterModel model = locationList.get(i);
            if (model.getSectionName().equals(getString(R.string.browse_location))) {
                for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                    if (tagModel.getSelected()) {
                        locations.add(tagModel.getTagId().toString());
                    }
                }
            } else if (model.getSectionName().equals(getString(R.string.browse_landmarks))) {
                for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                    if (tagModel.getSelected()) {
                        landmarks.add(tagModel.getTagId().toString());
                    }
                }
            }
        }

        // These are for distance params
        Double originLatitude = DCLocationUtils.getLatitude();
        Double originLongitude = DCLocationUtils.getLongitude();

        // These are for tags and hashtags params
        List<String> tagIds = new ArrayList<>();
        List<String> hashtagIds = new ArrayList<>();

        // These are for price params
        List<Integer> prices = new ArrayList<>();

        // Common params
        Boolean onlineReservation = null;
        Boolean eDining = null;
        String distance = "";

        if (filterList.size() > 0) {
            for (DCFilterModel model : filterList) {
                if (model.getSectionName().equals(getString(R.string.browse_booking_options))) {
                    // The booking-options section is read by position: the first tag turns on the
                    // online-reservation flag and the second the e-dining flag. Both stay null
                    // unless selected.
                    if (((CFTagViewGroup.TagModel) model.getTags().get(0)).getSelected()) {
                        onlineReservation = true;
                    }
                    if (((CFTagViewGroup.TagModel) model.getTags().get(1)).getSelected()) {
                        eDining = true;
                    }
                } else if (model.getSectionName().equals(getString(R.string.browse_tags))) {
                    for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                        if (tagModel.getSelected()) {
                            tagIds.add(tagModel.getTagId().toString());
                        }
                    }
                } else if (model.getSectionName().equals(getString(R.string.browse_other_tags))) {
                    for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                        if (tagModel.getSelected()) {
                            hashtagIds.add(tagModel.getTagId().toString());
                        }
                    }
                } else if (model.getSectionName().equals(getString(R.string.browse_distance))) {
                    // Only the first selected distance tag counts, and its position indexes
                    // filterCollection's distances. For example, selecting the third tag with
                    // distances 500, 1000 and 3000 sends "3000m".
                    int index = 0;
                    for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                        if (tagModel.getSelected()) {
                            distance = String.valueOf(filterCollection.getDistances().get(index)) + "m";
                            break;
                        }
                        index++;
                    }
                } else if (model.getSectionName().equals(getString(R.string.browse_price_range))) {
                    // Only the first selected price tag counts. Its position indexes
                    // filterCollection's price ranges, and the range's start and end prices are
                    // sent as a two-element list.
                    int index = 0;
                    for (CFTagViewGroup.TagModel tagModel : model.getTags()) {
                        if (tagModel.getSelected()) {
                            prices.add(((DCPriceRangeModel) filterCollection.getPriceRanges().get(index)).getStartPrice());
                            prices.add(((DCPriceRangeModel) filterCollection.getPriceRanges().get(index)).getEndPrice());
                            break;
                        }
                        index++;
                    }
                }
            }
        }

        // This is for order by params
        String orderBy = null;
        // The value of the first selected sort option is sent, or null when none is selected.
        for (DCSortModel model : orderBys) {
            if (model.isSelected()) {
                orderBy = model.getValue();
                break;
            }
        }

        apiClient.getRestaurants(currentRegionSlug, currentPage, 10, keyword, false, onlineReservation, eDining, locations, hashtagIds, cuisines, landmarks, tagIds, prices, distance, originLatitude, originLongitude, orderBy, new DCResponseCallback<DCRestaurantsV2Response>() {
            @Override
            public void onSuccess(DCRestaurantsV2Response data) {
                if (getContext() == null) return;
                if (generation != loadGeneration) return;

                loadingRestaurants = false;
                if (data != null) {
                    if (data.getRestaurants() != null) {
                        // The check uses the page just fetched, before it is incremented. With
                        // three pages in total, page 2 leaves shouldLoadMore true and page 3 sets
                        // it false. The number of new rows is passed on so the adapter can insert
                        // them without a full refresh.
                        shouldLoadMore = currentPage < data.getTotalPages();
                        restaurants.addAll(data.getRestaurants());
                        setRestaurantsInfo(data.getRestaurants().size());
                        currentPage++;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (getContext() == null) return;
                if (generation != loadGeneration) return;
                Log.d(TAG, error);

                // A failed page ends paging, and the -1 count asks for a full adapter refresh.
                shouldLoadMore = false;
                loadingRestaurants = false;
                setRestaurantsInfo(-1);
            }
        });
    }

    /**
     * count is the number of restaurants just appended, and -1 forces a full refresh. The adapter
     * and layout manager are created on the first call with references to the three lists; later
     * calls pass the lists and shouldLoadMore again. For example, after a second page of 10 there
     * are 20 restaurants, so 10 rows are inserted ending at getItemCount(), which also counts ad
     * and load-more rows. The first page, where size equals count, refreshes everything.
     */
    void setRestaurantsInfo(int count) {
        if (getContext() == null) return;

        // Both lists are created in onCreateView, so the blank layout appears here only if they
        // were never set up.
        if (restaurants == null && restaurantAds == null) {
            blankResultLayout.setVisibility(View.VISIBLE);
            resultRecyclerView.setVisibility(View.GONE);
        } else {
            blankResultLayout.setVisibility(View.GONE);
            resultRecyclerView.setVisibility(View.VISIBLE);

            if (restaurantAdapter == null) {
                DCLinearLayoutManager layoutManager = new DCLinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                resultRecyclerView.setHasFixedSize(true);
                resultRecyclerView.setLayoutManager(layoutManager);

                restaurantAdapter = new DCBrowseRestaurantListAdapter(getActivity(), restaurants, advertisements, restaurantAds, shouldLoadMore, this, this, this);
                resultRecyclerView.setAdapter(restaurantAdapter);
            } else {
                restaurantAdapter.setItems(restaurants, advertisements, restaurantAds, shouldLoadMore);
                if (restaurants.size() > count && count != -1) {
                    restaurantAdapter.notifyItemRangeInserted(restaurantAdapter.getItemCount() - count, count);
                } else {
                    restaurantAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Fetches suggested filters for the inherited currentCityName. A failure is only logged, which
     * leaves earlier suggestions in place.
     */
    void getSuggestion() {
        apiClient.getSuggestion(currentCityName, new DCResponseCallback<List<DCSuggestedFilterModel>>() {
            @Override
            public void onSuccess(List<DCSuggestedFilterModel> data) {
                if (data != null && getContext() != null) {
                    suggestedFilters = data;
                    setSuggestion();
                }
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, error);
            }
        });
    }

    /**
     * Only complete suggestions become chips, and they start unselected with no close button. An
     * empty or missing list hides the suggestion row.
     */
    void setSuggestion() {
        if (getContext() == null) return;

        if (suggestedFilters != null && !suggestedFilters.isEmpty()) {
            suggestedLayout.setVisibility(View.VISIBLE);
            suggestedTagViewGroup.setListener(this);

            List<CFTagViewGroup.TagModel> tagModels = new ArrayList<>();
            for (DCSuggestedFilterModel model : suggestedFilters) {
                if (model != null && model.getSuggestionable() != null && model.getSuggestionable().getId() != null && model.getSuggestionable().getName() != null && model.getSuggestionableType() != null) {
                    tagModels.add(new CFTagViewGroup.TagModel(model.getSuggestionable().getId(), model.getSuggestionable().getName(), model.getSuggestionableType().sectionName(getContext()), model.getSuggestionable().getIconUrl(), false, false, false));
                }
            }
            suggestedTagViewGroup.setTags(tagModels);
        } else {
            suggestedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the chips in step with the filter models. For filter and location, each section's old
     * chips are dropped and copies of its selected tags are added with a close button; copies keep
     * chip state apart from the models. For example, chips [Tags B, Cuisine X] with Tags A and C
     * now selected become [Cuisine X, Tags A, Tags C]. For cuisine, every cuisine chip is rebuilt
     * from cuisineList.
     */
    private void updateFilters(DCFilterScreenType screenType, Object object) {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }

        switch (screenType) {
            case filter:
                filterList = (List<DCFilterModel>) object;
                break;
            case location:
                locationList = (List<DCFilterModel>) object;
                break;
            case cuisine:
                cuisineList = (List<DCCuisineCategoryModel>) object;
                break;
            default:
                break;
        }

        if (screenType == DCFilterScreenType.filter || screenType == DCFilterScreenType.location) {
            for (DCFilterModel filterModel : (List<DCFilterModel>) object) {

                // Remove the current section being filtered in selectedTags
                Iterator<CFTagViewGroup.TagModel> iterator = selectedTags.iterator();
                while (iterator.hasNext()) {
                    CFTagViewGroup.TagModel model = iterator.next();
                    if (model.getSectionName() != null) {
                        if (model.getSectionName().equals(filterModel.getSectionName())) {
                            iterator.remove();
                        }
                    }
                }

                // Add new selected filters to selectedTags
                for (CFTagViewGroup.TagModel tagModel : filterModel.getTags()) {
                    if (tagModel.getSelected()) {
                        CFTagViewGroup.TagModel model = tagModel.copy();
                        model.setShowButton(true);
                        selectedTags.add(model);
                    }
                }
            }
        } else if (screenType == DCFilterScreenType.cuisine) {

            // Remove all current selected cuisines in selectedTags
            Iterator<CFTagViewGroup.TagModel> iterator = selectedTags.iterator();
            while (iterator.hasNext()) {
                CFTagViewGroup.TagModel model = iterator.next();
                if (model.getSectionName().equals(getString(R.string.browse_cuisine))) {
                    iterator.remove();
                }
            }

            // Add all new selected cuisines to selectedTags
            for (DCCuisineCategoryModel categoryModel : cuisineList) {
                for (DCCuisineModel cuisineModel : categoryModel.getCuisines()) {
                    if (cuisineModel.getSelected()) {
                        CFTagViewGroup.TagModel tagModel = new CFTagViewGroup.TagModel(cuisineModel.id, cuisineModel.name, getString(R.string.browse_cuisine), null, true, true, false);
                        selectedTags.add(tagModel);
                    }
                }
            }
        } else if (screenType == DCFilterScreenType.sorting) {
            // Sorting reaches this method straight from the spinner instead of through
            // onApplyButtonClicked, so the reload for a new sort order happens here.
            updateRestaurantsList();
        }

        // Suggestions and selected chips are never shown at the same time: suggestions appear only
        // when nothing is selected.
        if (selectedTags.isEmpty()) {
            suggestedLayout.setVisibility(View.VISIBLE);

            selectedTagViewGroup.setTags(selectedTags);
            selectedTagViewGroup.setVisibility(View.GONE);
        } else {
            suggestedLayout.setVisibility(View.GONE);

            selectedTagViewGroup.setTags(selectedTags);
            selectedTagViewGroup.setVisibility(View.VISIBLE);
            selectedTagViewGroup.setSlideAnimationNeeded(true);
            selectedTagViewGroup.setSlideAnimationRunning(false);
            selectedTagViewGroup.requestLayout();
        }
    }

    /**
     * The generation is bumped before anything else so any reply already in flight is ignored. The
     * busy flag is then cleared so the new chain can start. The ad request completes later on the
     * main thread, so clearing restaurants after starting it still happens before any reply, and
     * the -1 refresh shows the emptied list meanwhile.
     */
    private void updateRestaurantsList() {
        blankResultLayout.setVisibility(View.GONE);
        resultRecyclerView.setVisibility(View.VISIBLE);
        currentPage = 1;
        loadGeneration++;
        loadingRestaurants = false;
        getRestaurantAds();
        shouldLoadMore = true;
        restaurants.clear();
        setRestaurantsInfo(-1);
        currentScreenType = DCFilterScreenType.none;
    }

    /**
     * Opens the edit row and focuses the box. The focus listener then moves to
     * DCBrowseSearchFragment.
     */
    private void searchViewClicked() {
        searchEditLayout.setVisibility(View.VISIBLE);

        if (searchEditText.getText().length() == 0) {
            searchCloseButton.setVisibility(View.GONE);
            searchPlaceholderTextView.setVisibility(View.VISIBLE);
        } else {
            searchCloseButton.setVisibility(View.VISIBLE);
            searchPlaceholderTextView.setVisibility(View.GONE);
        }

        searchEditText.requestFocus();
    }

    /**
     * Setting empty text fires the text watcher, which hides the close button. The keyboard is
     * then dismissed and the collapsed placeholder restored. This does not change keyword, so
     * callers clear it themselves.
     */
    public void clearSearchView() {
        searchEditText.setText("");
        dismissKeyboard(searchEditText);
        searchPlaceholderTextView.setVisibility(View.VISIBLE);
        searchEditLayout.setVisibility(View.GONE);
    }

    /**
     * Spinner adapter for sort options. The closed view shows a centred 19sp title over a
     * separator. Dropdown rows are 16sp and start-aligned, the selected option is red, and only
     * the first row gets a top separator. Dropdown rows cast each item to DCSortModel.
     */
    public class DCSortAdapter<T> extends ArrayAdapter<T> {

        /**
         * Filled again on every getView, so these fields only ever hold the views of the last row
         * bound.
         */
        LinearLayout eventLayout;
        CFTextView nameTextView;
        TextView statusTextView;

        Context context;
        List<T> items;

        private DCSortAdapter(Context context, List<T> items) {
            super(context, 0, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public View getDropDownView(final int position, View view, ViewGroup parent) {
            return getView(true, position, view, parent);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return getView(false, position, view, parent);
        }

        private View getView(boolean isDropDown, int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.view_event_spinner_item, parent, false);
            }

            eventLayout = view.findViewById(R.id.eventLayout);
            nameTextView = view.findViewById(R.id.eventNameTextView);
            statusTextView = view.findViewById(R.id.eventStatusTextView);
            statusTextView.setVisibility(View.GONE);

            if (isDropDown) {
                DCSortModel model = (DCSortModel) items.get(position);

                if (model.getName() != null) {
                    nameTextView.setText(model.getName());
                    nameTextView.setVisibility(View.VISIBLE);
                } else {
                    nameTextView.setVisibility(View.GONE);
                }

                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                nameTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

                if (model.isSelected()) {
                    nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
                } else {
                    nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                }

                if (position == 0) {
                    eventLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_spinner_separator_top));
                } else {
                    eventLayout.setBackground(null);
                }
            } else {
                nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                nameTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

                nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                eventLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_spinner_separator));
            }

            return view;
        }

        /**
         * Only the reference is swapped. getCount reads this field, so the reported size follows
         * the new list.
         */
        public void setItems(List<T> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
