/*
 * Declares the contract for a map view that sits inside a FrameLayout. Subclasses render
 * restaurant pins, switch theme and move the camera. They report map events back to the host
 * through the nullable callback properties. The hosting fragment must forward its own lifecycle
 * calls to the matching abstract methods.
 */
package asia.diningcity.android.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import asia.diningcity.android.data.MapBounds
import asia.diningcity.android.data.MapPosition
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.RestaurantModel

abstract class ProxyMapView : FrameLayout {

    /**
     * 地圖事件代理
     */
    var onMapLoadedListener: (() -> Unit)? = null
    /**
     * Each listener is null until the host assigns one, so implementations have to tolerate a
     * missing callback.
     */
    var onMapCameraChangeListener: (() -> Unit)? = null
    var onMapBoundsChangeListener: ((MapBounds) -> Unit)? = null
    /**
     * Fired with the one restaurant behind a single pin, whereas the cluster callback below
     * receives every restaurant grouped under one pin.
     */
    var onMapSinglePinSelected: ((restaurant: RestaurantModel) -> Unit)? = null
    var onMapClusterPinSelected: ((list: List<RestaurantModel>) -> Unit)? = null
    var onMapGestureActionListener: (() -> Unit)? = null

    /**
     * The three constructors only pass their arguments to FrameLayout, so both code and XML
     * inflation can create subclasses.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 主題樣式切換
     */
    abstract fun setTheme(theme: Theme)

    /**
     * 地圖搜尋結果
     */
    abstract fun setSourceData(restaurants: List<RestaurantModel>)

    /**
     * 地圖輔助定位地點
     */
    abstract fun setDataSelected(data: RestaurantModel?)

    /**
     * 移動地圖: 平行位移
     */
    abstract fun moveMapCamera(bounds: MapBounds?, manual: Boolean)

    /**
     * 移動地圖: 動畫移動地圖
     */
    abstract fun animateMapCamera(bounds: MapBounds, manual: Boolean)

    /**
     * 移動地圖: 動畫移動地圖
     */
    abstract fun animateMapCamera(position: MapPosition, zoomLevel: Float)

    /**
     * Fragment 生命週期調用
     */
    abstract fun onCreate(savedInstanceState: Bundle?)

    /**
     * Like onCreate, these mirror the fragment callbacks with the same names and are expected to
     * be called from them in that order.
     */
    abstract fun onResume()

    abstract fun onPause()

    abstract fun onSaveInstanceState(outState: Bundle)

    abstract fun onDestroy()

    abstract fun onLowMemory()
}
