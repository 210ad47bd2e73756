/*
 * Hosts an AMap `MapView` filling this frame layout, draws restaurants as clustered markers
 * through `AMapClusterManager`, and reports taps through the `onMapSinglePinSelected`,
 * `onMapClusterPinSelected` and `onMapGestureActionListener` callbacks. `setSourceData` wraps
 * models as marker items and posts a clustering task to the overlay's worker handler. Cluster
 * updates flow to `HandleClustersChangedAdapter`, which resolves the `pendingSelection` that
 * `onMarkerClick` leaves when it zooms into a cluster. The host must forward `onCreateMap`,
 * `onResumeMap`, `onPauseMap` and `onDestroyMap` from its lifecycle; `onDestroyMap` stops the
 * overlay's worker thread and the rotation sensor.
 */
package asia.diningcity.android.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.common.map.AMapClusterManager
import asia.diningcity.android.common.map.AMapMarkerCluster
import asia.diningcity.android.common.map.AMapRestaurantMarkerItem
import asia.diningcity.android.common.map.HasPosition
import asia.diningcity.android.component.BaseMapView
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.CurrentLocation
import asia.diningcity.android.utilities.contextDpToPx
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import app.platform.util.CompatUtils
import app.ime.compose.DispatchRunnable

class RestaurantMapView(context: Context) : BaseMapView(context), AMap.OnMarkerClickListener {

    companion object {
        const val STATE_IDLE = 0
    }

    @JvmField var pendingCameraMoves = 0
    /**
     * Holds the first restaurant item of a tapped multi-item cluster and that cluster's item
     * count, e.g. (item, 3). It is reset at the start of every cluster tap and consumed by
     * `HandleClustersChangedAdapter`.
     */
    var pendingSelection: Pair<AMapRestaurantMarkerItem, Int>? = null
    /**
     * Lazy because it reads `viewMap`, which is only assigned in `init`; the first access must
     * come after that assignment.
     */
    private val mapInstance: AMap by lazy { viewMap.map }
    lateinit var viewMap: MapView
    private lateinit var markerOverlay: AMapClusterManager
    private var rotationSensorManager: SensorManager? = null
    private var rotationListener: MarkerRotationListener? = null

    init {
        viewMap = MapView(getContext())
        addView(viewMap, FrameLayout.LayoutParams(-1, -1))
        mapInstance.addOnMarkerClickListener(this)
        mapInstance.setMapType(1)
        mapInstance.uiSettings.isZoomControlsEnabled = false
        mapInstance.setOnMapLoadedListener { onMapLoaded() }
        mapInstance.addOnCameraChangeListener(CameraChangeListener(this))
        mapInstance.addOnMapClickListener(MapClickListener(this))
        setCustomMapStyle(mapInstance)

        markerOverlay = AMapClusterManager(getContext(), mapInstance)
        // The manager's listener receives the manager itself, so this lambda passes its current
        // `clusters` list on to the adapter.
        markerOverlay.clusterListener = HandleClustersChangedAdapter(this).let { adapter -> { manager: AMapClusterManager -> adapter(manager.clusters) } }
    }

    private fun onMapLoaded() {
        mapInstance.uiSettings.isZoomControlsEnabled = false
        val latitude = CurrentLocation.latitude
        val longitude = CurrentLocation.longitude
        // The built-in my-location layer stays off in both branches; the user's position is drawn
        // as a custom marker below instead.
        mapInstance.isMyLocationEnabled = false
        if (AppUtils2.isValidLatLng(latitude, longitude)) {
            val converter = CoordinateConverter(context)
            // Raw device coordinates are GPS coordinates, so they are converted into AMap's
            // coordinate system before being placed on the map.
            converter.from(CoordinateConverter.CoordType.GPS)
            converter.coord(LatLng(latitude!!, longitude!!))
            val position = converter.convert()

            val context = context
            // Renders the pin drawable into a 50 dp square bitmap; if the drawable fails to load,
            // the marker still gets the transparent bitmap.
            val size = context.contextDpToPx(50.0F)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawable = CompatUtils.loadDrawableById(R.drawable.map_pin_loc, context)
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size)
                drawable.draw(canvas)
            }

