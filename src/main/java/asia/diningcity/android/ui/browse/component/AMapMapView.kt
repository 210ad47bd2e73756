/*
 * Wraps an AMap MapView in a ProxyMapView, passes lifecycle calls through to it, and turns
 * restaurant lists into clustered markers through AMapMarkerOverlay. When a camera move ends, the
 * map reports either its new bounds or a plain change, depending on a counter that
 * handleAnimateCamera raises for 500 ms around code-driven moves. A cluster click does one of
 * three things: it selects a single pin, it reports a cluster's restaurants at max zoom, or it
 * zooms in one level and records a pendingZoomTask. handleClustersChanged later uses that task to
 * click the re-formed cluster again if its size is unchanged. Once the map has loaded, a
 * my-location marker is rotated by the rotation-vector sensor until onDestroy unregisters the
 * listener.
 */
package asia.diningcity.android.ui.browse.component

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
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.model.DCRestaurantV2Model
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
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

/**
 * Registers itself as the map's marker click listener, so onMarkerClick receives every marker tap,
 * including cluster markers it re-clicks itself.
 */
class AMapMapView : ProxyMapView, AMap.OnMarkerClickListener {

    internal lateinit var viewMap: MapView
    private lateinit var markerOverlay: AMapMarkerOverlay
    /**
     * Lazy, so it reads viewMap on first use; initContent must assign viewMap before
     * initAttributes touches mapInstance.
     */
    private val mapInstance: AMap by lazy { viewMap.map }
    /**
     * A counter rather than a flag, so overlapping animations stack. Two moves 200 ms apart keep
     * it above zero until 500 ms after the second move.
     */
    private var manualUpdateCamera: Int = 0
    /**
     * The first restaurant item of the cluster being zoomed into, paired with that cluster's item
     * count before the zoom.
     */
    private var pendingZoomTask: Pair<AMapRestaurantMarkerItem, Int>? = null
    /**
     * Kept so onDestroy can unregister the sensor listener that updateMyLocation creates.
     */
    private var rotationListener: SensorEventListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * The order matters: initContent creates viewMap, which the lazy mapInstance reads inside
     * initAttributes.
     */
    private fun init(attrs: AttributeSet?) {
        initContent()
        initAttributes(attrs)
    }

