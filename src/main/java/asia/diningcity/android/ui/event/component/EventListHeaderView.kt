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
import asia.diningcity.android.ui.common.header.SearchQuery
import asia.diningcity.android.ui.event.data.EventFilterResult
import asia.diningcity.android.ui.event.data.EventFilterViewModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewString
import asia.diningcity.android.vm.page.PageLiveData
import asia.diningcity.android.vm.page.PageState

/**
 * Header of the event list: the search query, home and map/list buttons, the date, seats and
 * filter buttons, and the sort button with its dropdown of the sort orders the filter data offers.
 * Taps reach the page as page events through HeaderClickListener; a new sort pick is kept on the
 * filter view model and the page is asked to reload ("refresh_data").
 */
class EventListHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val home: View by child(0)
    val btFilter: DsButtonBadgeView by child(1)
    val btDate: DsButtonBadgeView by child(2)
    val btSeat: DsButtonBadgeView by child(3)
    val map: DsIconView by child(4)
    val headerFilterSorting: HeaderFilterSortingView by child(5)
    val headerSearchQuery: HeaderSearchQueryView by child(6)
    val btSort: DsButtonBadgeView by child(8)
    var filterViewModel: EventFilterViewModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_event_list_header, this, true)
        map.setOnClickListener(HeaderClickListener(this, 0))
        home.setOnClickListener(HeaderClickListener(this, 1))
        btFilter.setOnClickListener(HeaderClickListener(this, 3))
        btDate.setOnClickListener(HeaderClickListener(this, 4))
        btSeat.setOnClickListener(HeaderClickListener(this, 5))
        headerSearchQuery.setOnClickListener(HeaderClickListener(this, 6))
        btSort.setOnClickListener {
            val open = headerFilterSorting.visibility != View.VISIBLE
            headerFilterSorting.visibility = if (open) View.VISIBLE else View.GONE
            btSort.isActivated = open
        }
        val sortingChanged = HandleSortingChangedAdapter(this)
        headerFilterSorting.setOnSelectedOptionsChangeListener(l1.a_2<Any> { sortingChanged.accept(it) })
        btSort.setButtonText(getViewString(this, R.string.sort_by))
        // The buttons take taps once the filter data has loaded (see applyPageState).
        setButtonsEnabled(false)
    }

    /** Each child is looked up on first use, by the type HeaderViewFinder knows it under. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> child(type: Int): Lazy<T> = lazy(HeaderViewFinder(this, type) as () -> T)

    fun setTheme(theme: Theme?) {
        btDate.setTheme(theme)
        btFilter.setTheme(theme)
        btSeat.setTheme(theme)
        btSort.setTheme(theme)
        headerFilterSorting.setTheme(theme)
    }

    fun setFilterViewModel(viewModel: EventFilterViewModel?) {
        filterViewModel = viewModel
        headerSearchQuery.bind(viewModel?.headerFilter)
    }

    fun setInputHint(hint: String?) {
        headerSearchQuery.setInputHint(hint)
    }

    /** A collection page names its collection in the empty search box. */
    fun setCollectionName(name: String?) {
        if (!name.isNullOrEmpty()) {
            headerSearchQuery.setInputHint(name)
        }
    }

    fun setQuery(query: SearchQuery?) {
        headerSearchQuery.bind(query)
    }

    fun setMapIconName(name: DsIconView.IconName) {
        map.setIconName(name)
    }

    /** The sort button shows in the list only; hiding it closes its dropdown. */
    fun setSortingVisible(visible: Boolean) {
        btSort.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            collapseFilterSorting()
        }
    }

    fun collapseFilterSorting() {
        headerFilterSorting.visibility = View.GONE
        btSort.isActivated = false
    }

    fun setFilterCount(count: Int) {
        btFilter.setBadgeCount(count)
    }

    /** Drops the sort pick and the filter count and closes the dropdown. */
    fun clearFilters() {
        headerFilterSorting.setSelectedOption(null)
        btSort.setButtonText(getViewString(this, R.string.sort_by))
        btFilter.setBadgeCount(0)
        collapseFilterSorting()
    }

    /** Follows the filter view model's pages: a loaded page fills the sort dropdown. */
    fun observePageState(owner: LifecycleOwner) {
        val callback = EventCollectionCallback(this, 3)
        filterViewModel?.liveData?.observe(owner) { callback.invoke(it) }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        btDate.isEnabled = enabled
        btFilter.isEnabled = enabled
        btSeat.isEnabled = enabled
        btSort.isEnabled = enabled
    }

    companion object {

        @JvmStatic
        fun applyPageState(view: EventListHeaderView, state: PageLiveData<*>?) {
            if (state == null || state.state != PageState.LOAD_SUCCESS) {
                return
            }
            val orderBy = (state.data as EventFilterResult?)?.filterCollection?.orderBy
            val options = ArrayList<FilterOption>()
            orderBy?.forEach { options.add(FilterOption(it.value, it.name, it)) }
            view.headerFilterSorting.setOptions(options)
            view.headerFilterSorting.setSelectedOption(view.filterViewModel?.selectedDistrictFilter)
            view.setButtonsEnabled(true)
        }

        @JvmStatic
        fun applySortOption(view: EventListHeaderView, option: FilterOption) {
            view.filterViewModel?.selectedDistrictFilter = option
            view.headerFilterSorting.setSelectedOption(option)
            view.btSort.setButtonText(option.label)
            view.collapseFilterSorting()
            AppUtils2.findPageContext(view)?.showError(null, "refresh_data")
        }

        @JvmStatic
        fun handleBackClick(view: EventListHeaderView) {
            DCBaseFragment.popFragment()
        }
    }
}
