/*
 * Shows a filter panel whose seven option groups are filled from the filter view model's page
 * state in renderState, with three tabs that jump between sections. Becoming visible restores the
 * view model's saved selections into the groups and calls dispatchFilterChange. That call recounts
 * the tab badges and sends a one-item query, built from the current selections, to the restaurant
 * loader. filterViewModel and filterCheckViewModel must both be set for that path to reach the
 * loader, and requestFilterData needs filterViewModel. Tab highlighting follows taps through the
 * companion scroll helpers and follows scrolling through ScrollTask, which compares a scroll
 * offset with the location and cuisine section tops.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import asia.diningcity.android.R
import asia.diningcity.android.component.LoadFailedView
import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsButtonBadgeView
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsHeaderView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.fragments.vouchers.FilterPredicate
import asia.diningcity.android.model.DCEventFilterCollectionModel
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.ui.common.filter.FilterCuisineView
import asia.diningcity.android.ui.common.filter.FilterGroupView
import asia.diningcity.android.ui.common.filter.FilterMealTypeView
import asia.diningcity.android.ui.event.data.EventFilterQuery
import asia.diningcity.android.ui.event.data.EventFilterResult
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.ui.event.data.EventFilterViewModel.FilterStore
import asia.diningcity.android.ui.event.data.EventRestaurantsQuery
import asia.diningcity.android.ui.event.data.EventRestaurantsSortedLoader
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageState
import app.enums.AppState
import java.util.stream.Collectors

class EventFilterPageView
constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Source of the loaded filter options and of the saved selections; renderState, setVisibility,
    // dispatchFilterChange and requestFilterData all read it, and requestFilterData requires it to
    // be non-null.
    var filterViewModel: EventFilterViewModel? = null
    // Receives the one-item query from dispatchFilterChange; while it is null, only the badge
    // counts are updated.
    var filterCheckViewModel: EventRestaurantsSortedLoader? = null
    // When true, dispatchFilterChange keeps map style in the query only while the district and
    // landmark selections still match the saved ones.
    var mapStyle: Boolean = false
    // When set, its project is put into the query built by requestFilterData; otherwise the query
    // carries no project.
    var event: DCEventModel? = null
    // A ScrollTask waiting to run, or null; ScrollTask.run sets it back to null at the start of
    // every run.
    var pendingScroll: ScrollTask? = null

    val loadingView: View
    val loadFailedView: LoadFailedView
    val scrollView: NestedScrollView
    val header: DsHeaderView
    val title: DsTextView
    val closeIcon: DsIconView
    val clearButton: DsButtonView
    val applyButton: DsButtonView
    val allTabBadge: DsButtonBadgeView
    val locationTabBadge: DsButtonBadgeView
    val cuisineTabBadge: DsButtonBadgeView
    val mealTypeFilter: FilterMealTypeView
    val mealGroupFilter: FilterGroupView
    val tagFilter: FilterGroupView
    val locationFilter: FilterGroupView
    val landmarkFilter: FilterGroupView
    val cuisineFilter: FilterCuisineView
    val extrasFilter: FilterGroupView

    // A null theme skips the header and icon colors but is still handed to the three tab badges,
    // the apply button and every filter group.
    var theme: Theme? = null
        set(theme) {
            field = theme
            if (theme != null) {
                header.setCardBackgroundColor(theme.accentColor)
                title.setTextColor(getViewColor(this, R.color.theme7_text_accent))
                closeIcon.setIconColor(getViewColor(this, R.color.theme7_text_accent))
            }
            allTabBadge.setTheme(theme)
            locationTabBadge.setTheme(theme)
            cuisineTabBadge.setTheme(theme)
            applyButton.setTheme(theme)
            mealTypeFilter.setTheme(theme)
            mealGroupFilter.setTheme(theme)
            tagFilter.setTheme(theme)
            locationFilter.setTheme(theme)
            landmarkFilter.setTheme(theme)
            cuisineFilter.theme = theme
            extrasFilter.setTheme(theme)
        }

    init {
        // The layout is attached to this view as root, so every lookup below depends on this line
        // running first.
        LayoutInflater.from(getContext()).inflate(R.layout.component_event_filter, this, true)

        loadingView = findViewById(R.id.loading_view)
        loadFailedView = findViewById(R.id.load_failed_view)
        scrollView = findViewById(R.id.scroll_view)
        header = findViewById(R.id.header)
        title = findViewById(R.id.title)
        closeIcon = findViewById(R.id.button_close)
        clearButton = findViewById(R.id.button_clear)
        applyButton = findViewById(R.id.button_apply)
        allTabBadge = findViewById(R.id.tab_all)
        locationTabBadge = findViewById(R.id.tab_location)
        cuisineTabBadge = findViewById(R.id.tab_cuisine)
        // The filter groups are looked up inside the scroll view; their top positions later serve
        // as scroll offsets within it.
        mealTypeFilter = scrollView.findViewById(R.id.filter_meal_type)
        mealGroupFilter = scrollView.findViewById(R.id.filter_meal_group)
        tagFilter = scrollView.findViewById(R.id.filter_tag)
        locationFilter = scrollView.findViewById(R.id.filter_location)
        landmarkFilter = scrollView.findViewById(R.id.filter_landmark)
        cuisineFilter = scrollView.findViewById(R.id.filter_cuisine)
        extrasFilter = scrollView.findViewById(R.id.filter_extras)

        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // do not reach views behind it.
        setClickable(true)
        setOrientation(VERTICAL)
        setBackgroundColor(getViewColor(this, R.color.theme7_background))

        // Each control gets its own listener instance bound to this view.
        closeIcon.setOnClickListener(EventFilterClickListener(this, 5))
        loadFailedView.setOnRetryListener(EventRefreshRunnable(this, 3))
        scrollView.setOnScrollChangeListener(EventFilterCallbacks(this, 0))
        clearButton.setOnClickListener(EventFilterClickListener(this, 0))
        applyButton.setOnClickListener(EventFilterClickListener(this, 1))
        allTabBadge.setOnClickListener(EventFilterClickListener(this, 2))
        locationTabBadge.setOnClickListener(EventFilterClickListener(this, 3))
        cuisineTabBadge.setOnClickListener(EventFilterClickListener(this, 4))

        // Only the tag, location, landmark and extras groups are switched to multi-select here;
        // meal type, meal group and cuisine keep their default mode.
        mealTypeFilter.setLabel(getViewString(this, R.string.filter_section_meal_types))
        mealTypeFilter.onSelectedOptionsChangeListener = EventFilterCallbacks(this, 4)
        mealGroupFilter.setLabel(getViewString(this, R.string.filter_section_meal_groups))
        mealGroupFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 5))
        // Meal groups are capped at 4 lines and tags at 6; the other groups keep their default
        // line limit.
        mealGroupFilter.setMaxLines(4)
        tagFilter.setLabel(getViewString(this, R.string.filter_section_tags))
        tagFilter.setMultiSelect(true)
        tagFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 6))
        tagFilter.setMaxLines(6)
        locationFilter.setLabel(getViewString(this, R.string.filter_section_locations))
        locationFilter.setMultiSelect(true)
        locationFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 7))
        landmarkFilter.setLabel(getViewString(this, R.string.filter_section_landmarks))
        landmarkFilter.setMultiSelect(true)
        landmarkFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 1))
        cuisineFilter.setLabel(getViewString(this, R.string.filter_section_cuisines))
        cuisineFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 2))
        extrasFilter.setLabel(getViewString(this, R.string.filter_section_extras))
        extrasFilter.setMultiSelect(true)
        extrasFilter.setOnSelectedOptionsChangeListener(EventFilterCallbacks(this, 3))
    }

    fun collectSelectedFilters(): FilterStore {
        // Each selection is copied into a new ArrayList, so later taps in the groups do not change
        // this snapshot. The field names differ from the groups: meal groups fill priceOptions,
        // tags fill recommendOptions, locations fill districtOptions and extras fill tagsOptions.
        val out: FilterStore = FilterStore()

        out.mealTypeOptions = ArrayList(mealTypeFilter.selectedOptions)
        out.priceOptions = ArrayList(mealGroupFilter.selectedOptions)
        out.recommendOptions = ArrayList(tagFilter.selectedOptions)
        out.districtOptions = ArrayList(locationFilter.selectedOptions)
        out.landmarkOptions = ArrayList(landmarkFilter.selectedOptions)
        out.cuisineOptions = ArrayList(cuisineFilter.selectedOptions)
        out.tagsOptions = ArrayList(extrasFilter.selectedOptions)

        return out
    }

    fun dispatchFilterChange() {
        // Badges are refreshed before the null checks, so they follow the groups even when no
        // model is attached.
        allTabBadge.setBadgeCount(getAllSelectedFiltersCount())
        locationTabBadge.setBadgeCount(getLocationSelectedFiltersCount())
        cuisineTabBadge.setBadgeCount(getCuisineSelectedFiltersCount())
        val filterCheckModel = filterCheckViewModel ?: return
        val vm: EventFilterViewModel = filterViewModel ?: return
        val filterStore: FilterStore = collectSelectedFilters()

        // Map style survives only if haveSameElements reports both location lists unchanged from
        // the saved store; a difference in either one builds the query without map style.
        var isMapStyle: Boolean = mapStyle
        if (isMapStyle) {
            val old: FilterStore = vm.createFilterStore()
            val sameDistricts =
                AppUtils2.haveSameElements(old.districtOptions as ArrayList<Any>, filterStore.districtOptions as ArrayList<Any>)
            val sameLandmarks =
                AppUtils2.haveSameElements(old.landmarkOptions as ArrayList<Any>, filterStore.landmarkOptions as ArrayList<Any>)
            isMapStyle = sameDistricts && sameLandmarks
        }

        val query: EventRestaurantsQuery =
            vm.buildRequest(filterStore, vm.headerFilter, isMapStyle)
        // Only one item per page is requested from the loader.
        query.pageSize = 1
        filterCheckModel.refresh(query)
    }

    fun requestFilterData() {
        val vm: EventFilterViewModel? = filterViewModel
        val query: EventFilterQuery = EventFilterQuery()
        val region: DCRegionModel? = AppState.region

        // Without a current region, the query falls back to the fixed region keyword below.
        if (region != null) {
            query.region = (region.getKeyword())
        } else {
            query.region = ("shanghai")
        }

        val currentEvent: DCEventModel? = event
        if (currentEvent != null) {
            query.project = (currentEvent.project)
        }

        // Throws if filterViewModel was never assigned.
        vm!!.refresh(query)
    }

    // Example: two meal types, one district and three cuisines give 6 here, 1 on the location
    // badge and 3 on the cuisine badge.
    fun getAllSelectedFiltersCount(): Int {
        var count = 0
        count += mealTypeFilter.selectedOptions.size
        count += mealGroupFilter.selectedOptions.size
        count += tagFilter.selectedOptions.size
        count += locationFilter.selectedOptions.size
        count += landmarkFilter.selectedOptions.size
        count += cuisineFilter.selectedOptions.size
        count += extrasFilter.selectedOptions.size
        return count
    }

    fun getCuisineSelectedFiltersCount(): Int {
        var count = 0
        count += cuisineFilter.selectedOptions.size
        return count
    }

    // Locations and landmarks share the location tab, so both lists are counted.
    fun getLocationSelectedFiltersCount(): Int {
        var count = 0
        count += locationFilter.selectedOptions.size
        count += landmarkFilter.selectedOptions.size
        return count
    }

    override fun setVisibility(visibility: Int) {
        val prevVisibility: Int = getVisibility()
        super.setVisibility(visibility)
        val filterModel: EventFilterViewModel? = filterViewModel
        // Acts only on a change to VISIBLE with a view model attached; setting VISIBLE again or
        // hiding the panel does nothing extra.
        if (filterModel != null && prevVisibility != visibility && visibility == View.VISIBLE) {
            val liveData: PageLiveData<*> = filterModel.liveData.value as PageLiveData<*>
            renderState(liveData)
            // Whatever the groups held before is overwritten with the view model's saved store
            // each time the panel becomes visible again.
            val savedFilters: FilterStore = filterModel.createFilterStore()
            mealTypeFilter.setSelectedOptions(savedFilters.mealTypeOptions!!)
            mealGroupFilter.setSelectedOptions(savedFilters.priceOptions)
            tagFilter.setSelectedOptions(savedFilters.recommendOptions)
            locationFilter.setSelectedOptions(savedFilters.districtOptions)
            landmarkFilter.setSelectedOptions(savedFilters.landmarkOptions)
            cuisineFilter.setSelectedOptions(savedFilters.cuisineOptions)
            extrasFilter.setSelectedOptions(savedFilters.tagsOptions)
            // Recounts the badges and sends a new check query for the restored selections.
            dispatchFilterChange()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderState(liveData: PageLiveData<*>) {
        // A GONE panel skips the update; the render in setVisibility brings it up to date when the
        // panel is shown.
        if (getVisibility() == View.GONE) {
            return
        }

        // 默认
        loadingView.setVisibility(View.GONE)
        // Every content view starts hidden and every control unclickable, so a state not matched
        // below leaves the panel showing nothing and accepting no taps.
        loadFailedView.setVisibility(View.GONE)
        scrollView.setVisibility(View.GONE)
        clearButton.setClickable(false)
        applyButton.setClickable(false)
        allTabBadge.setClickable(false)
        locationTabBadge.setClickable(false)
        cuisineTabBadge.setClickable(false)
        // The apply button starts enabled and loading; only LOAD_FAILED clears the loading state
        // in this method, so after LOAD_SUCCESS it is left loading.
        applyButton.setLoading(true)
        applyButton.isEnabled = true
        applyButton.setTheme(theme)

        when (liveData.state) {
            PageState.INITIAL -> {
                loadingView.setVisibility(View.VISIBLE)
                applyButton.setLoading(true)
            }

            PageState.LOAD_FAILED -> {
                loadFailedView.setVisibility(View.VISIBLE)
                applyButton.setButtonText(getViewString(this, R.string.button_update))
                applyButton.isEnabled = false
                applyButton.setLoading(false)
                // After a failure the apply button is disabled and loses its theme.
                applyButton.setTheme(null)
            }

            PageState.LOAD_SUCCESS -> {
                val pageData: EventFilterResult = liveData.data as EventFilterResult

                scrollView.setVisibility(View.VISIBLE)
                clearButton.setClickable(true)
                applyButton.setClickable(true)
                allTabBadge.setClickable(true)
                locationTabBadge.setClickable(true)
                cuisineTabBadge.setClickable(true)

                // Only the all tab is set active here; the location and cuisine tabs keep whatever
                // state they had.
                allTabBadge.setActivated(true)
                // NO_SCROLL is 0, so this returns the list to its top.
                scrollView.smoothScrollTo(0, NO_SCROLL)

                // Without a filter collection the groups keep the options they already had.
                val filterCollection: DCEventFilterCollectionModel = pageData.filterCollection ?: return

                // 餐厅类型
                val mealTypes = filterCollection.mealTypes
                // A group gets an empty list when isEmptyCollection reports its source empty, so
                // options from an earlier load are cleared.
                mealTypeFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(mealTypes))
                        mealTypes!!
                            .stream()
                            .map { it.asFilterOption() }
                            .collect(Collectors.toList())
                    else
                        ArrayList())

                // 就餐时段
                val mealGroups = filterCollection.mealGroups
                mealGroupFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(mealGroups))
                        mealGroups!!
                            .stream()
                            .map(FilterOptionMapper(1))
                            .collect(Collectors.toList()) as List<FilterOption>
                    else
                        ArrayList())

                // 推荐
                val tags = filterCollection.tags
                tagFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(tags))
                        tags!!
                            .stream()
                            .map(FilterOptionMapper(2))
                            .collect(Collectors.toList()) as List<FilterOption>
                    else
                        ArrayList())

                // 地区
                val locations = filterCollection.locations
                // Locations, landmarks and extras all go through FilterOptionMapper(0), while meal
                // groups and tags use 1 and 2.
                locationFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(locations))
                        locations!!
                            .stream()
                            .map { FilterOptionMapper(0).apply(it) as FilterOption }
                            .collect(Collectors.toList())
                    else
                        ArrayList())

                val landmarks = filterCollection.landmarks
                landmarkFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(landmarks))
                        landmarks!!
                            .stream()
                            .map(FilterOptionMapper(0))
                            .collect(Collectors.toList()) as List<FilterOption>
                    else
                        ArrayList())

                // 菜系分类
                val cuisines = filterCollection.cuisineCategories
                // Cuisine categories are mapped with this view, and any item the predicate rejects
                // is dropped before the list reaches the group.
                cuisineFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(cuisines))
                        cuisines!!
                            .stream()
                            .map(CuisineCategoryMapper(this))
                            .filter(FilterPredicate(3))
                            .collect(Collectors.toList()) as List<FilterOption>
                    else
                        ArrayList())

                // 附加功能
                val extras = filterCollection.extras
                extrasFilter.setOptions(
                    if (!AppUtils2.isEmptyCollection(extras))
                        extras!!
                            .stream()
                            .map { FilterOptionMapper(0).apply(it) as FilterOption }
                            .collect(Collectors.toList())
                    else
                        ArrayList())
            }

            else -> {}
        }
    }

    // Returns a scroll offset: the group's top inside the scroll content minus the vertical
    // margin, or 0 when the cuisine group is hidden.
    private fun getCuisineGroupTop(): Int {
        val filterMargin =
            scrollView.getViewDimensionPixelSize(R.dimen.filter_child_vertical_margin)
        if (cuisineFilter.visibility == View.VISIBLE) {
            return cuisineFilter.top - filterMargin
        }
        return NO_SCROLL
    }

    // The location group comes first; when only landmarks are shown their top is used, and with
    // both hidden the result is 0.
    private fun getLocationGroupTop(): Int {
        val filterMargin =
            scrollView.getViewDimensionPixelSize(R.dimen.filter_child_vertical_margin)
        if (locationFilter.visibility == View.VISIBLE) {
            return locationFilter.top - filterMargin
        }
        if (landmarkFilter.visibility == View.VISIBLE) {
            return landmarkFilter.top - filterMargin
        }
        return NO_SCROLL
    }

    /** Activates the tab whose section contains the given scroll position. */
    inner class ScrollTask(@JvmField val targetScroll: Int) : Runnable {
        override fun run() {
            var topOffset: Int
            val locationTopThreshold: Int
            val cuisineTopThreshold: Int
            // Cleared first, so the field is null after every run, including the early return
            // below.
            pendingScroll = null
            // At the end of the page a section can't come up to the top: the tab a finger picked stays marked.
            if (!scrollView.canScrollVertically(1)) return
            // A section counts as reached 6 px before its top. A hidden section is never reached.
            locationTopThreshold =
                if (locationFilter.visibility == View.VISIBLE || landmarkFilter.visibility == View.VISIBLE)
                    getLocationGroupTop() - 6
                else
                    Int.MAX_VALUE
            cuisineTopThreshold =
                if (cuisineFilter.visibility == View.VISIBLE) getCuisineGroupTop() - 6 else Int.MAX_VALUE
            topOffset = targetScroll

            // Cuisine is tested first, so when both thresholds are passed the cuisine tab wins.
            // Example with a 16 px margin: a location top of 400 gives a threshold of 378 and a
            // cuisine top of 1200 gives 1178, so a target of 500 activates the location tab and
            // 1178 or more the cuisine tab.
            if (topOffset >= cuisineTopThreshold) {
                allTabBadge.setActivated(false)
                locationTabBadge.setActivated(false)
                cuisineTabBadge.setActivated(true)
            } else if (topOffset >= locationTopThreshold) {
                allTabBadge.setActivated(false)
                locationTabBadge.setActivated(true)
                cuisineTabBadge.setActivated(false)
            } else {
                allTabBadge.setActivated(true)
                locationTabBadge.setActivated(false)
                cuisineTabBadge.setActivated(false)
            }
            return
        }
    }

    companion object {
        /**
         * Scroll offset for the top of the list, also returned for hidden sections.
         */
        const val NO_SCROLL = 0

        @JvmStatic
        fun scrollToCuisine(fragment: EventFilterPageView) {
            fragment.scrollView.smoothScrollTo(0, fragment.getCuisineGroupTop())
            fragment.allTabBadge.setActivated(false)
            fragment.locationTabBadge.setActivated(false)
            fragment.cuisineTabBadge.setActivated(true)
        }

        @JvmStatic
        fun scrollToLocation(fragment: EventFilterPageView) {
            fragment.scrollView.smoothScrollTo(0, fragment.getLocationGroupTop())
            fragment.allTabBadge.setActivated(false)
            fragment.locationTabBadge.setActivated(true)
            fragment.cuisineTabBadge.setActivated(false)
        }

        @JvmStatic
        fun cuisineTopOf(fragment: EventFilterPageView): Int {
            return fragment.getCuisineGroupTop()
        }

        @JvmStatic
        fun locationTopOf(fragment: EventFilterPageView): Int {
            return fragment.getLocationGroupTop()
        }
    }
}