    private fun initContent() {
        viewMap = MapView(context)
        addView(viewMap, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun initAttributes(attrs: AttributeSet?) {
        mapInstance.addOnMarkerClickListener(this)
        mapInstance.mapType = AMap.MAP_TYPE_NORMAL
        mapInstance.uiSettings.isZoomControlsEnabled = false
        // The location marker is placed first, and only then is the host's load callback invoked.
        mapInstance.setOnMapLoadedListener {
            updateMyLocation()
            onMapLoadedListener?.invoke()
        }
        mapInstance.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // If there is no visible region, nothing is reported at all.
                mapInstance.projection.visibleRegion?.let { region ->
                    if (manualUpdateCamera > 0) {
                        // camera moved by code, so the new bounds are not reported
                        onMapCameraChangeListener?.invoke()
                    } else {
                        // A non-positive counter means the move came from the user, so the visible
                        // corners are reported as bounds in northeast-then-southwest order.
                        val northeast = region.latLngBounds.northeast
                        val southwest = region.latLngBounds.southwest
                        val mapBounds = MapBounds(northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude)
                        onMapBoundsChangeListener?.invoke(mapBounds)
                    }
                }
            }
        })
        mapInstance.addOnMapClickListener {
            onMapGestureActionListener?.invoke()
        }
        // The overlay calls back whenever it re-clusters; only a pending zoom makes that callback
        // do anything.
        markerOverlay = AMapMarkerOverlay(context, mapInstance).apply {
            setOnClustersChanged { markerClusters -> handleClustersChanged(markerClusters) }
        }
    }

    /**
     * Finds the first cluster that holds the remembered restaurant. If that cluster still has the
     * same count and more than one item, it clicks it again. For example, a 5-item cluster zoomed
     * into that still shows 5 zooms in again, while one that splits to 3 stops. The pending task
     * is cleared whether or not a match was found.
     */
    internal fun handleClustersChanged(markerClusters: List<AMapMarkerCluster>) {
        if (pendingZoomTask == null) return
        kotlin.run {
            markerClusters.forEach { markerCluster ->
                val dataList: List<DCRestaurantV2Model> = markerCluster.markerItems
                    .map { if (it is AMapRestaurantMarkerItem) it.data else null }
                    .mapNotNull { it }
                if (dataList.any { it.id == pendingZoomTask!!.first.data.id }) {
                    if (dataList.size > 1 && dataList.size == pendingZoomTask!!.second && markerCluster.marker != null) {
                        Utils.handler().post { onMarkerClick(markerCluster.marker!!) }
                    }
                    return@run
                }
            }
        }
        pendingZoomTask = null
    }

    /**
     * The built-in my-location layer is disabled in both branches; a custom marker shows the
     * position instead.
     */
    private fun updateMyLocation() {
        val currentLatitude = DCLocationUtils.getLatitude()
        val currentLongitude = DCLocationUtils.getLongitude()

        mapInstance.setMyLocationEnabled(false)
        if (Utils.isValidLatLng(currentLatitude, currentLongitude)) {
            val converter = CoordinateConverter(context)
            // Device coordinates are treated as GPS coordinates and converted into the map's
            // coordinate system before the pin is placed.
            converter.from(CoordinateConverter.CoordType.GPS)
            converter.coord(LatLng(currentLatitude!!, currentLongitude!!))
            val desLatLng = converter.convert()
            val bitmap = MapUtil.createLocationPinBitmap(context)
            val myLocationMarkerOptions = MarkerOptions().apply {
                position(desLatLng)
                icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                // Centre anchoring makes the pin turn around its middle; setting it flat lets
                // rotateAngle act as a compass heading.
                anchor(0.5f, 0.5f)
                setFlat(true)
                rotateAngle(0f)
                zIndex(10f)
            }
            val marker = mapInstance.addMarker(myLocationMarkerOptions)
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
                // Only rotation-vector events move the marker; the listener runs at UI-rate
                // updates.
                registerListener(object : SensorEventListener {
                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                    override fun onSensorChanged(event: SensorEvent?) {
                        event ?: return
                        event.sensor?.takeIf { it.type == Sensor.TYPE_ROTATION_VECTOR }?.let {
                            val rotationMatrix = FloatArray(9)
                            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                            val orientation = FloatArray(3)
                            SensorManager.getOrientation(rotationMatrix, orientation)
                            // The azimuth from getOrientation is in radians, from -π to π; this
                            // shifts it into 0..360 degrees, so -90° becomes 270°.
                            val rotationInDegrees = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
                            marker?.rotateAngle = rotationInDegrees
                        }
                    }
                }.also { rotationListener = it }, getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI)
            }
        } else {
            mapInstance.setMyLocationEnabled(false)
        }
    }

    /**
     * With manual true, the move goes through handleAnimateCamera, so its end is not reported as
     * new bounds. With manual false, the end of the animation reports bounds. No padding is
     * applied either way.
     */
    override fun moveMapCamera(bounds: MapBounds, manual: Boolean) {
        val northeast = LatLng(bounds.northeastLat, bounds.northeastLng)
        val southwest = LatLng(bounds.southwestLat, bounds.southwestLng)
        // LatLngBounds takes the southwest corner first.
        val latLngBounds = LatLngBounds(southwest, northeast)
        if (manual) {
            val cameraUpdateFactory = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            handleAnimateCamera(cameraUpdateFactory)
        } else {
            mapInstance.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }

    /**
     * This move is not counted, so when it finishes the resulting bounds are reported to
     * onMapBoundsChangeListener.
     */
    override fun moveMapCamera(position: MapPosition, zoomLevel: Float) {
        val cameraPosition = CameraPosition.builder().target(LatLng(position.lat, position.lng)).zoom(zoomLevel).build()
        mapInstance.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewMap.onCreate(savedInstanceState)
        markerOverlay.onCreate()
    }

    /**
     * The sensor listener is removed before the map is destroyed, so rotation events stop updating
     * the marker.
     */
    override fun onDestroy() {
        rotationListener?.let { (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it) }
        rotationListener = null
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

    /**
     * Hands the overlay one item per restaurant at its coordinate, replacing whatever was set
     * before.
     */
    override fun setSourceData(restaurants: List<DCRestaurantV2Model>) {
        val markerOptions = restaurants.map { restaurantModel ->
            val latLng = LatLng(restaurantModel.coordinate.lat, restaurantModel.coordinate.lon)
            AMapRestaurantMarkerItem(latLng, restaurantModel)
        }
        markerOverlay.setMarkerItems(markerOptions)
    }

    /**
     * Always clears the current selection first, so passing null only deselects. Otherwise it
     * selects the first cluster holding a restaurant with a matching id and centres on it through
     * the counted animation.
     */
    override fun setDataSelected(data: DCRestaurantV2Model?) {
        markerOverlay.selectedCluster?.let { markerOverlay.setClusterSelected(it, false) }
        if (data != null) {
            kotlin.run {
                markerOverlay.allClusters.forEach { markerCluster ->
                    val dataList = markerCluster.markerItems
                        .map { if (it is AMapRestaurantMarkerItem) it.data else null }
                        .filterNotNull()
                    if (dataList.any { it.id == data.id }) {
                        markerOverlay.setClusterSelected(markerCluster, true)
                        val cameraUpdateFactory = CameraUpdateFactory.newLatLng(markerCluster.centerPosition)
                        handleAnimateCamera(cameraUpdateFactory)
                        return@run
                    }
                }
            }
        }
    }

    /**
     * Raises the counter, then lowers it 500 ms later on the view's handler. Any camera finish
     * inside that window is reported as a plain change, not as bounds.
     */
    private fun handleAnimateCamera(cameraUpdate: CameraUpdate) {
        manualUpdateCamera++
        handler.postDelayed({ manualUpdateCamera-- }, 500L)
        mapInstance.animateCamera(cameraUpdate)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers whose object is not a cluster, such as the location pin, return false so AMap
        // handles them by default.
        if (marker.`object` !is AMapMarkerCluster) return false
        pendingZoomTask = null
        markerOverlay.selectedCluster?.let { markerOverlay.setClusterSelected(it, false) }
        var markerCluster: AMapMarkerCluster = marker.`object` as AMapMarkerCluster
        // Swaps in the instance from allClusters that equals the clicked marker's object, if there
        // is one, so selection acts on the overlay's own cluster.
        markerOverlay.allClusters.forEach { cluster -> if (cluster == markerCluster) markerCluster = cluster }
        if (markerCluster.markerCount <= 1) {
            // single pin
            markerOverlay.setClusterSelected(markerCluster, true)
            val cameraUpdateFactory = CameraUpdateFactory.newLatLng(markerCluster.centerPosition)
            handleAnimateCamera(cameraUpdateFactory)

            val restaurantModel = markerCluster.markerItems.firstOrNull()?.let {
                if (it is AMapRestaurantMarkerItem) it else null
            }?.data
            restaurantModel?.let { onMapSinglePinSelected?.invoke(it) }
        } else if (mapInstance.cameraPosition.zoom >= mapInstance.maxZoomLevel) {
            // pin at max zoom, report the restaurants of the cluster
            markerOverlay.setClusterSelected(markerCluster, true)
            val restaurantList = markerCluster.markerItems.map {
                if (it is AMapRestaurantMarkerItem) it.data else null
            }.mapNotNull { it }
            onMapClusterPinSelected?.invoke(restaurantList)
        } else {
            // pin not in max zoom, move camera zoom in 1 level
            val restaurant = markerCluster.markerItems.firstOrNull()?.let {
                if (it is AMapRestaurantMarkerItem) it else null
            }
            val size = markerCluster.markerItems.size
            restaurant?.let { pendingZoomTask = Pair(it, size) }

            // Zooms one level in from the current level, for example from 14.2 to 15.2, centred on
            // the cluster.
            val zoomLevel = mapInstance.cameraPosition.zoom + 1
            val cameraUpdateFactory = CameraUpdateFactory.newLatLngZoom(markerCluster.centerPosition, zoomLevel)
            handleAnimateCamera(cameraUpdateFactory)
            // A zoom triggered by a cluster tap is reported the same way as a map tap.
            onMapGestureActionListener?.invoke()
        }
        // Returning true consumes the click on a cluster.
        return true
    }
}
