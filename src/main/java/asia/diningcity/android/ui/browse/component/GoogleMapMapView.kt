/*
 * Shows restaurants on a Google map as clustered pins inside a frame layout and relays host
 * lifecycle calls to the embedded MapView. Once onMapReady runs, it sets up clustering, a
 * compass-rotated location marker and camera callbacks; until then the map, cluster manager and
 * renderer are null and most calls do nothing. Data enters through setSourceData, and cluster taps
 * either zoom in one level or report a selection through the inherited listeners. Camera moves
 * made by this view raise a counter for 500 ms so onCameraIdle can tell them apart from user
 * panning.
 */
package asia.diningcity.android.ui.browse.component

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import asia.diningcity.android.common.map.GoogleMapClusterRender
import asia.diningcity.android.common.map.GoogleMapRestaurantClusterItem
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.model.DCRestaurantV2Model
import asia.diningcity.android.utilities.DCLocationUtils
import asia.diningcity.android.utilities.MapUtil
import asia.diningcity.android.utilities.Utils
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

class GoogleMapMapView : ProxyMapView, OnMapReadyCallback, OnCameraIdleListener {

    constructor(context: Context) : super(context) {
        this.init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        initContent()
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {

    }

    private fun initContent() {
        // Runs from every constructor, so viewMap is always set before any lifecycle call reaches
        // it.
        viewMap = MapView(context)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        addView(viewMap, params)
    }

    private lateinit var viewMap: MapView
    private var mapInstance: GoogleMap? = null
    private var clusterManager: ClusterManager<GoogleMapRestaurantClusterItem>? = null
    private var clusterRenderer: GoogleMapClusterRender? = null
    /**
     * The clusters from the renderer's latest rebuild; setDataSelected searches only these, so it
     * finds nothing before the first render.
     */
    private var allClusters : Set<Cluster<GoogleMapRestaurantClusterItem>>? = null
    /**
     * Number of camera animations this view started within the last 500 ms; a value above zero
     * makes onCameraIdle report a plain camera change instead of new bounds.
     */
    private var manualUpdateCamera : Int = 0
    /**
     * The first restaurant item and the cluster size recorded when a cluster tap zooms in, kept
     * until the next cluster rebuild.
     */
    private var pendingZoomTask : Pair<GoogleMapRestaurantClusterItem, Int>? = null
    /**
     * Kept so onPause, onResume and onDestroy can unregister and re-register the heading listener
     * created in updateMyLocation.
     */
    private var rotationSensorManager: SensorManager? = null
    private var rotationSensor: Sensor? = null
    private var rotationListener: SensorEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        viewMap.onCreate(savedInstanceState)
        // The map arrives later in onMapReady, so nothing map-related works until that callback
        // has run.
        viewMap.getMapAsync(this)
    }

    override fun onDestroy() {
        rotationListener?.let { rotationSensorManager?.unregisterListener(it) }
        // Clearing the listener stops a later onResume from registering it again.
        rotationListener = null
        viewMap.onDestroy()
    }

