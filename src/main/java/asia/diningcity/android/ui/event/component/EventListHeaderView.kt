package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import asia.diningcity.android.R
import asia.diningcity.android.data.FilterOption
import asia.diningcity.android.data.Theme
import asia.diningcity.android.databinding.ViewEventListHeaderBinding
import asia.diningcity.android.ds.DsIconView
import asia.diningcity.android.fragments.DCBaseFragment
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

    val binding = ViewEventListHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var filterViewModel: EventFilterViewModel? = null
        private set

    init {
        binding.map.setOnClickListener(HeaderClickListener(this, 0))
        binding.home.setOnClickListener(HeaderClickListener(this, 1))
        binding.btFilter.setOnClickListener(HeaderClickListener(this, 3))
        binding.btDate.setOnClickListener(HeaderClickListener(this, 4))
        binding.btSeat.setOnClickListener(HeaderClickListener(this, 5))
        binding.headerSearchQuery.setOnClickListener(HeaderClickListener(this, 6))
        binding.btSort.setOnClickListener {
            val open = binding.headerFilterSorting.visibility != View.VISIBLE
            binding.headerFilterSorting.visibility = if (open) View.VISIBLE else View.GONE
            binding.btSort.isActivated = open
        }
        val sortingChanged = HandleSortingChangedAdapter(this)
        binding.headerFilterSorting.setOnSelectedOptionsChangeListener(Consumer<Any> { sortingChanged.accept(it) })
        binding.btSort.setButtonText(getViewString(this, R.string.sort_by))
        // The buttons take taps once the filter data has loaded (see applyPageState).
        setButtonsEnabled(false)
    }

    fun setTheme(theme: Theme?) {
        binding.btDate.setTheme(theme)
        binding.btFilter.setTheme(theme)
        binding.btSeat.setTheme(theme)
        binding.btSort.setTheme(theme)
        binding.headerFilterSorting.setTheme(theme)
    }

    fun setFilterViewModel(viewModel: EventFilterViewModel?) {
        filterViewModel = viewModel
        binding.headerSearchQuery.bind(viewModel?.headerFilter)
    }

    fun setInputHint(hint: String?) {
        binding.headerSearchQuery.setInputHint(hint)
    }

    /** A collection page names its collection in the empty search box; the event's list keeps its hint. */
    fun setCollectionName(name: String?) {
        if (!name.isNullOrEmpty() && !filterViewModel?.keywordFilter.isNullOrEmpty()) {
            binding.headerSearchQuery.setInputHint(name)
        }
    }

    fun setQuery(query: SearchQuery?) {
        binding.headerSearchQuery.bind(query)
    }

    fun setMapIconName(name: DsIconView.IconName) {
        binding.map.setIconName(name)
    }

    /** The sort button shows in the list only; hiding it closes its dropdown. */
    fun setSortingVisible(visible: Boolean) {
        binding.btSort.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            collapseFilterSorting()
        }
    }

    fun collapseFilterSorting() {
        binding.headerFilterSorting.visibility = View.GONE
        binding.btSort.isActivated = false
    }

    fun setFilterCount(count: Int) {
        binding.btFilter.setBadgeCount(count)
    }

    /** Drops the sort pick and the filter count and closes the dropdown. */
    fun clearFilters() {
        binding.headerFilterSorting.setSelectedOption(null)
        binding.btSort.setButtonText(getViewString(this, R.string.sort_by))
        binding.btFilter.setBadgeCount(0)
        collapseFilterSorting()
    }

    /** Follows the filter view model's pages: a loaded page fills the sort dropdown. */
    fun observePageState(owner: LifecycleOwner) {
        val callback = EventCollectionCallback(this, 3)
        filterViewModel?.liveData?.observe(owner) { callback.invoke(it) }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.btDate.isEnabled = enabled
        binding.btFilter.isEnabled = enabled
        binding.btSeat.isEnabled = enabled
        binding.btSort.isEnabled = enabled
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
            view.binding.headerFilterSorting.setOptions(options)
            view.binding.headerFilterSorting.setSelectedOption(view.filterViewModel?.selectedDistrictFilter)
            view.setButtonsEnabled(true)
        }

        @JvmStatic
        fun applySortOption(view: EventListHeaderView, option: FilterOption) {
            view.filterViewModel?.selectedDistrictFilter = option
            view.binding.headerFilterSorting.setSelectedOption(option)
            view.binding.btSort.setButtonText(option.label)
            view.collapseFilterSorting()
            AppUtils2.findPageContext(view)?.showError(null, "refresh_data")
        }

        @JvmStatic
        fun handleBackClick(view: EventListHeaderView) {
            DCBaseFragment.popFragment()
        }
    }
}
