/*
 * Forwards a sort choice from an IntCallback to EventListHeaderView.applySortOption for the given
 * header.
 */
package asia.diningcity.android.ui.event.component

import app.ui3.IntCallback
import asia.diningcity.android.data.FilterOption

internal class HandleSortingChangedAdapter(
    private val headerView: EventListHeaderView
) : IntCallback {

    override fun accept(filter: Any) {
        // The argument must be a FilterOption; anything else, null included, makes the cast throw.
        EventListHeaderView.applySortOption(headerView, filter as FilterOption)
    }
}