            val markerOptions = MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .setFlat(true)
                .rotateAngle(0.0F)
                .zIndex(10.0F)

            val marker = mapInstance.addMarker(markerOptions)

            val sensorManager = getContext().getSystemService("sensor") as SensorManager
            val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            val listener = MarkerRotationListener(marker)
            // Rate 2 is `SENSOR_DELAY_UI`.
            sensorManager.registerListener(listener, rotationSensor, 2)
            // Kept so that `onDestroyMap` can unregister the listener.
            rotationSensorManager = sensorManager
            rotationListener = listener
        } else {
            mapInstance.isMyLocationEnabled = false
        }

        onMapLoadedListener?.invoke()
    }

    private fun setCustomMapStyle(map: AMap) {
        // Runs a `DispatchRunnable` with code 5 and the map on a new background thread, so `init`
        // does not wait for it.
        Thread(DispatchRunnable(this, 5, map)).start()
    }

    /**
     * Both branches animate, but only the animated branch goes through `animateCameraUpdate` and
     * so raises `pendingCameraMoves`. `LatLngBounds` takes southwest first, and padding is 0.
     */
    fun zoomToBounds(bounds: MapBounds, useAnimation: Boolean) {
        val northeast = LatLng(bounds.northeastLat, bounds.northeastLng)
        val southwest = LatLng(bounds.southwestLat, bounds.southwestLng)
        val latLngBounds = LatLngBounds(southwest, northeast)

        if (useAnimation) {
            val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            animateCameraUpdate(cu)
        } else {
            mapInstance.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }

    /**
     * Always lands at zoom 13 and is not counted in `pendingCameraMoves`.
     */
    fun moveToPosition(position: MapPosition) {
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(position.lat, position.lng))
            .zoom(13.0F)
            .build()
        mapInstance.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    fun animateCameraUpdate(cameraUpdate: CameraUpdate) {
        // Incremented before the camera call, with its `DecrementRunnable` posted 500 ms later.
        pendingCameraMoves++
        AppUtils2.getMainHandler().postDelayed(DecrementRunnable(this, 0), 500L)
        mapInstance.animateCamera(cameraUpdate)
    }

    fun jumpToBounds(bounds: MapBounds) {
        val northeast = LatLng(bounds.northeastLat, bounds.northeastLng)
        val southwest = LatLng(bounds.southwestLat, bounds.southwestLng)
        val latLngBounds = LatLngBounds(southwest, northeast)

        pendingCameraMoves++
        AppUtils2.getMainHandler().postDelayed(DecrementRunnable(this, 1), 100L)
        // `moveCamera` jumps without animation, which matches the shorter 100 ms delay posted
        // above.
        mapInstance.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
    }

    fun onCreateMap(savedInstanceState: Bundle?) {
        viewMap.onCreate(savedInstanceState)
        mapInstance.uiSettings.isZoomControlsEnabled = false
        // Turns the overlay's `clustering` flag off here; `onDestroyMap` sets it back to true.
        markerOverlay.clustering = false
    }

    fun onDestroyMap() {
        viewMap.onDestroy()
        rotationListener?.let { rotationSensorManager?.unregisterListener(it) }
        rotationListener = null
        rotationSensorManager = null
        markerOverlay.clustering = true
        // Queued clustering tasks are dropped before the worker thread quits, so no task runs
        // after the markers below are removed and the icon cache is emptied.
        markerOverlay.workerHandler.removeCallbacksAndMessages(null)
        markerOverlay.workerThread.quit()

        markerOverlay.lastKey = ""
        val markers = markerOverlay.markers
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        markerOverlay.iconCache.evictAll()
    }

    fun onPauseMap() {
        viewMap.onPause()
    }

    fun onResumeMap() {
        viewMap.onResume()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Non-cluster markers, such as the location pin, return false so AMap applies its default
        // marker handling.
        if (marker.getObject() !is AMapMarkerCluster) return false

        pendingSelection = null
        val prev = markerOverlay.selectedCluster
        if (prev != null) {
            markerOverlay.setClusterSelected(prev, false)
        }

        var clickedCluster = marker.getObject() as AMapMarkerCluster
        // Swaps the clicked object for the equal instance held in the manager's cluster list, so
        // that selection acts on the manager's own copy.
        for (cluster in markerOverlay.clusters) {
            if (cluster == clickedCluster) {
                clickedCluster = cluster
            }
        }

        val count = clickedCluster.items.size
        val clusterPoints = clickedCluster.items
        val clusterPosition = clickedCluster.centerPosition
        // Three cases. With one item (or none), it selects and centres on the cluster. At maximum
        // zoom, it selects the cluster and reports all its restaurants. Otherwise it zooms one
        // level in: for example, 3 items at zoom 12 animate to zoom 13 and store (first item, 3)
        // as `pendingSelection`.
        if (count <= 1) {
            markerOverlay.setClusterSelected(clickedCluster, true)
            val cameraUpdate = CameraUpdateFactory.newLatLng(clusterPosition)
            animateCameraUpdate(cameraUpdate)

            val points = clusterPoints.toList()
            if (points.isNotEmpty() && points[0] is AMapRestaurantMarkerItem) {
                onMapSinglePinSelected?.invoke((points[0] as AMapRestaurantMarkerItem).restaurant)
            }
        } else if (mapInstance.cameraPosition.zoom >= mapInstance.maxZoomLevel) {
            markerOverlay.setClusterSelected(clickedCluster, true)
            val restaurants = clusterPoints.toList().mapNotNull { (it as? AMapRestaurantMarkerItem)?.restaurant }
            onMapClusterPinSelected?.invoke(restaurants)
        } else {
            val points = clusterPoints.toList()
            if (points.isNotEmpty() && points[0] is AMapRestaurantMarkerItem) {
                val pinItem = points[0] as AMapRestaurantMarkerItem
                pendingSelection = Pair(pinItem, points.size)
            }

            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(clusterPosition, mapInstance.cameraPosition.zoom + 1)
            animateCameraUpdate(cameraUpdate)
            onMapGestureActionListener?.invoke()
        }
        // Cluster taps are always consumed, so AMap shows no info window or default behaviour for
        // them.
        return true
    }

    /**
     * The previous selection is always cleared; a null model stops there. Otherwise it selects and
     * centres on the first cluster containing a restaurant with the same id, and selects nothing
     * when none matches.
     */
    override fun setDataSelected(model: RestaurantModel?) {
        val prev = markerOverlay.selectedCluster
        if (prev != null) {
            markerOverlay.setClusterSelected(prev, false)
        }

        if (model == null) {
            return
        }

        for (cluster in markerOverlay.clusters) {
            val restaurants = cluster.items.toList().mapNotNull { (it as? AMapRestaurantMarkerItem)?.restaurant }
            if (restaurants.any { it.id == model.id }) {
                markerOverlay.setClusterSelected(cluster, true)
                val cu = CameraUpdateFactory.newLatLng(cluster.centerPosition)
                animateCameraUpdate(cu)
                return
            }
        }
    }

    override fun setSourceData(restaurants: List<RestaurantModel>) {
        val positionItems = ArrayList<HasPosition>()
        for (model in restaurants) {
            val position = model.position
            val latLng = LatLng(position.lat, position.lng)
            positionItems.add(AMapRestaurantMarkerItem(latLng, model))
        }

        // An empty list clears the markers at once on the calling thread instead of posting a
        // task.
        if (positionItems.isEmpty()) {
            markerOverlay.lastKey = ""
            markerOverlay.clearMarkers()
        } else {
            // The cluster radius in map units is the map scale times the pixel radius, e.g. 20 per
            // pixel × 40 px = 800. The task id is stored as `lastKey` before the task is posted.
            val task = markerOverlay.ClusterTask(positionItems, markerOverlay.amap.scalePerPixel.toDouble() * markerOverlay.clusterRadiusPx)
            markerOverlay.lastKey = task.taskId
            markerOverlay.workerHandler.post(task)
        }
    }

    override fun setTheme(theme: Theme) {
        // Only stores the theme on the overlay.
        markerOverlay.theme = theme
    }
}
