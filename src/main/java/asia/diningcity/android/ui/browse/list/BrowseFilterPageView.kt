/*
 * Presents a filter panel of seven option groups inside a scroll view, with three badge tabs that
 * jump to and follow sections, plus reset, apply and dismiss controls. Options arrive from
 * filterViewModel's page state through renderState, which fills each group. When the panel becomes
 * visible, setVisibility redraws that state and restores selections from the view model's
 * snapshot. notifyFilterChanged recounts the badges and sends a check request, built from
 * getSelectedFilters, through filterCheckViewModel. Both view models are assigned from outside
 * after construction; notifyFilterChanged and setVisibility skip view-model work while they are
 * null, but loadFilterCollection needs filterViewModel set.
 */
package asia.diningcity.android.ui.browse.list

import functions.ApplyClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import app.enums.AppState
import app.ui3.IntCallback

import asia.diningcity.android.R
import asia.diningcity.android.component.LoadFailedView
import asia.diningcity.android.ds.DsButtonBadgeView
import asia.diningcity.android.ds.DsButtonView
import asia.diningcity.android.ds.DsInsetFrameLayout
import asia.diningcity.android.fragments.vouchers.FilterPredicate
import asia.diningcity.android.ui.browse.handle.RegionQuery
import asia.diningcity.android.ui.browse.handle.FilterCollectionData
import asia.diningcity.android.ui.browse.handle.FilterCheckViewModel
import asia.diningcity.android.ui.browse.handle.FilterViewModel
import asia.diningcity.android.ui.common.filter.FilterCuisineView
import asia.diningcity.android.ui.common.filter.FilterGroupView
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageState
import asia.diningcity.android.data.FilterOption

import java.util.stream.Collectors

class BrowseFilterPageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    // Region: Individual View
    val loadingView: View
    val loadFailedView: LoadFailedView
    @JvmField val scrollView: NestedScrollView

    val dismissArea: View
    val resetButton: DsButtonView
    @JvmField val applyButton: DsButtonView
    val bottomInsetLayout: DsInsetFrameLayout
    @JvmField val allFiltersTab: DsButtonBadgeView
    @JvmField val locationTab: DsButtonBadgeView
    @JvmField val cuisineTab: DsButtonBadgeView

    @JvmField val tagGroup: FilterGroupView
    @JvmField val priceRangeGroup: FilterGroupView
    @JvmField val distanceGroup: FilterGroupView
    @JvmField val locationGroup: FilterGroupView
    @JvmField val landmarkGroup: FilterGroupView
    @JvmField val cuisineGroup: FilterCuisineView
    @JvmField val extraGroup: FilterGroupView
    // EndRegion: Individual View

    @JvmField var filterViewModel: FilterViewModel? = null
    /**
     * When true, notifyFilterChanged compares the distance, district and landmark selections with
     * the view model's snapshot and passes sameRegion = true to buildRequest only if none of them
     * differ.
     */
    var mapStyle: Boolean = false
    /**
     * Receives the check request from notifyFilterChanged; while this or filterViewModel is null,
     * that method only updates the badges.
     */
    @JvmField var filterCheckViewModel: FilterCheckViewModel? = null
    @JvmField var onFilterPageCloseListener: IntCallback? = null
    /**
     * Run from setVisibility after every real change of visibility, hiding included, but only once
     * filterViewModel is set.
     */
    var onVisibilityChangeListener: Runnable? = null

    /**
     * Holds a queued ScrollTabUpdater; the updater clears this field as its first step, so a
     * non-null value means one was queued and has not run yet.
     */
    @JvmField var pendingScroll: ScrollTabUpdater? = null

    /**
     * Activates exactly one of the three tabs for a scroll position. The cuisine check comes
     * first, so it wins over location once reached, and each section counts as reached 6 px before
     * its offset. Example: with locationTop 400 and cuisineTop 1100, position 394 activates
     * location, 1094 activates cuisine and 300 activates all filters.
     */
    inner class ScrollTabUpdater(val scrollPosition: Int) : Runnable {
        override fun run() {
            pendingScroll = null
            val locationTop = getLocationGroupTop()
            val cuisineTop = getCuisineGroupTop()
            if (cuisineGroup.visibility == VISIBLE && scrollPosition >= cuisineTop - 6) {
                allFiltersTab.isActivated = false
                locationTab.isActivated = false
                cuisineTab.isActivated = true
            } else if (scrollPosition >= locationTop - 6) {
                allFiltersTab.isActivated = false
                locationTab.isActivated = true
                cuisineTab.isActivated = false
            } else {
                allFiltersTab.isActivated = true
                locationTab.isActivated = false
                cuisineTab.isActivated = false
            }
        }
    }

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // lookups below can find them right away.
        LayoutInflater.from(context).inflate(R.layout.browse_filter_page, this, true)

        // Region: Find Views
        loadingView  = findViewById(R.id.loaded_view)
        loadFailedView = findViewById(R.id.load_failed_view)
        scrollView = findViewById(R.id.scroll_view)
        dismissArea = findViewById(R.id.dismiss_area)
        resetButton = findViewById(R.id.reset_button)
        applyButton = findViewById(R.id.apply_button)
        bottomInsetLayout = findViewById(R.id.bottom_button_container)
        allFiltersTab = findViewById(R.id.all_filters_tab)
        locationTab = findViewById(R.id.location_tab)
        cuisineTab = findViewById(R.id.cuisine_tab)
        tagGroup = scrollView.findViewById(R.id.tag_group)
        priceRangeGroup = scrollView.findViewById(R.id.price_range_group)
        distanceGroup = scrollView.findViewById(R.id.distance_group)
        locationGroup = scrollView.findViewById(R.id.location_group)
        landmarkGroup = scrollView.findViewById(R.id.landmark_group)
        cuisineGroup = scrollView.findViewById(R.id.cuisine_group)
        extraGroup = scrollView.findViewById(R.id.extra_group)
        // EndRegion: Find Views


        isClickable = true
        orientation = VERTICAL
        setBackgroundColor(getViewColor(this, R.color.md_white_background))

        // Each control gets the same listener class carrying this view and a distinct code,
        // covering dismiss, reset, apply and the three tabs.
        dismissArea.setOnClickListener(BrowseFilterClickListener(this, 5))
        loadFailedView.setOnRetryListener(BrowseFilterTask(this, 0))
        scrollView.setOnScrollChangeListener(BrowseFilterCallback(this, 0))
        resetButton.setOnClickListener(BrowseFilterClickListener(this, 0))
        applyButton.setOnClickListener(BrowseFilterClickListener(this, 1))
        allFiltersTab.setOnClickListener(BrowseFilterClickListener(this, 2))
        locationTab.setOnClickListener(BrowseFilterClickListener(this, 3))
        cuisineTab.setOnClickListener(BrowseFilterClickListener(this, 4))

        // Tag, location, landmark and extra groups are made multi-select; price range and distance
        // keep the group's default mode.
        tagGroup.setLabel(getViewString(this, R.string.browse_filter_label_tag))
        tagGroup.setMultiSelect(true)
        tagGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 3))

        priceRangeGroup.setLabel(getViewString(this, R.string.browse_filter_label_price_range))
        priceRangeGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 4))

        distanceGroup.setLabel(getViewString(this, R.string.browse_filter_label_distance))
        distanceGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 5))

        locationGroup.setLabel(getViewString(this, R.string.browse_filter_label_location_and_district))
        locationGroup.setMultiSelect(true)
        locationGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 6))

        landmarkGroup.setLabel(getViewString(this, R.string.browse_filter_label_landmark))
        landmarkGroup.setMultiSelect(true)
        landmarkGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 7))

        // FilterCuisineView takes its label and listener as properties rather than through the
        // setters the other groups use.
        cuisineGroup.label = getViewString(this, R.string.browse_filter_label_cuisine)
        cuisineGroup.onSelectedOptionsChangeListener = BrowseFilterCallback(this, 1)

        extraGroup.setLabel(getViewString(this, R.string.browse_filter_label_extra))
        extraGroup.setMultiSelect(true)
        extraGroup.setOnSelectedOptionsChangeListener(BrowseFilterCallback(this, 2))
    }

    /**
     * Scroll offset that shows the cuisine section with a padding gap above it: its top minus the
     * screen_content_padding_horizontal dimension, so top 1200 with padding 48 gives 1152. A
     * hidden section yields NO_OFFSET, the top of the scroll content.
     */
    private fun getCuisineGroupTop(): Int {
        val extraOffset = scrollView.getViewDimensionPixelSize(R.dimen.screen_content_padding_horizontal)
        return if (cuisineGroup.visibility == VISIBLE) {
            cuisineGroup.top - extraOffset
        } else NO_OFFSET
    }

    /**
     * Same offset rule for the location tab, taken from the first visible section in the order
     * distance, location, landmark; with all three hidden it is NO_OFFSET.
     */
    private fun getLocationGroupTop(): Int {
        val extraOffset = scrollView.getViewDimensionPixelSize(R.dimen.screen_content_padding_horizontal)
        return if (distanceGroup.visibility == VISIBLE) {
            distanceGroup.top - extraOffset
        } else if (locationGroup.visibility == VISIBLE) {
            locationGroup.top - extraOffset
        } else if (landmarkGroup.visibility == VISIBLE) {
            landmarkGroup.top - extraOffset
        } else NO_OFFSET
    }

    /**
     * Builds a fresh FilterStore from the current selections, copying each list so later changes
     * in the groups do not alter it. The pairing is not by name: tagGroup fills recommendOptions,
     * locationGroup fills districtOptions and extraGroup fills tagsOptions, and setVisibility
     * restores with the same pairing.
     */
    fun getSelectedFilters(): FilterViewModel.FilterStore {
        val filterValue = FilterViewModel.FilterStore()
        filterValue.recommendOptions = ArrayList(tagGroup.selectedOptions)
        filterValue.priceRangeOptions = ArrayList(priceRangeGroup.selectedOptions)
        filterValue.distanceOptions = ArrayList(distanceGroup.selectedOptions)
        filterValue.districtOptions = ArrayList(locationGroup.selectedOptions)
        filterValue.landmarkOptions = ArrayList(landmarkGroup.selectedOptions)
        filterValue.cuisineOptions = ArrayList(cuisineGroup.selectedOptions)
        filterValue.tagsOptions = ArrayList(extraGroup.selectedOptions)
        return filterValue
    }

    /**
     * Animated calls scroll smoothly to the cuisine offset at once; otherwise a BrowseFilterTask
     * is posted on the main handler 200 ms later. Either way the tabs switch immediately, without
     * waiting for the scroll.
     */
    fun selectCuisineTab(animate: Boolean) {
        if (animate) {
            scrollView.smoothScrollTo(0, getCuisineGroupTop())
        } else {
            AppUtils2.getMainHandler().postDelayed(BrowseFilterTask(this, 2), 200)
        }
        allFiltersTab.isActivated = false
        locationTab.isActivated = false
        cuisineTab.isActivated = true
    }

    /**
     * Location counterpart of selectCuisineTab, with the same immediate tab switch and the 200 ms
     * delayed task when not animated.
     */
    fun selectLocationTab(animate: Boolean) {
        if (animate) {
            scrollView.smoothScrollTo(0, getLocationGroupTop())
        } else {
            AppUtils2.getMainHandler().postDelayed(BrowseFilterTask(this, 3), 200)
        }
        allFiltersTab.isActivated = false
        locationTab.isActivated = true
        cuisineTab.isActivated = false
    }

    /**
     * Badge total for the all-filters tab, summing selections across all seven groups; two tags
     * and one cuisine give 3.
     */
    fun getAllSelectedFiltersCount(): Int {
        return tagGroup.selectedOptions.size +
                priceRangeGroup.selectedOptions.size +
                distanceGroup.selectedOptions.size +
                locationGroup.selectedOptions.size +
                landmarkGroup.selectedOptions.size +
                cuisineGroup.selectedOptions.size +
                extraGroup.selectedOptions.size
    }

    fun getCuisineSelectedFiltersCount(): Int {
        return cuisineGroup.selectedOptions.size
    }

    /**
     * Counts distance, location and landmark together, the same three groups hasFilterChanges
     * compares; with two tags and one cuisine this is 0 while the cuisine count is 1.
     */
    fun getLocationSelectedFiltersCount(): Int {
        return distanceGroup.selectedOptions.size +
                locationGroup.selectedOptions.size +
                landmarkGroup.selectedOptions.size
    }

    /**
     * Refreshes the three badges, then, when both view models are set, builds a request from the
     * current selections and hands it to filterCheckViewModel. Outside map style sameRegion stays
     * false; in map style, changing only a cuisine gives true while adding a district gives false.
     */
    fun notifyFilterChanged() {
        allFiltersTab.setBadgeCount(getAllSelectedFiltersCount())
        locationTab.setBadgeCount(getLocationSelectedFiltersCount())
        cuisineTab.setBadgeCount(getCuisineSelectedFiltersCount())

        if (filterCheckViewModel != null && filterViewModel != null) {
            var sameRegion = false
            val mapStyle = mapStyle
            val filterValue = getSelectedFilters()
            if (mapStyle) {
                val currentFilters = filterViewModel!!.snapshotFilters()
                sameRegion = !hasFilterChanges(currentFilters, filterValue)
            }
            val request = filterViewModel!!.buildRequest(filterValue, sameRegion)
            // The request's page size is forced to 1 after buildRequest, whatever value it set.
            request.pageSize = 1
            filterCheckViewModel!!.refresh(request)
        }
    }

    /**
     * Requests the filter collection for the current region, falling back to region id 31 when
     * AppState.region is null; the !! throws if filterViewModel is still unset.
     */
    fun loadFilterCollection() {
        val request = RegionQuery()
        val region = AppState.region
        request.regionId = if (region != null) region.getId() else 31

        filterViewModel!!.refresh(request)
    }

    /**
     * Empties every group's selection, then refreshes badges and the check request. The view
     * model's stored filters are not touched here, and setVisibility reloads selections from
     * snapshotFilters the next time the panel is shown.
     */
    fun clearAllFilters() {
        tagGroup.setSelectedOptions(ArrayList())
        priceRangeGroup.setSelectedOptions(ArrayList())
        distanceGroup.setSelectedOptions(ArrayList())
        locationGroup.setSelectedOptions(ArrayList())
        landmarkGroup.setSelectedOptions(ArrayList())
        cuisineGroup.setSelectedOptions(ArrayList())
        extraGroup.setSelectedOptions(ArrayList())
        notifyFilterChanged()
    }

    /**
     * Draws one page state and is skipped while the panel is gone. Everything is first reset to
     * hidden and non-clickable, with the apply button loading and enabled; each branch turns back
     * on only what it needs, and unhandled states keep that reset look.
     */
    fun renderState(state: PageLiveData<*>) {
        if (visibility == GONE) return

        loadingView.visibility = GONE
        loadFailedView.visibility = GONE

        scrollView.visibility = GONE

        resetButton.isClickable = false
        applyButton.isClickable = false
        allFiltersTab.isClickable = false
        locationTab.isClickable = false
        cuisineTab.isClickable = false

        applyButton.setLoading(true)
        applyButton.isEnabled = true

        when (state.state) {
            PageState.INITIAL -> {
                loadingView.visibility = VISIBLE
                applyButton.setLoading(true)
            }

            // On success the content shows, controls become clickable, the all-filters tab is
            // activated and the scroll returns to the top before options are filled.
            PageState.LOAD_SUCCESS -> {
                val response = state.data as FilterCollectionData
                scrollView.visibility = VISIBLE

                resetButton.isClickable = true
                applyButton.isClickable = true
                allFiltersTab.isClickable = true
                locationTab.isClickable = true
                cuisineTab.isClickable = true

                allFiltersTab.isActivated = true
                locationTab.isActivated = false
                cuisineTab.isActivated = false
                scrollView.smoothScrollTo(0, NO_OFFSET)

                // A response without a filter body stops here, so the groups keep the options they
                // had.
                val body = response.filter ?: return
                // Each group gets an empty list when its source is empty, otherwise the source
                // mapped to options; cuisine categories also pass through FilterPredicate after
                // mapping.
                tagGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getTags()))
                    ArrayList()
                else
                    body.getTags().stream().map(ApplyClickListener(17)).collect(Collectors.toList()) as List<Nothing>)
                priceRangeGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getPriceRanges()))
                    ArrayList()
                else
                    body.getPriceRanges().stream().map(ApplyClickListener(18)).collect(Collectors.toList()) as List<Nothing>)
                distanceGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getDistances()))
                    ArrayList()
                else
                    body.getDistances().stream().map(ApplyClickListener(20)).collect(Collectors.toList()) as List<Nothing>)
                locationGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getLocations()))
                    ArrayList()
                else
                    body.getLocations().stream().map(ApplyClickListener(22)).collect(Collectors.toList()) as List<Nothing>)
                landmarkGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getLandmarks()))
                    ArrayList()
                else
                    body.getLandmarks().stream().map(ApplyClickListener(21)).collect(Collectors.toList()) as List<Nothing>)
                cuisineGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getCuisineCategories()))
                    ArrayList()
                else
                    body.getCuisineCategories().stream().map(CuisineCategoryMapper(this)).filter(FilterPredicate(2)).collect(Collectors.toList()) as List<Nothing>)
                extraGroup.setOptions(if (AppUtils2.isEmptyCollection(body.getExtras()))
                    ArrayList()
                else
                    body.getExtras().stream().map(ApplyClickListener(23)).collect(Collectors.toList()) as List<Nothing>)
            }

            // Failure shows the retry view and relabels the apply button with the retry text,
            // disabling it with the spinner off.
            PageState.LOAD_FAILED -> {
                loadFailedView.visibility = VISIBLE
                applyButton.setButtonText(getViewString(this, R.string.reservation_button_text_retry))
                applyButton.isEnabled = false
                applyButton.setLoading(false)
            }

            else -> {}
        }
    }

    /**
     * firstTime decides whether the bottom button container keeps its bottom padding.
     */
    fun setInitialNavigation(firstTime: Boolean) {
        bottomInsetLayout.setHasBottomPadding(firstTime)
    }

    /**
     * super.setVisibility runs first so that renderState's GONE check sees the new value. The rest
     * runs only for a real change and only once filterViewModel is set.
     */
    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)

        // Only render view when visibility change
        if (filterViewModel != null && oldVisibility != visibility) {
            // On becoming visible, the latest page state is redrawn, which may replace the
            // options, and then each group's selection is overwritten from the view model's
            // snapshot. Any choices left in the groups when the panel was hidden are replaced.
            if (visibility == VISIBLE) {
                // Get latest data state
                renderState(filterViewModel!!.liveData.value as PageLiveData<*>)

                // Update filter selected options
                val currentFilters = filterViewModel!!.snapshotFilters()
                tagGroup.setSelectedOptions(currentFilters.recommendOptions as List<FilterOption>)
                priceRangeGroup.setSelectedOptions(currentFilters.priceRangeOptions as List<FilterOption>)
                distanceGroup.setSelectedOptions(currentFilters.distanceOptions as List<FilterOption>)
                locationGroup.setSelectedOptions(currentFilters.districtOptions as List<FilterOption>)
                landmarkGroup.setSelectedOptions(currentFilters.landmarkOptions as List<FilterOption>)
                cuisineGroup.setSelectedOptions(currentFilters.cuisineOptions as List<FilterOption>)
                extraGroup.setSelectedOptions(currentFilters.tagsOptions as List<FilterOption>)
                notifyFilterChanged()
            }

            if (onVisibilityChangeListener != null) {
                onVisibilityChangeListener!!.run()
            }
        }
    }

    /**
     * Jumps without animation to the same offsets that selectCuisineTab and selectLocationTab
     * scroll to.
     */
    companion object {
        @JvmStatic
        fun scrollToCuisine(view: BrowseFilterPageView) = view.scrollView.scrollTo(0, view.getCuisineGroupTop())

        @JvmStatic
        fun scrollToLocation(view: BrowseFilterPageView) = view.scrollView.scrollTo(0, view.getLocationGroupTop())

        const val NO_OFFSET = 0

        /**
         * True when any of distance, district or landmark differs between the two stores by
         * AppUtils2.haveSameElements. Tags, price range, cuisine and extras are not compared, so
         * stores differing only in cuisine give false.
         */
        @JvmStatic
        fun hasFilterChanges(
            currentFilters: FilterViewModel.FilterStore,
            newFilterValue: FilterViewModel.FilterStore
        ): Boolean {
            val sameDistances = AppUtils2.haveSameElements(
                currentFilters.distanceOptions,
                newFilterValue.distanceOptions
            )
            val sameDistricts = AppUtils2.haveSameElements(
                currentFilters.districtOptions,
                newFilterValue.districtOptions
            )
            val sameLandmarks = AppUtils2.haveSameElements(
                currentFilters.landmarkOptions,
                newFilterValue.landmarkOptions
            )
            return !sameDistances || !sameDistricts || !sameLandmarks
        }
    }
}
