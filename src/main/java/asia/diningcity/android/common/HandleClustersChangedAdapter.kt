/*
 * Reacts to each reclustering of the map markers while a cluster tap is waiting to be resolved. It
 * finds the first cluster holding the restaurant saved in `restaurantMapView.pendingSelection`. If
 * that cluster has more than one restaurant, the same count recorded at tap time and a marker, it
 * posts a `DispatchRunnable` with code 4 to the main thread. The pending selection is cleared
 * after any cluster update, matched or not.
 */
package asia.diningcity.android.common

import asia.diningcity.android.common.map.AMapMarkerCluster
import asia.diningcity.android.common.map.AMapRestaurantMarkerItem
import asia.diningcity.android.utilities.AppUtils2
import app.ime.compose.DispatchRunnable

internal class HandleClustersChangedAdapter(private val restaurantMapView: RestaurantMapView) : (List<AMapMarkerCluster>) -> Unit {

    override fun invoke(clusters: List<AMapMarkerCluster>) {
        if (restaurantMapView.pendingSelection != null) {
            for (cluster in clusters) {
                val restaurants = cluster.items.toList().mapNotNull { (it as? AMapRestaurantMarkerItem)?.restaurant }
                if (restaurants.any { it.id == restaurantMapView.pendingSelection!!.first.restaurant.id }) {
                    if (restaurants.size > 1) {
                        val pinSelection = restaurantMapView.pendingSelection!!
                        // The count check means that a cluster of 3 tapped and zoomed into must
                        // still hold exactly 3 restaurants; a split or merged cluster is dropped
                        // silently.
                        if (restaurants.size == pinSelection.second && cluster.marker != null) {
                            AppUtils2.getMainHandler().post(DispatchRunnable(restaurantMapView, 4, cluster))
                        }
                    }
                    break
                }
            }
            restaurantMapView.pendingSelection = null
        }
    }
}
