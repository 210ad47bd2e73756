package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import asia.diningcity.android.R
import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsButtonBadgeView
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.fragments.DCBaseFragment
import asia.diningcity.android.ui.common.header.HeaderFilterSortingView
import asia.diningcity.android.ui.common.header.HeaderSearchQueryView
import asia.diningcity.android.ui.event.data.EventFilterResult
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageState

/**
 * Header of the event restaurant list: the search query, the home and map icons, the date, seats
 * and filter buttons, and a sort button that opens a dropdown of the sort orders loaded with the
 * filter collection. Taps are sent to the page host as page events; the sort pick is stored in
 * the filter view model and reloads the list.
 */
class EventListHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val homeIcon: View by lazy { HeaderViewFinder(this, 0).invoke() as View }
    private val filterButton: DsButtonBadgeView by lazy { HeaderViewFinder(this, 1).invoke() as DsButtonBadgeView }
    private val dateButton: DsButtonBadgeView by lazy { HeaderViewFinder(this, 2).invoke() as DsButtonBadgeView }
    private val seatButton: DsButtonBadgeView by lazy { HeaderViewFinder(this, 3).invoke() as DsButtonBadgeView }
    private val mapIcon: DsIconView by lazy { HeaderViewFinder(this, 4).invoke() as DsIconView }
    private val sortingContent: HeaderFilterSortingView by lazy { HeaderViewFinder(this, 5).invoke() as HeaderFilterSortingView }
    private val searchQueryView: HeaderSearchQueryView by lazy { HeaderViewFinder(this, 6).invoke() as HeaderSearchQueryView }
    private val sortButton: DsButtonBadgeView by lazy { HeaderViewFinder(this, 8).invoke() as DsButtonBadgeView }

    var filterViewModel: EventFilterViewModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_event_list_header, this, true)
        sortingContent.visibility = GONE
        mapIcon.setOnClickListener(HeaderClickListener(this, 0))
        homeIcon.setOnClickListener(HeaderClickListener(this, 1))
        filterButton.setOnClickListener(HeaderClickListener(this, 3))
        dateButton.setOnClickListener(HeaderClickListener(this, 4))
        seatButton.setOnClickListener(HeaderClickListener(this, 5))
        searchQueryView.setOnClickListener(HeaderClickListener(this, 6))
        sortButton.setOnClickListener { toggleSorting() }
        val sortingChanged = HandleSortingChangedAdapter(this)
        sortingContent.setOnSelectedOptionsChangeListener(l1.a_2<Any> { sortingChanged.accept(it) })
        filterButton.setButtonText(getViewString(R.string.allFilters))
        dateButton.setButtonText(getViewString(R.string.date))
        seatButton.setButtonText(getViewString(R.string.seats))
        sortButton.setButtonText(getViewString(R.string.sort_by))
    }

    fun setTheme(theme: Theme?) {
        // A null theme keeps the current colours.
        if (theme == null) return
        filterButton.setTheme(theme)
        dateButton.setTheme(theme)
        seatButton.setTheme(theme)
        sortButton.setTheme(theme)
        sortingContent.setTheme(theme)
    }

    fun setFilterViewModel(viewModel: EventFilterViewModel) {
        filterViewModel = viewModel
        searchQueryView.bind(viewModel.headerFilter)
        sortingContent.setSelectedOption(viewModel.selectedDistrictFilter)
    }

    fun setInputHint(hint: String) {
        searchQueryView.setInputHint(hint)
    }

    fun setFilterBadge(count: Int) {
        filterButton.setBadgeCount(count)
    }

    fun setMapIconName(iconName: DsIconView.IconName) {
        mapIcon.setIconName(iconName)
    }

    /** Hiding the sort button also closes its dropdown. */
    fun setSortingVisible(visible: Boolean) {
        sortButton.visibility = if (visible) VISIBLE else GONE
        if (!visible) collapseFilterSorting()
    }

    fun collapseFilterSorting() {
        sortingContent.visibility = GONE
        sortButton.isActivated = false
    }

    private fun toggleSorting() {
        if (sortingContent.visibility == VISIBLE) {
            collapseFilterSorting()
        } else {
            sortingContent.visibility = VISIBLE
            sortButton.isActivated = true
        }
    }

    /** Follows the filter collection's loads, which carry the sort orders. */
    fun observePageState(owner: LifecycleOwner) {
        val callback = EventCollectionCallback(this, 3)
        filterViewModel?.liveData?.observe(owner) { callback.invoke(it) }
    }

    companion object {
        @JvmStatic
        fun applyPageState(view: EventListHeaderView, state: PageLiveData<*>) {
            view.searchQueryView.bind(view.filterViewModel?.headerFilter)
            if (state.state != PageState.LOAD_SUCCESS) return
            val collection = (state.data as EventFilterResult?)?.filterCollection
            val options = collection?.orderBy?.map { FilterOption(it.value, it.name, it) } ?: emptyList()
            view.sortingContent.setOptions(options)
            view.sortingContent.setSelectedOption(view.filterViewModel?.selectedDistrictFilter)
        }

        /**
         * The pick closes the dropdown and names the sort button. A pick that differs from the
         * stored one is kept in the filter view model and the page reloads its list.
         */
        @JvmStatic
        fun applySortOption(view: EventListHeaderView, option: FilterOption) {
            view.sortButton.setButtonText(option.label)
            view.collapseFilterSorting()
            val viewModel = view.filterViewModel ?: return
            if (viewModel.selectedDistrictFilter != option) {
                viewModel.selectedDistrictFilter = option
                AppUtils2.findPageContext(view)?.showError(null, "refresh_data")
            }
        }

        @JvmStatic
        fun handleBackClick(view: EventListHeaderView) {
            view.collapseFilterSorting()
            DCBaseFragment.popFragment()
        }
    }
}
