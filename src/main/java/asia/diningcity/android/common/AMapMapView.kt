/*
 * Shows restaurants on an AMap map and reports what the user does with it back through the
 * ProxyMapView callbacks. A MapView child is built first, and only then is the map configured.
 * Lifecycle calls go straight to the MapView and the marker overlay. Restaurants go into
 * AMapMarkerOverlay, which groups them into clusters. Marker clicks either select a single pin,
 * report every pin in a cluster at maximum zoom, or zoom in one level and record pendingZoomTask,
 * which handleClustersChanged checks once the overlay reclusters. The manualUpdateCamera counter
 * marks camera moves started in code, so their finish is reported as onMapCameraChangeListener
 * instead of a bounds change.
 */
package asia.diningcity.android.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import asia.diningcity.android.common.map.AMapMarkerCluster
import asia.diningcity.android.common.map.AMapMarkerOverlay
import asia.diningcity.android.common.map.AMapRestaurantMarkerItem
import asia.diningcity.android.component.ProxyMapView
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.RestaurantModel
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.utilities.MapUtil
import asia.diningcity.android.utilities.Utils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import timber.log.Timber
import java.io.IOException

class AMapMapView: ProxyMapView, AMap.OnMarkerClickListener {

    /**
     * Resolved lazily because viewMap is only assigned in initContent. The first access is in
     * initAttributes, which init runs after initContent, so the order of those two calls must not
     * change.
     */
    private val mapInstance by lazy {
        viewMap.map
    }
    lateinit var viewMap: MapView
    private lateinit var markerOverlay: AMapMarkerOverlay
    /**
     * Greater than zero while a camera move started in code is in its window. It is a counter
     * rather than a flag, so overlapping moves each add one and remove one after their own delay,
     * and an early move cannot end a later move's window.
     */
    private var manualUpdateCamera = 0
    /**
     * The sensor manager and listener are kept only so onDestroy can unregister the heading
     * listener.
     */
    private var sensorManager: SensorManager? = null
    private var sensorListener: SensorEventListener? = null
    /**
     * Holds the first restaurant item of a cluster the user tapped to zoom into, paired with that
     * cluster's item count. It is set in onMarkerClick and read and cleared in
     * handleClustersChanged.
     */
    private var pendingZoomTask: Pair<AMapRestaurantMarkerItem, Int>? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        initContent()
        initAttributes(attrs)
    }

    private fun initContent() {
        viewMap = MapView(context)
        addView(viewMap, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }

    private fun initAttributes(attrs: AttributeSet?) {
        mapInstance.addOnMarkerClickListener(this)
        mapInstance.mapType = AMap.MAP_TYPE_NORMAL
        mapInstance.uiSettings.isZoomControlsEnabled = false
        // The location pin is added only after the map has loaded, and then the external load
        // listener is called.
        mapInstance.setOnMapLoadedListener {
            updateMyLocation()
            onMapLoadedListener?.invoke()
        }
        mapInstance.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // If the visible region is null, neither listener is called.
                mapInstance.projection.visibleRegion?.run {
                    // A move started in code gets only the plain camera-change callback. A move
                    // made by the user gets the new visible corners as MapBounds.
                    if (manualUpdateCamera > 0) {
                        onMapCameraChangeListener?.invoke()
                    } else {
                        val bounds = MapBounds(
                                northeastLat = latLngBounds.northeast.latitude,
                                northeastLng = latLngBounds.northeast.longitude,
                                southwestLat = latLngBounds.southwest.latitude,
                                southwestLng = latLngBounds.southwest.longitude
                        )
                        onMapBoundsChangeListener?.invoke(bounds)
                    }
                }
            }
        })
        mapInstance.addOnMapClickListener {
            onMapGestureActionListener?.invoke()
        }
        // Loads the style in the background, so the map first draws with the default style.
        setCustomMapStyle(mapInstance)

        markerOverlay = AMapMarkerOverlay(context, mapInstance)
        // Every time the overlay rebuilds its clusters, they are passed to handleClustersChanged
        // for the pending zoom check.
        markerOverlay.setOnClustersChanged(this::handleClustersChanged)
    }

    private fun setCustomMapStyle(aMap: AMap) {
        // Reads both asset files off the main thread. If either read fails, the error is logged
        // and the thread returns, so no style is applied. Applying the style is posted to
        // Utils.handler().
        Thread {
            val styleData = try {
                context.assets.open("style.data").use { it.readBytes() }
            } catch (err: IOException) {
                Timber.e(err, "load custom map style failed")
                return@Thread
            }
            val extraData = try {
                context.assets.open("style_extra.data").use { it.readBytes() }
            } catch (err: IOException) {
                Timber.e(err, "load custom map style failed")
                return@Thread
            }

            Utils.handler().post {
                applyMapStyle(aMap, styleData, extraData)
            }
        }.start()
    }

    private fun applyMapStyle(aMap: AMap, styleData: ByteArray, extraData: ByteArray) {
        val options = CustomMapStyleOptions()
        options.styleData = styleData
        options.styleExtraData = extraData
        options.isEnable = true
        aMap.setCustomMapStyle(options)
    }

    /**
     * Checks whether zooming in split the tapped cluster. Example: a tap on a 5-pin cluster
     * records (first item, 5). After the recluster, the first cluster that holds that item's id is
     * found. If it still has more than one restaurant and exactly 5, the zoom did not split it,
     * and a click on it is posted to zoom again. The task is cleared in every case, so each zoom
     * gets one check.
     */
    internal fun handleClustersChanged(clusters: List<AMapMarkerCluster>) {
        this.pendingZoomTask ?: return
        for (cluster in clusters) {
            val restaurants = cluster.markerItems.mapNotNull {
                (it as? AMapRestaurantMarkerItem)?.data
            }
            if (restaurants.any { it.id == this.pendingZoomTask?.first?.data?.id }) {
                if (restaurants.size > 1 && restaurants.size == this.pendingZoomTask?.second && cluster.marker != null) {
                    Utils.handler().post {
                        onMarkerClick(cluster.marker!!)
                    }
                }
                break
            }
        }
        this.pendingZoomTask = null
    }

    /**
     * Adds its own location marker. The built-in my-location layer is switched off in both
     * branches.
     */
    private fun updateMyLocation() {
        val latitude = DCLocationUtils.getLatitude()
        val longitude = DCLocationUtils.getLongitude()

        mapInstance.isMyLocationEnabled = false

        if (Utils.isValidLatLng(latitude, longitude)) {
            val context = context
            // Converts the GPS fix into the map's coordinate system before placing the pin.
            val convert = CoordinateConverter(context)
            convert.from(CoordinateConverter.CoordType.GPS)
            convert.coord(LatLng(latitude!!, longitude!!))
            val desLatLng = convert.convert()

            val bitmap = MapUtil.createLocationPinBitmap(context)
            // The pin is centred on the point and drawn flat, so rotateAngle turns it on the map
            // like a compass heading. zIndex 10 draws it above markers with a lower zIndex.
            val options = MarkerOptions()
                    .position(desLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f)
                    .setFlat(true)
                    .rotateAngle(0f)
                    .zIndex(10f)

            val marker = mapInstance.addMarker(options)

            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Rotation-vector events turn the pin to follow the device heading.
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event?.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                        val R = FloatArray(9)
                        SensorManager.getRotationMatrixFromVector(R, event.values)
                        val orientation = FloatArray(3)
                        SensorManager.getOrientation(R, orientation)
                        // Azimuth comes in radians from -π to π, so degrees run from -180 to 180.
                        // Adding 360 and taking the remainder maps this to 0 to 360: -90 becomes
                        // 270, and 45 stays 45.
                        val angle = Math.toDegrees(orientation[0].toDouble()).toFloat()
                        val rotation = (angle + 360) % 360
                        marker?.rotateAngle = rotation
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    // do nothing
                }
            }
            val updateSensorPeriod = SensorManager.SENSOR_DELAY_UI
            sensorManager.registerListener(listener, sensor, updateSensorPeriod)
            this.sensorManager = sensorManager
            this.sensorListener = listener
        } else {
            mapInstance.isMyLocationEnabled = false
        }
    }

    /**
     * LatLngBounds is built from the southwest and northeast corners, whatever the local names
     * say, with 0 padding. A manual move jumps at once and keeps the counter raised for 100 ms, so
     * its finish is treated as a move made in code.
     */
    override fun moveMapCamera(bounds: MapBounds, manual: Boolean) {
        val bottomRight = LatLng(bounds.northeastLat, bounds.northeastLng)
        val topLeft = LatLng(bounds.southwestLat, bounds.southwestLng)
        val latLngBounds = LatLngBounds(topLeft, bottomRight)
        if (manual) {
            manualUpdateCamera += 1
            Utils.handler().postDelayed({ manualUpdateCamera -= 1 }, 100)
            mapInstance.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        } else {
            mapInstance.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }

    /**
     * A manual animation goes through handleAnimateCamera and gets its 500 ms window. Otherwise
     * its finish is reported as a bounds change.
     */
    override fun animateMapCamera(bounds: MapBounds, manual: Boolean) {
        val bottomRight = LatLng(bounds.northeastLat, bounds.northeastLng)
        val topLeft = LatLng(bounds.southwestLat, bounds.southwestLng)
        val latLngBounds = LatLngBounds(topLeft, bottomRight)
        if (manual) {
            val update = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            this.handleAnimateCamera(update)
        } else {
            mapInstance.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }

    /**
     * Does not touch the counter, so the end of this animation is reported through
     * onMapBoundsChangeListener.
     */
    override fun animateMapCamera(position: MapPosition, zoomLevel: Float) {
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(position.lat, position.lng))
            .zoom(zoomLevel)
            .build()
        mapInstance.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewMap.onCreate(savedInstanceState)
        markerOverlay.onCreate()
    }

    override fun onDestroy() {
        // The heading listener is removed before the map and overlay are destroyed, so no more
        // sensor events update the pin.
        sensorListener?.let { sensorManager?.unregisterListener(it) }
        sensorListener = null
        sensorManager = null
        viewMap.onDestroy()
        markerOverlay.onDestroy()
    }

    override fun onResume() {
        viewMap.onResume()
    }

    override fun onPause() {
        viewMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        viewMap.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        viewMap.onLowMemory()
    }

    override fun setSourceData(restaurants: List<RestaurantModel>) {
        // Wraps each restaurant in a marker item at its position and replaces the overlay's items
        // with the new list.
        val items = restaurants.map {
            AMapRestaurantMarkerItem(
                LatLng(it.position.lat, it.position.lng),
                it
            )
        }
        markerOverlay.setMarkerItems(items)
    }

    /**
     * Always clears the current selection first, so passing null only deselects. Otherwise the
     * first cluster that holds the restaurant's id is selected and centred, as a move made in
     * code. If no cluster matches, nothing stays selected.
     */
    override fun setDataSelected(data: RestaurantModel?) {
        val selected = markerOverlay.selectedCluster
        if (selected != null) {
            markerOverlay.setClusterSelected(selected, false)
        }
        if (data == null) {
            return
        }
        markerOverlay.allClusters.forEach { cluster ->
            val restaurants = cluster.markerItems.mapNotNull {
                (it as? AMapRestaurantMarkerItem)?.data
            }
            if (restaurants.any { it.id == data.id }) {
                markerOverlay.setClusterSelected(cluster, true)
                val update = CameraUpdateFactory
                    .newLatLng(cluster.centerPosition)
                handleAnimateCamera(update)
                return
            }
        }
    }

    /**
     * Keeps the counter raised for 500 ms. If the animation finishes after that window, its finish
     * is reported as a bounds change.
     */
    private fun handleAnimateCamera(cameraUpdate: CameraUpdate) {
        manualUpdateCamera += 1
        Utils.handler().postDelayed({ manualUpdateCamera -= 1 }, 500)
        mapInstance.animateCamera(cameraUpdate)
    }

    /**
     * Returns false for markers that are not clusters, such as the location pin, and true once a
     * cluster click has been handled.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.`object` !is AMapMarkerCluster) {
            return false
        }
        // reset pending zoom task
        pendingZoomTask = null
        // reset selected pin
        markerOverlay.selectedCluster?.let {
            markerOverlay.setClusterSelected(it, false)
        }
        // handle marker click
        var markerCluster = marker.`object` as AMapMarkerCluster
        // Swaps the clicked object for the equal instance held in allClusters, so selection acts
        // on the overlay's own cluster.
        markerOverlay.allClusters.forEach {
            if (it == markerCluster) {
                markerCluster = it
            }
        }
        // A cluster with one pin or fewer is selected and centred, and its first item, if it is a
        // restaurant, is passed to onMapSinglePinSelected.
        if (markerCluster.markerCount <= 1) {
            markerOverlay.setClusterSelected(markerCluster, true)
            val update = CameraUpdateFactory
                .newLatLng(markerCluster.centerPosition)
            handleAnimateCamera(update)
            val data = markerCluster.markerItems
            if (data.isNotEmpty() && data[0] is AMapRestaurantMarkerItem) {
                onMapSinglePinSelected?.invoke((data[0] as AMapRestaurantMarkerItem).data)
            }
        } else {
            // At maximum zoom the cluster cannot be split any further, so it is selected and all
            // its restaurants are reported together.
            if (mapInstance.cameraPosition.zoom >= mapInstance.maxZoomLevel) {
                markerOverlay.setClusterSelected(markerCluster, true)
                // Callback with the pins of the cluster
                val data = markerCluster.markerItems.mapNotNull {
                    (it as? AMapRestaurantMarkerItem)?.data
                }
                onMapClusterPinSelected?.invoke(data)
            } else {
                val data = markerCluster.markerItems
                if (data.isNotEmpty() && data[0] is AMapRestaurantMarkerItem) {
                    // The count stored is the number of all items in the cluster.
                    // handleClustersChanged compares it with the number of restaurant items only.
                    pendingZoomTask = Pair(
                        (data[0] as AMapRestaurantMarkerItem),
                        data.size
                    )
                }
                // Zooms one level in, centred on the cluster. The pending task then checks whether
                // this split it.
                val update = CameraUpdateFactory
                    .newLatLngZoom(markerCluster.centerPosition, mapInstance.cameraPosition.zoom + 1)
                handleAnimateCamera(update)
                onMapGestureActionListener?.invoke()
            }
        }
        return true
    }

    override fun setTheme(theme: Theme) {
        // Marker colours follow the theme only through the overlay. The base map style comes from
        // the asset files.
        markerOverlay.setTheme(theme)
    }
}
