package asia.diningcity.android.ui.browse.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.model.DCRestaurantV2Model

/**
 * Map view base class. The host forwards its lifecycle and saved state to the abstract callbacks
 * and reacts to events through the nullable handlers, which start null.
 */
abstract class ProxyMapView : FrameLayout {

    /**
     * These mirror FrameLayout's constructors, so subclasses can be built in code or inflated from
     * XML.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Handler for map load.
     */
    var onMapLoadedListener: (() -> Unit)? = null

    /**
     * Handler for map camera changed.
     */
    var onMapCameraChangeListener: (() -> Unit)? = null

    /**
     * Handler for map bounding box changed.
     */
    var onMapBoundsChangeListener: ((bounds: MapBounds) -> Unit)? = null

    /**
     * Handler for map restaurant pin selected.
     */
    var onMapSinglePinSelected: ((data: DCRestaurantV2Model) -> Unit)? = null

    /**
     * Handler for map restaurant cluster pin selected.
     */
    var onMapClusterPinSelected: ((models: List<DCRestaurantV2Model>) -> Unit)? = null

    /**
     * Handler for map gesture action triggered.
     */
    var onMapGestureActionListener: (() -> Unit)? = null

    /**
     * Called when map resume.
     */
    abstract fun onResume()

    /**
     * Called when map pause.
     */
    abstract fun onPause()

    /**
     * Called when map destroy.
     */
    abstract fun onDestroy()

    /**
     * Face up to memory warning.
     */
    abstract fun onLowMemory()

    /**
     * SAVE INSTANCE STATE.
     */
    abstract fun onSaveInstanceState(outState: Bundle)

    /**
     * CREATE MAP VIEW .
     */
    abstract fun onCreate(savedInstanceState: Bundle)

    /**
     * Move camera to position.
     */
    abstract fun moveMapCamera(position: MapPosition, zoomLevel: Float)

    /**
     * Move camera to bounding box.
     */
    abstract fun moveMapCamera(bounds: MapBounds, manual: Boolean)

    /**
     * Set source data.
     */
    abstract fun setSourceData(restaurants: List<DCRestaurantV2Model>?)

    /**
     * Set pin selected.
     */
    abstract fun setDataSelected(data: DCRestaurantV2Model)
}
