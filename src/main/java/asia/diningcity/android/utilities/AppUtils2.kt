/*
 * Collects helpers for formatting text, checking coordinates and colors, building resized image
 * URLs, loading images into views, and switching regions. loadImageOrDefault delegates to
 * loadImageWithCallback. Both that path and loadImage pass the URL through buildResizedImageUrl
 * before Picasso loads it, but loadImage sends SVG and GIF URLs to Glide unchanged. The only
 * shared object is a lazily created main-thread Handler, which throttleClick uses to clear its
 * view tag. applyRegion pushes a region change into preferences, global app state and two
 * activity-scoped ViewModels.
 */
package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import asia.diningcity.android.R
import asia.diningcity.android.component.FragmentHost
import asia.diningcity.android.component.FullscreenLayout
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsTextView
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.viewmodels.PendingRequest
import asia.diningcity.android.viewmodels.RegionViewModel
import asia.diningcity.android.viewmodels.ValueViewModel
import app.enums.AppState
import app.enums.BusEvent
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import imaging.ImageOptions
import logging.AppLogger
import transforms.ImageTransformation
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

object AppUtils2 {

    /**
     * Returns lower when value is below it and upper when above, otherwise value itself; clamp(15,
     * 0, 10) gives 10.
     */
    @JvmStatic
    fun <T : Comparable<T>> clamp(value: T, lower: T, upper: T) = when {
        value < lower -> lower
        value > upper -> upper
        else -> value
    }

    fun formatDistance(distance: Double?): String {
        if (distance == null || distance <= 0) return ""

        // Null, zero and negative distances give "" above. Below 1000 the value is rounded to
        // whole meters, so 999.6 gives "1000 m"; from 1000 up it is shown in km with one decimal,
        // so 1250.0 gives "1.3 km".
        return if (distance < 1000) {
            "${distance.roundToInt()} m"
        } else {
            String.format(Locale.US, "%.1f km", distance / 1000)
        }
    }


    @JvmStatic
    fun formatShortDate(date: Date?): String {
        // A new SimpleDateFormat in the default locale is built per call; a null date gives "".
        return date?.run { SimpleDateFormat("MMM d", Locale.getDefault()) }?.format(date) ?: ""
    }

    /**
     * Only the first argument fills %02d, so formatTwoDigits(7) gives "07"; it must be an integral
     * value or String.format throws.
     */
    fun formatTwoDigits(vararg arg: Any) = String.format(Locale.US, "%02d", *arg)

    fun buildEventTheme(dcModel: DCEventModel?): Theme {
        var theme = dcModel?.theme ?: return Theme()

        val accent = parseColorOrDefault(Color.WHITE, theme.accentColor)
        val optional = parseColorOrDefault(Color.WHITE, theme.optionalColor)

        // An unparseable color becomes white, so it falls back to the default Theme exactly like
        // an explicit white accent or optional color.
        return if (accent == Color.WHITE || optional == Color.WHITE) Theme()
        else Theme(accent, optional)
    }

    @JvmStatic
    fun findPageContext(view: View): FragmentHost? {
        // A cached FragmentHost tag answers at once without walking the hierarchy.
        val pageContext = view.getTag(R.id.key_view_tag_page_context)
        if (pageContext is FragmentHost) return pageContext
        // Walk up the parents; the result is cached on the starting view
        var current: View? = view
        while (current != null) {
            if (current is FullscreenLayout) return current.pageContext.also {
                view.setTag(R.id.key_view_tag_page_context, it)
            }
            val parent = current.parent
            // The walk ends at the root, whose parent is not a View, and then null is returned.
            current = if (parent is View) parent else null
        }
        return null
    }

