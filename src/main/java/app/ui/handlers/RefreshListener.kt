package app.ui.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import asia.diningcity.android.fragments.events.DCEventAccessListFragment
import asia.diningcity.android.ui.browse.DCBrowseListFragment
import asia.diningcity.android.ui.common.RestaurantSearchFragment
import asia.diningcity.android.ui.common.header.SearchQuery

/**
 * kind selects the branch, and target must match that branch's cast: 2 reloads the event access
 * codes on a pull to refresh; 3 applies a search screen's query to the browse list and reloads it.
 */
class RefreshListener(@JvmField val kind: Int, @JvmField val target: Any?) :
    SwipeRefreshLayout.OnRefreshListener, RestaurantSearchFragment.OnSearchListener {

    override fun onRefresh() {
        if (kind == 2) {
            (target as DCEventAccessListFragment).loadAccessCodes()
        }
    }

    override fun onSearch(query: SearchQuery) {
        if (kind == 3) {
            val fragment = target as DCBrowseListFragment
            fragment.headerBar = query
            fragment.filterViewModel.header = query
            fragment.headerView.setSearchQuery(query)
            fragment.updateHeader(false)
        }
    }
}