    override fun onResume() {
        viewMap.onResume()
        // Only re-registers if updateMyLocation already created a listener.
        rotationListener?.let { rotationSensorManager?.registerListener(it, rotationSensor, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        rotationListener?.let { rotationSensorManager?.unregisterListener(it) }
        viewMap.onPause()
    }


    override fun onSaveInstanceState(outState: Bundle?) {
        // An empty Bundle is passed when outState is null, so the state written then is discarded.
        viewMap.onSaveInstanceState(outState ?: Bundle())
    }

    override fun onLowMemory() {
        viewMap.onLowMemory()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        this.mapInstance = map
        this.mapInstance?.setOnCameraIdleListener(this)
        updateMyLocation()
        onMapLoadedListener?.invoke()

        this.mapInstance?.setOnMapClickListener {
            this.onMapGestureActionListener?.invoke()
        }
        // The renderer needs the map and manager to be non-null; the map was assigned just above,
        // so the !! cannot fail here.
        clusterManager = ClusterManager(context, mapInstance)
        clusterRenderer = GoogleMapClusterRender(context, mapInstance!!, clusterManager!!)
        clusterManager?.renderer = clusterRenderer

        clusterManager?.setOnClusterClickListener {
            handleClusterClick(it)
        }
        // Marker taps go through the cluster manager so that its cluster click listener fires.
        mapInstance?.setOnMarkerClickListener(clusterManager)


        clusterRenderer?.setOnClustersChangeListener { clusters ->
            this.allClusters = clusters
            pendingZoomTask.let { task ->
                if (task != null) {
                    // Once the clusters are rebuilt after zooming in, open the cluster that still holds the pending restaurant
                    for (cluster in clusters.orEmpty()) {
                        val clusterRestaurants = cluster.items.mapNotNull { it.data }

                        if(clusterRestaurants.any{it.id == task.first.data!!.id }) {
                            // Reopens only a multi-item cluster that still has the size recorded
                            // at tap time. Example: after tapping a cluster of 5, if it is still 5
                            // after zooming, it is tapped again to zoom another level; if it split
                            // into 3 and 2, nothing happens.
                            if(clusterRestaurants.size > 1 && clusterRestaurants.size == task.second) {
                                // Posted so handleClusterClick, which resets pendingZoomTask, runs
                                // after this change callback returns.
                                Utils.handler().post {
                                    handleClusterClick(cluster)
                                }
                            }
                            break
                        }
                    }
                    // Cleared whether or not a match was found, so each zoom is followed up at
                    // most once.
                    pendingZoomTask = null
                }

            }
        }
    }

    private fun updateMyLocation() {
        // The permission check only decides whether to switch off the built-in layer; the custom
        // marker below does not depend on it.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // the built-in location layer stays off; a custom marker is drawn instead
            mapInstance?.isMyLocationEnabled = false
        }

        val myLat = DCLocationUtils.getLatitude()
        val myLng = DCLocationUtils.getLongitude()
        // The marker is drawn only when the stored coordinates pass Utils.isValidLatLng, so the !!
        // below rely on that check.
        if (Utils.isValidLatLng(myLat, myLng)) {
            val markerBitmap: Bitmap = MapUtil.createLocationPinBitmap(context)
            // A centred anchor makes the pin spin about its own point, and a flat marker keeps its
            // rotation tied to the map.
            val markerOptions =  MarkerOptions()
                .position(LatLng(myLat!!, myLng!!))
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                .anchor(0.5F, 0.5F)
                .flat(true)
                .rotation(0.0F)
                .zIndex(10.0F)

            val marker = mapInstance?.addMarker(markerOptions)

            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val vectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            // Unregisters any earlier listener, so repeated calls leave only one heading listener
            // attached.
            rotationListener?.let { sensorManager.unregisterListener(it) }
            rotationSensorManager = sensorManager
            rotationSensor = vectorSensor

            // rotate the location marker with the device heading
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event != null && event.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                        val rotationMatrix = FloatArray(9)

                        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)

                        val orientation = FloatArray(3)
                        SensorManager.getOrientation(rotationMatrix, orientation)

                        // orientation[0] is the azimuth in radians, from -π to π. The modulo maps
                        // it to 0 to 360 degrees, for example -90 becomes 270.
                        val value = Math.toDegrees(orientation[0].toDouble()).toFloat()
                        val rotate = (value + 360) % 360

                        marker?.setRotation(rotate)
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                }
            }
            rotationListener = listener
            sensorManager.registerListener(listener, vectorSensor, SensorManager.SENSOR_DELAY_UI )
        }

    }

    /**
     * Manual moves animate and count as programmatic. Other moves jump straight away without the
     * counter, so the idle that follows reports bounds.
     */
    override fun moveMapCamera(bounds: MapBounds, manual : Boolean) {
        val ne = LatLng(bounds.northeastLat, bounds.northeastLng)
        val sw = LatLng(bounds.southwestLat, bounds.southwestLng)
        val latLngBounds = LatLngBounds(sw, ne)

        if(manual) {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
            handleAnimateCamera(cameraUpdate)
        } else {
            mapInstance?.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }

    /**
     * Does not touch manualUpdateCamera, so the idle after this animation reports new bounds.
     */
    override fun moveMapCamera(position: MapPosition, zoomLevel: Float) {
        val camera = CameraPosition.Builder().target(LatLng(position.lat, position.lng)).zoom(zoomLevel).build()
        mapInstance?.animateCamera(CameraUpdateFactory.newCameraPosition(camera))
    }

    override fun onCameraIdle() {
        // Returns early when there is no map or projection, so no listener is called.
        val visibleRegion = mapInstance?.projection?.visibleRegion ?: return

        if(manualUpdateCamera > 0) {
            onMapCameraChangeListener?.invoke()
        } else {
            val ne = visibleRegion.latLngBounds.northeast
            val sw = visibleRegion.latLngBounds.southwest
            val bounds = MapBounds(ne.latitude, ne.longitude, sw.latitude, sw.longitude)
            onMapBoundsChangeListener?.invoke(bounds)
        }
    }

    private fun handleAnimateCamera(cameraUpdate: CameraUpdate) {
        // Raised before the animation starts and lowered 500 ms later whether or not it has
        // finished. Overlapping calls add up, and an animation longer than 500 ms ends up reported
        // as bounds.
        manualUpdateCamera += 1

        Utils.handler().postDelayed({
            manualUpdateCamera -= 1
        }, 500)

        mapInstance?.animateCamera(cameraUpdate)
    }

    /**
     * Clears the previous selection and any pending zoom first. A single-item cluster is selected,
     * centred and reported. A larger cluster at maximum zoom is selected and reported as a list.
     * Otherwise the map zooms in one level. Returning true consumes the tap.
     */
    private fun handleClusterClick(cluster: Cluster<GoogleMapRestaurantClusterItem>) : Boolean {

        val currentSelected = clusterRenderer?.selectedCluster ?: null

        if(currentSelected != null) {
            clusterRenderer?.setClusterSelected(currentSelected,false)
        }

        pendingZoomTask = null

        if(cluster.size <= 1) {
            clusterRenderer?.setClusterSelected(cluster, true)
            handleAnimateCamera(CameraUpdateFactory.newLatLng(cluster.position))
            cluster.items?.firstOrNull()?.let {
                it.data?.let {
                    onMapSinglePinSelected?.invoke(it)
                }
            }

        } else {
            // Falls back to zoom 0 and a maximum of 21 when no map is present.
            val zoomLevel =  mapInstance?.cameraPosition?.zoom ?: 0.0f
            if(zoomLevel >= (mapInstance?.maxZoomLevel ?: 21.0f)) {
                clusterRenderer?.setClusterSelected(cluster, true)
                // The list may hold nulls, because each item's data is passed through unchecked.
                onMapClusterPinSelected?.invoke(cluster.items.map{ it.data})
            } else {
                cluster.items.firstOrNull()?.let {
                    pendingZoomTask = Pair<GoogleMapRestaurantClusterItem, Int>(it, cluster.size)
                }
                handleAnimateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, zoomLevel + 1))
                onMapGestureActionListener?.invoke()
            }
        }

        return true
    }

    override fun setSourceData(restaurants: List<DCRestaurantV2Model>) {
        val items = restaurants.map{
            GoogleMapRestaurantClusterItem(LatLng(it.coordinate.lat, it.coordinate.lon), it)
        }

        // Replaces all items and re-clusters with animation off; before the map is ready the
        // manager is null and the data is dropped.
        clusterManager?.let {
            it.setAnimation(false)
            it.clearItems()
            it.addItems(items)
            it.cluster()
        }

    }

    /**
     * Always clears the current selection; null data stops there. Otherwise the first known
     * cluster holding a restaurant with the same id is selected and centred.
     */
    override fun setDataSelected(data: DCRestaurantV2Model?) {
        val currentSelected = clusterRenderer?.selectedCluster ?: null
        if(currentSelected != null) {
            clusterRenderer?.setClusterSelected(currentSelected,false)
        }

        if(data == null) {
            return
        }

        allClusters?.forEach { cluster ->

            val clusterRestaurants = cluster.items

            if(clusterRestaurants.any{it.data!!.id == data.id }) {
                clusterRenderer?.setClusterSelected(cluster, true)
                handleAnimateCamera(CameraUpdateFactory.newLatLng(cluster.position))
                // Because forEach is inline, this return leaves setDataSelected, not just the
                // lambda.
                return
            }
        }
    }


}
