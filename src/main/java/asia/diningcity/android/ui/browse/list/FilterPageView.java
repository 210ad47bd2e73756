/*
 * Implements a full-page filter panel whose seven option groups hold draft selections until the
 * user confirms them. Filter options come from FilterViewModel's page live data and are shown
 * through skeleton, failed and content states. Every selection change refreshes the badges on
 * three tab buttons and sends a one-item count query through FilterCheckViewModel, whose result
 * sets the confirm button's text. Confirming writes the draft into FilterViewModel and reports
 * (confirmed, location changed) to the close listener. The tabs scroll to their sections, and a
 * debounced scroll handler keeps the active tab in step with the scroll position. Both view models
 * must be set before observeViewModel is called, and filterViewModel must be set before initData
 * is called.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import asia.diningcity.android.R;
import asia.diningcity.android.data.FilterOption;
import asia.diningcity.android.ds.DsButtonBadgeView;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsInsetFrameLayout;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.ui.browse.handle.BrowseData;
import asia.diningcity.android.ui.browse.handle.BrowseFilterData;
import asia.diningcity.android.ui.browse.handle.BrowseFilterQuery;
import asia.diningcity.android.ui.browse.handle.BrowseQuery;
import asia.diningcity.android.ui.browse.handle.FilterCheckViewModel;
import asia.diningcity.android.ui.browse.handle.FilterViewModel;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;
import asia.diningcity.android.vm.page.ContentState;
import asia.diningcity.android.vm.page.LoadingState;
import asia.diningcity.android.vm.page.PageLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FilterPageView extends LinearLayout {

    /**
     * The three page-state views; resetAllViewForPageStatusChange hides all of them, then
     * updateContentView shows at most one, chosen by the content state.
     */
    private View viewDataSkeleton;
    private LoadFailedView viewDataFailed;
    private NestedScrollView viewDataContent;

    private View buttonClose;
    private DsButtonView buttonClear;
    private DsButtonView buttonConfirm;
    private DsInsetFrameLayout viewBottomButtonLayout;

    /**
     * Section tabs; the setButton*Activated methods keep exactly one of them activated, and
     * handleUpdateFilterCheck sets their badge counts.
     */
    private DsButtonBadgeView buttonAll;
    private DsButtonBadgeView buttonLocation;
    private DsButtonBadgeView buttonCuisine;

    private FilterGroupView viewRecommend;
    private FilterGroupView viewPriceRange;
    private FilterGroupView viewDistance;
    private FilterGroupView viewDistrict;
    private FilterGroupView viewLandmark;
    private FilterCuisineView viewCuisine;
    private FilterGroupView viewTags;

    /**
     * Scroll update waiting to run, or null when none is waiting; handleScrollChange cancels it
     * through this field.
     */
    private UpdateByScrollRunnable updateByScrollRunnable;
    /**
     * Holds the loaded filter options and the committed selections; the group views below hold the
     * unconfirmed draft until handleConfirmFilters copies it in.
     */
    private FilterViewModel filterViewModel;
    /**
     * Runs the count queries for the current draft; its results arrive in
     * updateFilterCheckContent.
     */
    private FilterCheckViewModel filterCheckViewModel;

    /**
     * Passed to buildListQuery as the map flag, unless the draft's location filters differ from
     * the committed ones.
     */
    private boolean isMapStyle = false;

    /**
     * The first value is true only for a confirm, and the second tells whether any distance,
     * district or landmark selection changed; the close button sends (false, false).
     */
    private Consumer<Pair<Boolean, Boolean>> onFilterPageCloseListener;

    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    public void setFilterCheckViewModel(FilterCheckViewModel filterCheckViewModel) {
        this.filterCheckViewModel = filterCheckViewModel;
    }

    public void setOnFilterPageCloseListener(Consumer<Pair<Boolean, Boolean>> onFilterPageCloseListener) {
        this.onFilterPageCloseListener = onFilterPageCloseListener;
    }

    public void setOnVisibilityChangeListener(Runnable onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }

    /**
     * Runs after every real visibility change, shown or hidden, but only while filterViewModel is
     * set.
     */
    private Runnable onVisibilityChangeListener;

    public FilterPageView(Context context) {
        super(context);
        init(null);
    }

    public FilterPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FilterPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setMapStyle(boolean mapStyle) {
        this.isMapStyle = mapStyle;
    }

    /**
     * Inflation must come first, because initAttribute attaches listeners to the views that
     * initContent looks up.
     */
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }

    private void initContent() {
        // Passing attachToRoot true adds the layout's children directly to this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_browse_list_filter_page, this, true);

        viewDataSkeleton = findViewById(R.id.data_skeleton);
        viewDataFailed = findViewById(R.id.data_failed);
        viewDataContent = findViewById(R.id.data_content);

        buttonClose = findViewById(R.id.close_button);
        buttonClear = findViewById(R.id.clear_button);
        buttonConfirm = findViewById(R.id.confirm_button);
        viewBottomButtonLayout = findViewById(R.id.bottom_button_layout);

        buttonAll = findViewById(R.id.all_button);
        buttonLocation = findViewById(R.id.location_button);
        buttonCuisine = findViewById(R.id.cuisine_button);

        viewRecommend = viewDataContent.findViewById(R.id.recommend);
        viewPriceRange = viewDataContent.findViewById(R.id.price_range);
        viewDistance = viewDataContent.findViewById(R.id.distance);
        viewDistrict = viewDataContent.findViewById(R.id.district);
        viewLandmark = viewDataContent.findViewById(R.id.landmark);
        viewCuisine = viewDataContent.findViewById(R.id.cuisine);
        viewTags = viewDataContent.findViewById(R.id.tags);
    }

    private void initAttribute(AttributeSet attrs) {
        // A clickable root consumes touches, so taps on empty parts of the page are not passed on
        // to views underneath it.
        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ResUtil.color(this, R.color.ds_surface_page));

        buttonClose.setOnClickListener(v -> {
            if (onFilterPageCloseListener != null) {
                onFilterPageCloseListener.accept(new Pair<>(false, false));
            }
        });

        // Retrying reruns the same filter-options request as the first load.
        viewDataFailed.setOnRetryListener(this::initData);

        // The cast selects NestedScrollView's own listener type, because the lambda would
        // otherwise be ambiguous with View.setOnScrollChangeListener.
        viewDataContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            handleScrollChange(scrollY);
        });

        buttonClear.setOnClickListener(view -> handleClearAllFilters());
        buttonConfirm.setOnClickListener(view -> handleConfirmFilters());

        // Tab taps scroll with animation; the public navigate methods also allow an undelayed,
        // non-animated jump.
        buttonAll.setOnClickListener(view -> handleNavigateToAll(true));
        buttonLocation.setOnClickListener(view -> handleNavigateToLocation(true));
        buttonCuisine.setOnClickListener(view -> handleNavigateToCuisine(true));

        // Recommend, district, landmark and tags are made multi-select here, while the other
        // groups keep FilterGroupView's default. Every group's change listener calls
        // handleUpdateFilterCheck.
        viewRecommend.setLabel(ResUtil.string(this, R.string.recommended));
        viewRecommend.setMultiSelect(true);
        viewRecommend.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewPriceRange.setLabel(ResUtil.string(this, R.string.browse_price_range));
        viewPriceRange.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewDistance.setLabel(ResUtil.string(this, R.string.browse_distance));
        viewDistance.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewDistrict.setLabel(ResUtil.string(this, R.string.browse_district));
        viewDistrict.setMultiSelect(true);
        viewDistrict.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewLandmark.setLabel(ResUtil.string(this, R.string.browse_landmarks));
        viewLandmark.setMultiSelect(true);
        viewLandmark.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewCuisine.setLabel(ResUtil.string(this, R.string.browse_cuisine));
        viewCuisine.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });

        viewTags.setLabel(ResUtil.string(this, R.string.browse_tags));
        viewTags.setMultiSelect(true);
        viewTags.setOnSelectedOptionsChangeListener((v, it) -> {
            handleUpdateFilterCheck();
        });
    }

    /**
     * Clears only the draft; FilterViewModel keeps its committed selections until confirm. The
     * count query then runs for an empty filter set.
     */
    public void handleClearAllFilters() {
        viewRecommend.setSelectedOptions(new ArrayList<>());
        viewPriceRange.setSelectedOptions(new ArrayList<>());
        viewDistance.setSelectedOptions(new ArrayList<>());
        viewDistrict.setSelectedOptions(new ArrayList<>());
        viewLandmark.setSelectedOptions(new ArrayList<>());
        viewCuisine.setSelectedOptions(new ArrayList<>());
        viewTags.setSelectedOptions(new ArrayList<>());
        handleUpdateFilterCheck();
    }

    /**
     * The committed store is captured before it is overwritten, so isLocationChanged can compare
     * old and new. Without filterViewModel nothing happens and the page stays open.
     */
    private void handleConfirmFilters() {
        if (filterViewModel != null) {
            FilterViewModel.FilterStore oldStore = filterViewModel.backupToFilterStore();
            FilterViewModel.FilterStore newStore = backupToFilterStore();
            filterViewModel.restoreFromFilterStore(newStore);
            if (onFilterPageCloseListener != null) {
                onFilterPageCloseListener.accept(new Pair<>(true, isLocationChanged(oldStore, newStore)));
            }
        }
    }

    /**
     * Only the three location groups are compared, so changing price or cuisine alone yields
     * false. For example, districts going from [A] to [A, B] yield true.
     */
    private boolean isLocationChanged(FilterViewModel.FilterStore oldStore, FilterViewModel.FilterStore newStore) {
        boolean isDistanceSame = Utils.hasSameElements(oldStore.getDistanceOptions(), newStore.getDistanceOptions());
        boolean isDistrictSame = Utils.hasSameElements(oldStore.getDistrictOptions(), newStore.getDistrictOptions());
        boolean isLandmarkSame = Utils.hasSameElements(oldStore.getLandmarkOptions(), newStore.getLandmarkOptions());
        return !isDistanceSame || !isDistrictSame || !isLandmarkSame;
    }

    /**
     * Captures the scroll position from the last scroll event of a burst and picks the matching
     * tab when it runs.
     */
    private class UpdateByScrollRunnable implements Runnable {
        private final int scrollY;

        UpdateByScrollRunnable(int scrollY) {
            this.scrollY = scrollY;
        }

        @Override
        public void run() {
            // Clearing the field first means a later scroll does not try to cancel a runnable that
            // has already run.
            updateByScrollRunnable = null;

            // Group tops are read when the runnable runs, not when it was posted, so they reflect
            // the current layout.
            int locationGroupTop = getLocationGroupTop();
            int cuisineGroupTop = getCuisineGroupTop();

            // Cuisine is checked first because it is the lower group. The 6 px tolerance lets a
            // scroll that stops a few pixels short of a group top still select that tab. Example:
            // a cuisine top of 1200 gives a threshold of 1194. When the cuisine group is hidden,
            // the Cuisine tab is never selected by scrolling.
            if (viewCuisine.getVisibility() == View.VISIBLE && scrollY >= cuisineGroupTop - 6) {
                setButtonCuisineActivated();
            } else if (scrollY >= locationGroupTop - 6) {
                setButtonLocationActivated();
            } else {
                setButtonAllActivated();
            }
        }
    }

    /**
     * Debounces scroll events: each event cancels the waiting update and posts a new one 100 ms
     * out. Events at 0, 40 and 80 ms produce a single update at 180 ms, using the scrollY from 80
     * ms.
     */
    private void handleScrollChange(int scrollY) {
        if (updateByScrollRunnable != null) {
            removeCallbacks(updateByScrollRunnable);
        }
        postDelayed(updateByScrollRunnable = new UpdateByScrollRunnable(scrollY), 100);
    }

    private void setButtonAllActivated() {
        buttonAll.setActivated(true);
        buttonLocation.setActivated(false);
        buttonCuisine.setActivated(false);
    }

    private void setButtonLocationActivated() {
        buttonAll.setActivated(false);
        buttonLocation.setActivated(true);
        buttonCuisine.setActivated(false);
    }

    private void setButtonCuisineActivated() {
        buttonAll.setActivated(false);
        buttonLocation.setActivated(false);
        buttonCuisine.setActivated(true);
    }

    /**
     * The tab becomes active at once. The non-smooth jump happens 200 ms later through
     * Utils.handler(). Either scroll then fires the scroll listener, so UpdateByScrollRunnable can
     * switch to another tab once the position settles.
     */
    public void handleNavigateToAll(boolean smooth) {
        if (smooth) {
            viewDataContent.smoothScrollTo(0, 0);
        } else {
            Utils.handler().postDelayed(() -> {
                viewDataContent.scrollTo(0, 0);
            }, 200);
        }
        setButtonAllActivated();
    }

    public void handleNavigateToLocation(boolean smooth) {
        if (smooth) {
            // The smooth path reads the group top at tap time, while the delayed path reads it
            // when its runnable runs.
            viewDataContent.smoothScrollTo(0, getLocationGroupTop());
        } else {
            Utils.handler().postDelayed(() -> {
                viewDataContent.scrollTo(0, getLocationGroupTop());
            }, 200);
        }
        setButtonLocationActivated();
    }

    /**
     * Returns the top of the first visible location group (distance, then district, then
     * landmark), minus a ds_scale_400 margin so the section does not sit flush against the top. If
     * none is visible it returns 0, so the Location tab scrolls to the top. For example, with
     * distance hidden, a district top of 800 and a margin of 32, the result is 768.
     */
    private int getLocationGroupTop() {
        int offset = ResUtil.pixel(viewDataContent, R.dimen.ds_scale_400);
        if (viewDistance.getVisibility() == View.VISIBLE) {
            return viewDistance.getTop() - offset;
        } else if (viewDistrict.getVisibility() == View.VISIBLE) {
            return viewDistrict.getTop() - offset;
        } else if (viewLandmark.getVisibility() == View.VISIBLE) {
            return viewLandmark.getTop() - offset;
        }
        return 0;
    }

    public void handleNavigateToCuisine(boolean smooth) {
        if (smooth) {
            viewDataContent.smoothScrollTo(0, getCuisineGroupTop());
        } else {
            Utils.handler().postDelayed(() -> {
                viewDataContent.scrollTo(0, getCuisineGroupTop());
            }, 200);
        }
        setButtonCuisineActivated();
    }

    /**
     * Returns 0 when the cuisine group is hidden, which makes the Cuisine tab scroll to the top.
     */
    private int getCuisineGroupTop() {
        int offset = ResUtil.pixel(viewDataContent, R.dimen.ds_scale_400);
        return viewCuisine.getVisibility() == View.VISIBLE ? viewCuisine.getTop() - offset : 0;
    }

    /**
     * Each view model is observed only if it was set before this call; setting one afterwards adds
     * no observer.
     */
    public void observeViewModel(LifecycleOwner lifecycleOwner) {
        if (filterViewModel != null) {
            filterViewModel.getPageLiveData().observe(lifecycleOwner, filterData -> {
                // Updates that arrive while the page is hidden are dropped here; setVisibility
                // re-applies the latest value when the page is shown.
                if (getVisibility() == GONE) {
                    return;
                }
                updateContentView(filterData);
                handleUpdateFilterCheck();
            });
        }

        if (filterCheckViewModel != null) {
            filterCheckViewModel.getPageLiveData().observe(lifecycleOwner, this::updateFilterCheckContent);
        }
    }

    /**
     * Badges are refreshed even when the view models are missing; only the count query needs both
     * of them.
     */
    private void handleUpdateFilterCheck() {
        buttonAll.setBadgeCount(getAllSelectedFiltersCount());
        buttonLocation.setBadgeCount(getLocationSelectedFiltersCount());
        buttonCuisine.setBadgeCount(getCuisineSelectedFiltersCount());

        if (filterCheckViewModel == null || filterViewModel == null) {
            return;
        }

        // Works on a local copy so that isMapStyle itself stays unchanged when the location
        // differs.
        boolean isUseDirectlyOnMap = this.isMapStyle;
        FilterViewModel.FilterStore checkFilterStore = backupToFilterStore();
        if (isUseDirectlyOnMap) {
            // In map style, a changed location filter turns off the map query mode
            FilterViewModel.FilterStore viewModelFilterStore = filterViewModel.backupToFilterStore();
            if (isLocationChanged(viewModelFilterStore, checkFilterStore)) {
                isUseDirectlyOnMap = false;
            }
        }

        // Only the total count is read from the response in updateFilterCheckContent, so a page
        // size of one is requested.
        BrowseQuery query = filterViewModel.buildListQuery(checkFilterStore, isUseDirectlyOnMap);
        query.setPageSize(1);
        filterCheckViewModel.doRefresh(query);
    }

    /**
     * Snapshots the draft. Each list is copied into a new ArrayList, so later changes to the group
     * views do not alter the returned store.
     */
    private FilterViewModel.FilterStore backupToFilterStore() {
        FilterViewModel.FilterStore store = new FilterViewModel.FilterStore();
        store.setRecommendOptions(new ArrayList<>(this.viewRecommend.getSelectedOptions()));
        store.setPriceRangeOptions(new ArrayList<>(this.viewPriceRange.getSelectedOptions()));
        store.setDistanceOptions(new ArrayList<>(this.viewDistance.getSelectedOptions()));
        store.setDistrictOptions(new ArrayList<>(this.viewDistrict.getSelectedOptions()));
        store.setLandmarkOptions(new ArrayList<>(this.viewLandmark.getSelectedOptions()));
        store.setCuisineOptions(new ArrayList<>(this.viewCuisine.getSelectedOptions()));
        store.setTagsOptions(new ArrayList<>(this.viewTags.getSelectedOptions()));
        return store;
    }

    /**
     * Hands the store's lists to the group views as they are, without making copies here.
     */
    private void restoreFromFilterStore(FilterViewModel.FilterStore store) {
        this.viewRecommend.setSelectedOptions(store.getRecommendOptions());
        this.viewPriceRange.setSelectedOptions(store.getPriceRangeOptions());
        this.viewDistance.setSelectedOptions(store.getDistanceOptions());
        this.viewDistrict.setSelectedOptions(store.getDistrictOptions());
        this.viewLandmark.setSelectedOptions(store.getLandmarkOptions());
        this.viewCuisine.setSelectedOptions(store.getCuisineOptions());
        this.viewTags.setSelectedOptions(store.getTagsOptions());
    }

    /**
     * Clears the draft and requeries the count exactly as handleClearAllFilters does.
     */
    public void resetAllFilters() {
        viewRecommend.setSelectedOptions(new ArrayList<>());
        viewPriceRange.setSelectedOptions(new ArrayList<>());
        viewDistance.setSelectedOptions(new ArrayList<>());
        viewDistrict.setSelectedOptions(new ArrayList<>());
        viewLandmark.setSelectedOptions(new ArrayList<>());
        viewCuisine.setSelectedOptions(new ArrayList<>());
        viewTags.setSelectedOptions(new ArrayList<>());
        handleUpdateFilterCheck();
    }

    /**
     * Sums the selections in all seven groups for the All badge. With two districts and one
     * cuisine selected, All shows 3, Location shows 2 and Cuisine shows 1.
     */
    public int getAllSelectedFiltersCount() {
        int total = 0;
        total += viewRecommend.getSelectedOptions().size();
        total += viewPriceRange.getSelectedOptions().size();
        total += viewDistance.getSelectedOptions().size();
        total += viewDistrict.getSelectedOptions().size();
        total += viewLandmark.getSelectedOptions().size();
        total += viewCuisine.getSelectedOptions().size();
        total += viewTags.getSelectedOptions().size();
        return total;
    }

    public int getLocationSelectedFiltersCount() {
        int total = 0;
        total += viewDistance.getSelectedOptions().size();
        total += viewDistrict.getSelectedOptions().size();
        total += viewLandmark.getSelectedOptions().size();
        return total;
    }

    public int getCuisineSelectedFiltersCount() {
        return viewCuisine.getSelectedOptions().size();
    }

    /**
     * Sends only a region id: the current shared region's id when one is set, otherwise
     * DCDefine.shanghaiId.
     */
    private BrowseFilterQuery buildFilterQuery() {
        BrowseFilterQuery query = new BrowseFilterQuery();
        // region
        if (DCShared.currentRegion != null) {
            query.setRegionId(DCShared.currentRegion.getId());
        } else {
            query.setRegionId(DCDefine.shanghaiId);
        }
        return query;
    }

    /**
     * Results arrive through the page live data observer set up in observeViewModel, not as a
     * return value.
     */
    public void initData() {
        filterViewModel.doRefresh(buildFilterQuery());
    }

    /**
     * Puts the page back to a neutral state before each content update: all three state views are
     * hidden, the tabs and both buttons stop taking clicks, and confirm shows a loading state.
     * Each state handler then re-enables only what it needs.
     */
    private void resetAllViewForPageStatusChange() {
        viewDataSkeleton.setVisibility(View.GONE);
        viewDataFailed.setVisibility(View.GONE);
        viewDataContent.setVisibility(View.GONE);
        buttonClear.setClickable(false);
        buttonConfirm.setClickable(false);
        buttonAll.setClickable(false);
        buttonLocation.setClickable(false);
        buttonCuisine.setClickable(false);
        buttonConfirm.setLoading(true);
        // Confirm is re-enabled here because a load failure or an empty count result may have
        // disabled it earlier.
        buttonConfirm.setEnabled(true);
    }

    /**
     * Content states not listed in the switch leave all three state views hidden and the buttons
     * unclickable.
     */
    private void updateContentView(PageLiveData<BrowseFilterData> filterData) {
        if (getVisibility() == GONE) {
            return;
        }
        resetAllViewForPageStatusChange();
        switch (filterData.content) {
            case INITIAL:
                updateInitialContent();
                break;
            case LOAD_SUCCESS:
                updateLoadSuccessContent(filterData.data);
                break;
            case LOAD_FAILED:
                updateLoadFailedContent();
                break;
        }
    }

    private void updateInitialContent() {
        viewDataSkeleton.setVisibility(View.VISIBLE);
        buttonConfirm.setLoading(true);
    }

    /**
     * Every successful load moves the page back to the top with the All tab active. Confirm keeps
     * its loading state until a count result reaches updateFilterCheckContent.
     */
    private void updateLoadSuccessContent(BrowseFilterData filterData) {
        viewDataContent.setVisibility(View.VISIBLE);
        buttonClear.setClickable(true);
        buttonConfirm.setClickable(true);
        buttonAll.setClickable(true);
        buttonLocation.setClickable(true);
        buttonCuisine.setClickable(true);
        setButtonAllActivated();
        viewDataContent.smoothScrollTo(0, 0);
        updateFilterContent(filterData);
    }

    /**
     * On failure confirm shows the no-result text, is disabled and stops loading, so retrying
     * through the failed view is the only action left.
     */
    private void updateLoadFailedContent() {
        viewDataFailed.setVisibility(View.VISIBLE);
        buttonConfirm.setButtonText(ResUtil.string(this, R.string.no_result));
        buttonConfirm.setEnabled(false);
        buttonConfirm.setLoading(false);
    }

    /**
     * When no filters are present, each group keeps the options it had before.
     */
    private void updateFilterContent(BrowseFilterData filterData) {
        if (filterData.getFilters() == null) {
            return;
        }
        this.viewRecommend.setOptions(getRecommendedFilterOptions(filterData));
        this.viewPriceRange.setOptions(getPriceRangeFilterOptions(filterData));
        this.viewDistance.setOptions(getDistanceFilterOptions(filterData));
        this.viewDistrict.setOptions(getDistrictFilterOptions(filterData));
        this.viewLandmark.setOptions(getLandmarkFilterOptions(filterData));
        this.viewCuisine.setOptions(getCuisineFilterOptions(filterData));
        this.viewTags.setOptions(getTagsFilterOptions(filterData));
    }

    /**
     * Recommended options come from the tags list; each option uses the id string as its key, the
     * name as its label and the model as its extra.
     */
    private List<FilterOption> getRecommendedFilterOptions(BrowseFilterData filterData) {
        List<DCTagModel> baseModelList = filterData.getFilters().getTags();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * The displayed price is used as both key and label, so price ranges with the same displayed
     * price share a key.
     */
    private List<FilterOption> getPriceRangeFilterOptions(BrowseFilterData filterData) {
        List<DCPriceRangeModel> baseModelList = filterData.getFilters().getPriceRanges();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    it.getViewPrice(),
                    it.getViewPrice(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Each distance value gives an option whose key and label both use the "< %dm" pattern; the
     * raw Integer is kept as the extra.
     */
    private List<FilterOption> getDistanceFilterOptions(BrowseFilterData filterData) {
        List<Integer> baseModelList = filterData.getFilters().getDistances();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    Utils.format("< %dm", it),
                    Utils.format("< %dm", it),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * District options come from the locations list, keyed by id.
     */
    private List<FilterOption> getDistrictFilterOptions(BrowseFilterData filterData) {
        List<DCFilterBaseModel> baseModelList = filterData.getFilters().getLocations();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Landmark options come from the landmarks list, keyed by id.
     */
    private List<FilterOption> getLandmarkFilterOptions(BrowseFilterData filterData) {
        List<DCFilterBaseModel> baseModelList = filterData.getFilters().getLandmarks();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Each category option carries its cuisines as a list of options in its extra. Categories
     * whose list is empty are dropped, so a category with no cuisines never appears.
     */
    private List<FilterOption> getCuisineFilterOptions(BrowseFilterData filterData) {
        List<DCCuisineCategoryModel> cuisineCategoryModelList = filterData.getFilters().getCuisineCategories();
        if (!Utils.isEmpty(cuisineCategoryModelList)) {
            return cuisineCategoryModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    getCuisineElementOptions(it.getCuisines())
            )).filter(it -> {
                // A non-list extra cannot happen for options built just above, but the type check
                // is still needed before the cast.
                if (it.getExtra() instanceof List) {
                    return !((List<?>) it.getExtra()).isEmpty();
                } else {
                    return false;
                }
            }).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty list for a null or empty input, which makes the filter above drop that
     * category.
     */
    private List<FilterOption> getCuisineElementOptions(List<DCCuisineModel> cuisineModelList) {
        if (!Utils.isEmpty(cuisineModelList)) {
            return cuisineModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Tag options come from the extras list, while the recommend group uses the tags list.
     */
    private List<FilterOption> getTagsFilterOptions(BrowseFilterData filterData) {
        List<DCFilterBaseModel> baseModelList = filterData.getFilters().getExtras();
        if (!Utils.isEmpty(baseModelList)) {
            return baseModelList.stream().map(it -> new FilterOption(
                    String.valueOf(it.getId()),
                    it.getName(),
                    it
            )).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * Count results are applied only while the page is visible and after the filter options loaded
     * successfully. Otherwise a count would overwrite the confirm state set for the skeleton or
     * failed view.
     */
    private void updateFilterCheckContent(PageLiveData<BrowseData> filterData) {
        if (getVisibility() == GONE) {
            return;
        }
        if (filterViewModel == null) {
            return;
        }
        PageLiveData<BrowseFilterData> filterViewModelFilterData = filterViewModel.getPageLiveData().getValue();
        if (filterViewModelFilterData == null) {
            return;
        }
        if (filterViewModelFilterData.content != ContentState.LOAD_SUCCESS) {
            return;
        }
        // Confirm shows loading only while a refresh is running, so a count result clears the
        // state that resetAllViewForPageStatusChange set.
        buttonConfirm.setLoading(filterData.loading == LoadingState.LOADING_FOR_REFRESH);
        if (filterData.content == ContentState.LOAD_SUCCESS) {
            Integer totalCount = filterData.data.getTotalCount();
            // A null or zero total disables confirm and shows the no-result text. A positive
            // total, such as 42, is placed into the see_count string and enables confirm.
            if (totalCount != null && totalCount > 0) {
                buttonConfirm.setButtonText(ResUtil.string(FilterPageView.this, R.string.see_count, totalCount));
                buttonConfirm.setEnabled(true);
                buttonConfirm.setClickable(true);
            } else {
                buttonConfirm.setButtonText(ResUtil.string(FilterPageView.this, R.string.no_result));
                buttonConfirm.setEnabled(false);
                buttonConfirm.setClickable(false);
            }
        }
    }

    /**
     * Calls the base class first, then acts only on a real change of value, so setting the same
     * visibility twice does nothing extra.
     */
    @Override
    public void setVisibility(int visibility) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        if (filterViewModel != null && oldVisibility != visibility) {
            if (visibility == View.VISIBLE) {
                // When shown, refresh the content and selections from the view model
                PageLiveData<BrowseFilterData> viewModelFilterData = filterViewModel.getPageLiveData().getValue();
                // Catches up on any content update that the observer dropped while the page was
                // hidden.
                updateContentView(viewModelFilterData);
                // Reloads the draft from the committed selections, so changes left unconfirmed
                // when the page last closed are discarded before the count is requeried.
                restoreFromFilterStore(filterViewModel.backupToFilterStore());
                handleUpdateFilterCheck();
            }
            if (onVisibilityChangeListener != null) {
                onVisibilityChangeListener.run();
            }
        }
    }

    /**
     * Passes the flag on to the bottom button layout's padding setting.
     */
    public void setInitialNavigation(boolean hasBottomPadding) {
        viewBottomButtonLayout.setHasBottomPadding(hasBottomPadding);
    }
}
