/*
 * Groups map items into distance-based clusters on a background thread and draws one marker per
 * cluster on an AMap. setMarkerItems starts a ClusterCalculation on the HandlerThread. That
 * calculation posts its result back through Utils.handler() to addClustersToMap, which draws only
 * the calculation whose identity matches the latest request. Drawn markers are kept in
 * addedMarkers, each carries its cluster as the marker object, and the selected cluster survives
 * redraws.
 */
package asia.diningcity.android.common.map

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.LruCache

import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.MapUtil
import asia.diningcity.android.utilities.dp2px
import asia.diningcity.android.utilities.Utils

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation

import kotlin.random.Random

class AMapMarkerOverlay(private val context: Context, amap: AMap) {
    private var isCanceled = false
    var theme: Theme? = null
    private val mapInstance = amap
    /**
     * Icons keyed by item count and selection state, holding up to 80 entries.
     */
    private val lruCache = LruCache<String, BitmapDescriptor>(80)
    private val addedMarkers = mutableListOf<Marker>()
    private val clusterSize = context.dp2px(40f)
    private val clusterHandlerThread = HandlerThread("Cluster")
    /**
     * Identity of the most recent calculation; empty when nothing is requested or the overlay is
     * destroyed.
     */
    private var clusterIdentifier = ""
    private val clusterHandler: Handler

    /**
     * Invoked after each accepted calculation is drawn, with that calculation's clusters.
     */
    var onClustersChanged: ((List<AMapMarkerCluster>) -> Unit)? = null

    init {
        clusterHandlerThread.start()
        clusterHandler = Handler(clusterHandlerThread.looper)
    }

    fun setMarkerItems(items: List<AMapMarkerItem>) {
        // An empty list clears the map at once without starting a calculation, and resetting the
        // identity also makes any calculation still in flight be ignored.
        if (items.isEmpty()) {
            clusterIdentifier = ""
            removeMarkers()
            return
        }
        // The merge distance is fixed at the current zoom: with scalePerPixel 2 and clusterSize
        // 100 it is 200, so items within 200 of a cluster centre join that cluster. A zoom change
        // needs a new call to take effect.
        val el = ClusterCalculation(items, (mapInstance.scalePerPixel * clusterSize).toDouble())
        clusterIdentifier = el.identity
        clusterHandler.post { el.run() }
    }

    fun onCreate() {
        isCanceled = false
    }

    /**
     * Cancels pending work, stops the worker thread and removes markers immediately, without the
     * fade used by removeMarkers.
     */
    fun onDestroy() {
        isCanceled = true
        clusterHandler.removeCallbacksAndMessages(null)
        clusterHandlerThread.quit()
        clusterIdentifier = ""
        addedMarkers.forEach { it.remove() }
        addedMarkers.clear()
        lruCache.evictAll()
    }

    fun setClusterSelected(cluster: AMapMarkerCluster, selected: Boolean) {
        cluster.selected = selected
        cluster.marker?.setIcon(getMarkerIcon(cluster))
        val options = cluster.marker?.options
        // A selected marker draws above unselected ones.
        options?.zIndex(if (selected) 1f else 0f)
        cluster.marker?.setMarkerOptions(options)
    }

    fun getSelectedCluster(): AMapMarkerCluster? {
        // Returns the first marker whose cluster is selected, or null when none is.
        return addedMarkers.firstNotNullOfOrNull {
            (it.`object` as? AMapMarkerCluster)?.takeIf { cluster ->
                cluster.selected
            }
        }
    }

    fun getAllClusters(): List<AMapMarkerCluster> {
        return addedMarkers.toList().filter {
            it.`object` is AMapMarkerCluster
        }.map { it.`object` as AMapMarkerCluster }
    }

    private fun removeMarkers() {
        // Markers fade out and leave the map when their animation ends, but the list is emptied
        // now so later lookups no longer see them.
        addedMarkers.forEach { RemoveAnimation(it).start() }
        addedMarkers.clear()
    }

    private fun addClustersToMap(cc: ClusterCalculation) {
        if (isCanceled) return
        // Only the result of the latest calculation is shown
        if (cc.identity != clusterIdentifier) return
        // Read before removeMarkers empties the list, so the selection carries over to the equal
        // cluster in the new result.
        val selected = getSelectedCluster()
        removeMarkers()
        cc.clusters.forEach { cluster ->
            cluster.selected = selected != null && selected == cluster
            addSingleClusterToMap(cluster)
        }
        onClustersChanged?.invoke(cc.clusters)
    }

    private fun addSingleClusterToMap(cluster: AMapMarkerCluster) {
        val position = cluster.centerPosition
        val markerOptions = MarkerOptions()
        markerOptions.anchor(0.5f, 0.5f)
            .icon(getMarkerIcon(cluster))
            .position(position)
            .zIndex(if (cluster.selected) 1f else 0f)
        val marker = mapInstance.addMarker(markerOptions)
        // The cluster stored on the marker is how getSelectedCluster and getAllClusters find it
        // again.
        marker.`object` = cluster
        cluster.marker = marker
        addedMarkers.add(marker)
    }

    private fun getMarkerIcon(cluster: AMapMarkerCluster): BitmapDescriptor {
        val markerCount = cluster.markerCount
        val key = "$markerCount-${cluster.selected}"
        // Returns the cached descriptor if present; otherwise the bitmap is built once and cached
        // for later calls.
        lruCache[key]?.let { return it }
        val bitmap = MapUtil.createRestaurantMarkerBitmap(context, markerCount, cluster.selected, theme)
        val bd = BitmapDescriptorFactory.fromBitmap(bitmap)
        lruCache.put(key, bd)
        return bd
    }

    inner class ClusterCalculation(private val origin: List<AMapMarkerItem>, private val clusterDistance: Double): Runnable {
        /**
         * A timestamp followed by a six-digit random number, so two requests in the same
         * millisecond still get different identities.
         */
        val identity = "" + System.currentTimeMillis() + Random.nextLong(100000, 999999)
        val clusters = mutableListOf<AMapMarkerCluster>()

        override fun run() {
            calculateClusters()
        }

        private fun calculateClusters() {
            // Single greedy pass: each item joins the first existing cluster close enough to that
            // cluster's centre, or else starts a new cluster centred on itself, so the result
            // depends on item order.
            origin.forEach {
                val position = it.position
                var cluster = getCluster(position)
                if (cluster == null) {
                    cluster = AMapMarkerCluster(position)
                    clusters.add(cluster)
                }
                cluster.addMarkerItem(it)
            }
            // Drawing is handed off through Utils.handler() rather than done on the worker thread.
            Utils.handler().post {
                addClustersToMap(this)
            }
        }

        private fun getCluster(latLng: LatLng): AMapMarkerCluster? {
            return clusters.find {
                AMapUtils.calculateLineDistance(latLng, it.centerPosition) < clusterDistance
            }
        }
    }

    private class RemoveAnimation(private val marker: Marker): AlphaAnimation(1f, 0f), Animation.AnimationListener {
        init {
            marker.setAnimation(this)
            marker.setAnimationListener(this)
            // The fade lasts 100 ms.
            setDuration(100)
        }

        fun start() {
            marker.startAnimation()
        }

        override fun onAnimationStart() {}

        override fun onAnimationEnd() {
            // The marker leaves the map only once the fade completes.
            marker.remove()
        }
    }
}
