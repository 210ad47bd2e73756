package app.ui.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import asia.diningcity.android.fragments.events.DCEventAccessListFragment

/**
 * One refresh listener class serves several screens. kind picks the branch, and target must be
 * the type that branch casts to.
 */
class RefreshListener(@JvmField val kind: Int, @JvmField val target: Any?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            2 -> (target as DCEventAccessListFragment).loadAccessCodes()
        }
    }
}
