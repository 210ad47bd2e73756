/*
 * When the restaurant list comes to rest, it selects on the map the restaurant in the first
 * visible row. This keeps the map selection in step with the list.
 */
package asia.diningcity.android.ui.browse.component

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.RecyclerScrollListener

class BrowseMapScrollListener(val mapView: BrowseMapStyleView) : RecyclerScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()

                // -1 means no row is visible, for example an empty list; a null from getRestaurant
                // also leaves the selection unchanged.
                if (position != -1) {
                    mapView.adapter.getRestaurant(position)?.let {
                        mapView.viewMap.setDataSelected(it)
                    }
                }
            }
        }
    }
}
