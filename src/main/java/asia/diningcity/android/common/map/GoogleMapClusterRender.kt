/*
 * Draws restaurant markers so that every cluster, even a single restaurant, shows a count icon,
 * and tracks one selected cluster that gets a distinct icon. Icons are built once per pair of
 * count and selected state, then reused from an 80-entry LRU cache. A selection change repaints
 * the old and new selected markers directly and gives the selected marker a z-index of 1. The
 * renderer callbacks read selectedCluster when they create or update markers. Cluster-set changes
 * reach the optional listener after the base renderer has handled them.
 */
package asia.diningcity.android.common.map

import android.content.Context
import android.util.LruCache
import asia.diningcity.android.utilities.MapUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class GoogleMapClusterRender(val context: Context, map: GoogleMap, clusterManager: ClusterManager<GoogleMapRestaurantClusterItem>) : DefaultClusterRenderer<GoogleMapRestaurantClusterItem>(context, map, clusterManager) {

    var onClustersChangeListener: ((clusters: Set<Cluster<GoogleMapRestaurantClusterItem>>?) -> Unit)? = null
    var selectedCluster: Cluster<GoogleMapRestaurantClusterItem>? = null
        private set
    private val lruCache = LruCache<String, BitmapDescriptor>(80)

    private fun getMarkerIcon(num: Int, selected: Boolean): BitmapDescriptor {
        // The key joins the count and the state, so a selected cluster of 5 gives "5-true" and its
        // unselected icon is cached apart.
        val key = num.toString() + "-" + selected.toString()
        var bitmapDescriptor = lruCache.get(key)
        if (bitmapDescriptor == null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MapUtil.createRestaurantMarkerBitmap(context, num, selected))
            lruCache.put(key, bitmapDescriptor)
        }
        return bitmapDescriptor
    }

    /**
     * Always true, so a lone restaurant is also drawn as a cluster of size 1 with the count icon.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<GoogleMapRestaurantClusterItem>): Boolean {
        return true
    }

    override fun onClustersChanged(clusters: Set<Cluster<GoogleMapRestaurantClusterItem>>?) {
        super.onClustersChanged(clusters)
        onClustersChangeListener?.invoke(clusters)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<GoogleMapRestaurantClusterItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(getMarkerIcon(cluster.size, cluster == selectedCluster))
    }

    override fun onClusterUpdated(cluster: Cluster<GoogleMapRestaurantClusterItem>, marker: Marker) {
        marker.setIcon(getMarkerIcon(cluster.size, cluster == selectedCluster))
        marker.zIndex = if (cluster == selectedCluster) 1f else 0f
    }

    fun setClusterSelected(cluster: Cluster<GoogleMapRestaurantClusterItem>, selected: Boolean) {
        selectedCluster?.let { selectedCluster ->
            val newMarker = getMarker(selectedCluster)
            newMarker?.setIcon(getMarkerIcon(selectedCluster.size, false))
            newMarker?.zIndex = 0f
        }

        // Passing selected as false clears the selection, whatever cluster is given.
        this.selectedCluster = if (selected) cluster else null

        selectedCluster?.let { selectedCluster ->
            val newMarker = getMarker(selectedCluster)
            newMarker?.setIcon(getMarkerIcon(selectedCluster.size, true))
            newMarker?.zIndex = 1f
        }
    }
}