    fun buildResizedImageUrl(
        width: Int,
        height: Int,
        url: String?
    ): String? {
        var imageUrl = url
        if (imageUrl == null) {
            return null
        }

        // The separator depends on the existing query: none after a trailing ?, & when a query
        // exists, ? otherwise. For 200 by 100, "a.jpg?v=1" becomes
        // "a.jpg?v=1&imageView2/1/w/200/h/100/q/70|imageslim".
        val splitter = if (imageUrl.endsWith("?")) "" else if (imageUrl.contains("?")) "&" else "?"

        imageUrl += splitter

        imageUrl += "imageView2/1/w/" + width + "/h/" + height + "/q/70|imageslim"

        return imageUrl
    }

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val viewportSize = Point()
        val dm = context.resources.displayMetrics
        viewportSize.x = dm.widthPixels
        viewportSize.y = dm.heightPixels
        return viewportSize
    }

    @JvmField
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * loadImage compares these case-insensitively with the URL path to route such images to Glide
     * instead of Picasso.
     */
    val imageSuffixes: List<String> = listOf(".svg", ".svgz", ".gif")

    fun getBottomInset(activity: FragmentActivity?): Int {
        if (activity == null) {
            return 0
        }
        val window = activity.getWindow()
        val decorView = window.decorView
        // Root insets are null until the decor view is attached, giving 0; the value read is the
        // top of the status-bar inset.
        val insets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(decorView)
        return if (insets != null) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
    }

    /**
     * The object is initialized on first access, so the Handler is built only when first needed.
     */
    private object MainHandlerHolder {
        val mainHandler = Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun getMainHandler() = MainHandlerHolder.mainHandler


    /**
     * 两个list是否包含相同的元素，无序
     */
    @JvmStatic
    fun haveSameElements(list1: Collection<*>?, list2: Collection<*>?): Boolean {
        // Only membership is compared, not how often items repeat. [a, a, b] and [a, b, b] count
        // as the same. A null list counts as empty.
        val c1 = list1.orEmpty()
        val c2 = list2.orEmpty()
        // The raw size check makes [a, a, b] and [a, b] differ even though their members match.
        if (c1.size != c2.size) return false
        for (e in c1) {
            if (!c2.contains(e)) return false
        }
        // The reverse pass catches equal-sized lists with different members, such as [a, a]
        // against [a, b].
        for (e in c2) {
            if (!c1.contains(e)) return false
        }
        return true
    }

    @JvmStatic
    fun isEmptyString(str: String?) = str == null || str.isEmpty()

    @JvmStatic
    fun formatWithLocale(format: String, vararg args: Any?): String = String.format(Locale.getDefault(), format, *args)

    @JvmStatic
    fun isEmptyCollection(collection: Collection<*>?) = collection == null || collection.isEmpty()

    fun isValidLatLng(lat: Double?, lon: Double?): Boolean {
        if (lat == null || lon == null) return false
        if (lat.isNaN() || lon.isNaN()) return false
        if (lat.isInfinite() || lon.isInfinite()) return false
        // The ranges are inclusive, so a latitude of 90.0 or a longitude of -180.0 is accepted.
        if (lat !in -90.0..90.0 || lon !in -180.0..180.0) return false
        // Only a point within 1e-5 of zero on both axes is rejected; (0.0, 121.5) stays valid.
        return !(abs(lat) < 1e-5 && abs(lon) < 1e-5)
    }

//    用于判断某个精度或浮点数（如经纬度值）是否“接近于零”
    fun Double.isNearZero(): Boolean {
        // As a member extension it is callable only where AppUtils2 is in scope as a receiver; its
        // 1e-6 threshold is tighter than isValidLatLng's 1e-5.
        return abs(this) < 1e-6
    }

    @JvmStatic
    fun loadImageWithCallback(
        coverUrl: String?,
        imgView: ImageView,
        width: Int,
        height: Int,
        listener: LoadListener?
    ) {
        // Cancelling first keeps an earlier request for this view from landing after the new one.
        Picasso.get().cancelRequest(imgView)
        val builder = ImageOptions().apply {
            setCornerRadius(1f)
            oval = false
        }
        val trans = ImageTransformation(builder)
        // The image is sized on the server through the URL and again resized and center-cropped
        // locally to exactly width by height.
        val creator = Picasso.get().load(buildResizedImageUrl(width, height, coverUrl))
        creator.resize(width, height)
        creator.centerCrop()

        creator.transform(trans).into(imgView, listener?.let { LoadListenerHolder(it) })
    }

    fun loadImageOrDefault(
        coverUrl: String?,
        imgView: ImageView,
        width: Int,
        height: Int,
        fallback: () -> Drawable?
    ) {
        Picasso.get().cancelRequest(imgView)
        // A null URL shows the fallback drawable at once; otherwise the fallback travels with
        // ImageViewLoader as the load listener.
        if (coverUrl != null) {
            loadImageWithCallback(
                coverUrl,
                imgView,
                width,
                height,
                ImageViewLoader(
                    imgView,
                    fallback
                )
            )
        } else {
            imgView.setImageDrawable(fallback())
        }
    }

    @JvmStatic
    fun loadImage(
        coverUrl: String?,
        imgView: ImageView,
        width: Int,
        height: Int
    ) {
        // Query and fragment are stripped only for the suffix test, so "a.gif?v=2" still goes to
        // Glide with its full URL.
        val url=coverUrl?.substringBefore('?')?.substringBefore('#')
        for (suffix in imageSuffixes) {
            if (url?.endsWith(suffix, true) == true) {
              return loadGifImage(coverUrl,imgView,width,height)
            }
        }

        // Unlike loadImageWithCallback, this path uses centerInside and applies no corner
        // transformation.
        Picasso.get().cancelRequest(imgView)
        val creator = Picasso.get().load(buildResizedImageUrl(width, height, coverUrl))
        creator.resize(width, height)
        creator.centerInside()
        creator.into(imgView,null)
    }

    fun loadGifImage( coverUrl: String?,imageView: ImageView,width: Int,height: Int){
        // Glide gets the URL without the resize suffix and scales to width by height itself.
        Glide.with(imageView.context).load(coverUrl).override(width, height).centerCrop().into(imageView)


    }

    fun countLines(tv: DsTextView, width: Int): Int {
        // An exact width with unbounded height makes lineCount reflect wrapping at that width; the
        // view's measured size is overwritten.
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return tv.lineCount
    }

    fun format(pattern: String, vararg args: Any): String {
        return String.format(Locale.getDefault(), pattern, *args)
    }

    @JvmStatic
    fun parseColorOrDefault(defaultColor: Int, color: String?): Int {
        // Any exception from Color.parseColor, including for a null or malformed string, yields
        // defaultColor.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            defaultColor
        }
    }

    @JvmStatic
    fun throttleClick(view: RelativeLayout, action: () -> Unit) {
        // The tag marks an open 800 ms window: the first call runs the action and sets it, and
        // later calls are only logged until the main handler clears it. Taps at 0 and 500 ms run
        // once; a tap at 900 ms runs again.
        if (view.getTag(R.id.key_view_tag_dismiss_time) == null) {
            action()
            view.setTag(R.id.key_view_tag_dismiss_time, "throttled")
            MainHandlerHolder.mainHandler.postDelayed({
                view.setTag(R.id.key_view_tag_dismiss_time,null)
            },800)
        } else {
            AppLogger.logger.debug("throttle: action is ignored due to throttling")
        }
    }



    /**
     * 通用的切换城市的方法
     * */

    @JvmStatic
    fun applyRegion(activity: FragmentActivity, region: DCRegionModel){
        // The region is persisted and set globally before the device token is reported. The
        // activity-scoped RegionViewModel is then updated, and a PendingRequest tagged
        // needUpdateByCityChanged goes to ValueViewModel for its observers.
        PreferenceUtils.setCurrentRegion(activity, region)
        AppState.region = region
        PushHelper.reportDeviceToken(activity)
        val regionViewModel = ViewModelProvider(activity).get(
            RegionViewModel::class.java
        )
        (regionViewModel as RegionViewModel).setRegion(region)
        val vvm = ViewModelProvider(activity).get(
            ValueViewModel::class.java
        )
        val request = PendingRequest()
        request.source = BusEvent.needUpdateByCityChanged
        (vvm as ValueViewModel).setValue(request)
    }

}
