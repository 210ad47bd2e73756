/*
 * When the restaurant list stops scrolling, this marks the first visible restaurant as selected on
 * the map.
 */
package asia.diningcity.android.ui.event.component

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MapScrollListener(private val view: EventMapStyleView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is the idle scroll state. The layout manager must be a LinearLayoutManager, or the
        // cast throws.
        if (newState == 0) {
            val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // -1 means no item is visible. A null restaurant at that position is skipped too.
            if (firstVisibleItem != -1) {
                view.restaurantAdapter.getRestaurant(firstVisibleItem)?.let {
                    view.mapView.setDataSelected(it)
                }
            }
        }
    }
}
