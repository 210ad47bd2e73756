/*
 * Groups positioned items into map clusters on a background thread and shows each cluster as one
 * marker with a drawn icon. A ClusterTask runs on the workerThread looper and puts every item into
 * the first cluster whose center is within radius meters. It then posts to the main thread, which
 * fades out and forgets the old markers, adds one marker per cluster with the cluster stored as
 * its object, resets clustering and calls clusterListener. Icons are cached by item count and
 * selection state, and clusters, selectedCluster and setClusterSelected all reach clusters through
 * the markers list.
 */
package asia.diningcity.android.common.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.HandlerThread
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import android.util.LruCache
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.contextDpToPx
import asia.diningcity.android.utilities.AppUtils2.getMainHandler
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import kotlin.math.abs
import app.platform.util.CompatUtils.loadDrawableById

class AMapClusterManager(

    /** 上下文 */
    val context: Context,

    /** 地图对象, 用于聚合标记的添加 */
    val amap: AMap

) {

    /** 聚合标签图标缓存 */
    val iconCache: LruCache<String, BitmapDescriptor> = LruCache(80)

    /** 已添加到地图上且未被清理的标记列表 */
    val markers: MutableList<Marker> = mutableListOf()

    /** 聚合半径 */
    val clusterRadiusPx: Int = context.contextDpToPx(40f)

    /** 是否正在聚合 */
    var clustering: Boolean = false

    /** 工作线程 */
    val workerThread: HandlerThread = HandlerThread("Cluster")

    /** 工作线程的Handler */
    val workerHandler: Handler

    /** 最近一次的聚合任务id*/
    var lastKey: String = ""

    /** 聚合回调 */
    var clusterListener: ((AMapClusterManager) -> Unit)? = null

    /** 主题 */
    var theme: Theme? = null

    /** 初始化*/
    init {
        // The looper only exists once the thread has started, so the thread must start before
        // workerHandler is created.
        workerThread.start()
        workerHandler = Handler(workerThread.looper)
    }

    /** 获取全部单个标记处理后的结果列表 */
    val clusters: List<AMapMarkerCluster>
        get() {
            // Works on a copy of the list and skips markers whose object is not an
            // AMapMarkerCluster.
            return markers
                .toList()
                .filter { it.`object` is AMapMarkerCluster }
                .map { it.`object` as AMapMarkerCluster }
        }

    /**
     * 获取单个标记的聚合标签图标
     * @param cluster [AMapMarkerCluster] 单个标记处理后的结果
     * @return [BitmapDescriptor] */
    fun buildClusterIcon(cluster: AMapMarkerCluster): BitmapDescriptor {
        // 获取标记项数量
        val size = cluster.items.size

        // The icon depends only on the count and the selection: three selected items give the key
        // "3-true", so every cluster with the same pair shares one bitmap.
        val key = "$size-${cluster.selected}"

        var bitmapDescriptor = iconCache[key]

        if (bitmapDescriptor == null) {
            val selected = cluster.selected
            val theme = theme
            val context = context
            val viewWidth = context.contextDpToPx(52f)
            val viewHeight = context.contextDpToPx(60f)
            val bottomPadding = context.contextDpToPx(5f)

            // 创建画布
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 绘制气泡
            loadDrawableById(R.drawable.map_restaurant_marker_bubble, context)?.let { drawable ->
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val shiftUp = context.contextDpToPx(1.6f)
                // Centers the bubble horizontally and puts its vertical middle 1.6 dp above the 5
                // dp bottom margin.
                val top = viewHeight - bottomPadding - height / 2 - shiftUp
                val left = (viewWidth - width) / 2

                drawable.setBounds(left, top, left + width, top + height)
                drawable.draw(canvas)
            }

            // 绘制气泡背景圆圈
            var backgroundDrawable: Drawable? = null
            if (selected) {
                backgroundDrawable = loadDrawableById(R.drawable.map_restaurant_marker_circle_selected, context)
                backgroundDrawable?.let { drawable ->
                    theme?.let {
                        // mutate gives this drawable its own state, so the tint does not carry
                        // over to other drawables loaded from the same resource.
                        val mutated = drawable.mutate()
                        mutated.setTint(it.accentColor)
                        backgroundDrawable = mutated
                    }
                }
            } else {
                backgroundDrawable = loadDrawableById(R.drawable.map_restaurant_marker_circle, context)
            }
            // The circle fills the whole canvas and is drawn after the bubble, so it lies on top
            // of it.
            backgroundDrawable?.let { drawable ->
                drawable.setBounds(0, 0, viewWidth, viewHeight)
                drawable.draw(canvas)
            }

            // One item, or none, gets a dot instead of a number.
            if (size <= 1) {
                // 绘制气泡内的点
                loadDrawableById(R.drawable.ic_round_add_dot, context)?.let { drawable ->
                    val point = context.contextDpToPx(20f)
                    // The 20 dp dot starts 16 dp from the top (the 5 dp margin plus 11 dp) and is
                    // centered horizontally.
                    val pointTop = bottomPadding + context.contextDpToPx(11f)
                    val pointLeft = (viewWidth - point) / 2

                    // A selected marker gets a white dot on its tinted circle; otherwise the theme
                    // accent is used when a theme is set, and black when it is not.
                    val pointColor = when {
                        selected -> context.getColor(R.color.white)
                        theme != null -> theme.accentColor
                        else -> context.getColor(R.color.black)
                    }

                    drawable.setTint(pointColor)
                    drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                    drawable.setBounds(pointLeft, pointTop, pointLeft + point, pointTop + point)
                    drawable.draw(canvas)
                }
            } else {
                // 绘制文字
                // 标记项数字
                val sizeString = if (size > 99) "99+" else "$size"

                // 绘制文字
                val textPaint = TextPaint()
                // 设置抗锯齿
                textPaint.isAntiAlias = true

                // Copies the caption style's text settings onto the paint; the color set just
                // below replaces any color from the style.
                TextAppearanceSpan(context, R.style.TextAppearance_Caption_Strong).updateDrawState(textPaint)

                // 设置文字颜色
                val sizeTextColor = when {
                    selected -> context.getColor(R.color.text_inverse)
                    theme != null -> theme.accentColor
                    else -> context.getColor(R.color.green600)
                }
                textPaint.color = sizeTextColor

                // 获取标记项数字字数左右的位置
                val sizeStringLeft = (viewWidth - textPaint.measureText(sizeString)) / 2

                // 获取文字基线的位置
                val baseline = {
                    val fontMetrics = textPaint.fontMetrics
                    val baseline = context.contextDpToPx(13f).toFloat() + abs(fontMetrics.top)
                    // 获取文字基线
                    baseline
                }

                // 绘制文字
                canvas.drawText(
                    sizeString,
                    sizeStringLeft,
                    baseline(),
                    textPaint
                )
            }

            // 转换成bitmapDescriptor, 加入到缓存
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            iconCache.put(key, bitmapDescriptor)
        }

        return bitmapDescriptor
    }

    /** 选中的聚合标记*/
    val selectedCluster: AMapMarkerCluster?
        get() = markers.firstNotNullOfOrNull {
            // Gives the first marker whose object is a selected cluster, or null when none is
            // selected or there are no markers.
            val cluster = it.`object`
            return@firstNotNullOfOrNull if (cluster is AMapMarkerCluster && cluster.selected) {
                cluster
            } else {
                null
            }
        }

    /** 聚合任务处理线程执行的Runnable实例*/
    inner class ClusterTask(
        val items: ArrayList<HasPosition>,
        val radius: Double) : Runnable {

        /** 任务唯一ID */
        val taskId: String = "${System.currentTimeMillis()}${kotlin.random.Random.nextInt()}"

        /** 缓存的聚合结果, 将通过主线程的回调方法返回 */
        val clusters: MutableList<AMapMarkerCluster> = mutableListOf()

        /** 在工作线程中运行*/
        override fun run() {
            // 循环聚合
            for (item in items) {
                // Clustering is greedy and depends on item order: a cluster's center is the
                // position of the item that created it and never moves, and an item joins the
                // first cluster in range even when a later one is closer.
                val position = item.position

                // 查找到已存在列表内部中的相邻的聚合项
                val cluster0 = clusters.firstOrNull { cluster ->
                    // 注意radius是米
                    val d = AMapUtils.calculateLineDistance(position, cluster.centerPosition)
                    // calculateLineDistance is in meters, so radius must be too: with radius 500,
                    // an item 300 m from a center joins it, while one exactly 500 m away starts a
                    // new cluster.
                    d < radius
                }

                // 没有相邻项, 则新建一个聚合项
                val cluster = cluster0 ?: AMapMarkerCluster(position).also {
                    clusters.add(it)
                }

                // 将当前标记加入到该聚合项中
                cluster.items.add(item)
            }

            // 在主线程返回聚合结果到UI
            getMainHandler().post {
                // 清理旧标记, 添加新的聚合标记
                clearMarkers()
                for (cluster in clusters) {
                    val marker = amap.addMarker(
                        MarkerOptions()
                            .position(cluster.centerPosition)
                            .icon(buildClusterIcon(cluster))
                    )
                    // The marker and the cluster point to each other, so clusters and
                    // selectedCluster can reach a cluster from its marker and setClusterSelected
                    // can reach the marker from its cluster.
                    marker.`object` = cluster
                    cluster.marker = marker
                    markers.add(marker)
                }
                // clustering is reset only after the new markers are on the map, and the listener
                // is called last so it sees them.
                clustering = false
                clusterListener?.invoke(this@AMapClusterManager)
            }
        }
    }

    /** 清理所有的当前已添加到地图上的标记*/
    fun clearMarkers() {
        // Each marker fades out over 100 ms and removes itself when the fade ends, while the list
        // is cleared at once.
        markers.forEach {
            MarkerFadeOutAnimation(it).marker.startAnimation()
        }
        markers.clear()
    }

    /**
     * 切换选中状态
     * @param cluster [AMapMarkerCluster] 聚合项
     * @param selected [Boolean] 选中状态
     * @return [Unit]
     */
    fun setClusterSelected(cluster: AMapMarkerCluster, selected: Boolean) {
        // 设置选中状态
        cluster.selected = selected

        // 更换聚合标签图标
        cluster.marker?.setIcon(buildClusterIcon(cluster))
        // A cluster with no marker only has its selected flag changed; otherwise a selected marker
        // gets z-index 1 and an unselected one 0, so the selected marker draws above the rest.
        val markerOptions = cluster.marker
            ?.let { it.options }

        // 如果是选中了, 需要置顶
        markerOptions?.zIndex(if (selected) 1.0f else 0.0f)

        // 修改Marker选项
        cluster.marker?.setMarkerOptions(markerOptions)
    }

    /** 标记淡出动画, 结束时从地图上移除标记 */
    class MarkerFadeOutAnimation(val marker: Marker) : AlphaAnimation(1f, 0f), Animation.AnimationListener {
        init {
            // The constructor attaches this animation and this listener, so clearMarkers only
            // needs to call startAnimation.
            marker.setAnimation(this)
            marker.setAnimationListener(this)
            setDuration(100L)
        }

        override fun onAnimationStart() {
        }

        override fun onAnimationEnd() {
            // The marker stays visible until the fade ends.
            marker.remove()
        }
    }
}
