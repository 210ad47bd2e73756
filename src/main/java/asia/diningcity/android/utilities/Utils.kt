/*
 * Collects stateless helpers for the app: null and empty checks, date and number formatting, image
 * URL building and loading, color and theme parsing, and view measuring and touch helpers. It also
 * provides a per-view click throttle. Image loading goes through getResizedImageUrl before
 * Picasso, so the server returns a scaled image that matches the requested pixel size. The region
 * update writes the choice to preferences and to DCShared, then notifies observers through
 * activity-scoped ViewModels. The only shared state is one lazily created main-thread Handler,
 * plus values cached in view tags by getPageContext and throttle.
 */
package asia.diningcity.android.utilities

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import asia.diningcity.android.R
import asia.diningcity.android.component.FullscreenLayout
import asia.diningcity.android.component.PageContext
import asia.diningcity.android.component.RootFragmentLayout
import asia.diningcity.android.data.Theme
import app.enums.BusEvent
import asia.diningcity.android.global.DCShared
import asia.diningcity.android.model.DCEventModel
import asia.diningcity.android.model.DCProjectConfigModel
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.model.DCThemeModel
import asia.diningcity.android.model.DCEventBusLiveDataModel
import asia.diningcity.android.viewmodels.DCEventBusViewModel
import asia.diningcity.android.viewmodels.DCUpdateCityViewModel

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.function.Consumer

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import timber.log.Timber

object Utils {
    /**
     * DateTimeFormatter is immutable, so a single instance can be shared across calls.
     */
    private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun nonnull(raw: String?): String {
        return raw ?: ""
    }

    /**
     * nonnull applies function to ori if ori is not null. if the result is null, def will be returned.
     * @param function[T, R] which accepts ori as parameter
     * @param ori[T] original value
     * @param def[R] default value
     * @return the result after function invoked if ori is not null. then check if the result is null, return the default value if true.
     *         return default value if ori is null.
     */
    @JvmStatic
    fun <T, R> nonnull(function: (T) -> R?, ori: T?, def: R?): R? {
        return ori?.let { function(ori) } ?: def
    }

    @JvmStatic
    fun <T> nonnull(value: T?, def: T): T = value ?: def

    @JvmStatic
    fun isEmpty(value: String?): Boolean {
        return value == null || value.isEmpty()
    }

    @JvmStatic
    fun <T> isEmpty(collection: Collection<T>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun handler() = HandlerHolder.handler

    @JvmStatic
    fun formatShortMonthDay(date: Date?): String {
        if (date == null) return ""
        // A new SimpleDateFormat is created on each call, and month names follow the device
        // locale.
        return SimpleDateFormat("MMM d", Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatSimpleDateUs(date: Date?): String {
        if (date == null) return ""
        // Locale.US keeps the digits ASCII whatever the device language is.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    }

    @JvmStatic
    fun date2Calendar(date: Date?): Calendar? {
        return date?.let {
            Calendar.getInstance().apply {
                time = date
            }
        }
    }

    @JvmStatic
    fun formatDateTimeRange(date: Date?): Array<String?> {
        // For a null date the result is an empty array, not a two-element array of nulls.
        if (date == null) return emptyArray()
        // The date is converted to the local calendar day in the system time zone. It returns the
        // start and the end of that day, which format as "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd
        // 23:59:59".
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().let { localDate ->
            arrayOf(
                localDate.atTime(LocalTime.MIN).format(DATE_TIME_FORMATTER),
                localDate.atTime(LocalTime.MAX).format(DATE_TIME_FORMATTER)
            )
        }
    }

    @JvmStatic
    fun format(text: String, vararg args: Any?): String {
        // Uses the device locale, so digits and decimal separators follow the user's language. Use
        // formatUs when the text must be machine-readable.
        return String.format(Locale.getDefault(), text, *args)
    }

    @JvmStatic
    fun formatUs(text: String, vararg args: Any?): String {
        return String.format(Locale.US, text, *args)
    }

    @JvmStatic
    fun formatDistance(distance: Double?): String {
        // Null, zero and negative distances all give an empty string.
        if (distance == null || distance <= 0.0) return ""
        // Distances under 1000 are rounded to whole meters; larger ones are shown in kilometers
        // with one decimal in US format. For example, 250.4 gives "250 m" and 1534.0 gives "1.5
        // km".
        return if (distance < 1000) "${distance.roundToLong()} m"
        else formatUs("%.1f km", distance / 1000)
    }

    @JvmStatic
    fun <T, K> deduplicate(list: List<T>, keyExtractor: (T) -> K): List<T> {
        val map = HashMap<K, Boolean>()
        // putIfAbsent returns null only the first time a key is seen. So the first item for each
        // key is kept, later duplicates are dropped, and the original order is preserved.
        return list.filter { item ->
            map.putIfAbsent(keyExtractor(item), true) == null
        }
    }

    @JvmStatic
    fun isDeepLinkUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // The whole URL is lowercased before the prefix check, so the comparison ignores case.
        return url.lowercase(Locale.getDefault()).startsWith("https://applink.example/")
    }

    @JvmStatic
    fun injectWebviewParams(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        // Relative or scheme-less strings are returned unchanged, with no parameters added.
        if (uri.scheme == null) return url
        // Each parameter is added only when its value exists. Uri.Builder appends parameters
        // rather than replacing them, so a URL that already has one of these keys ends up with it
        // twice.
        val builder = uri.buildUpon()
        // inject private_token
        DCShared.currentUser?.privateToken?.let { builder.appendQueryParameter("private_token", it) }
        // inject language
        DCPreferencesUtils.getLanguage(DCShared.app)?.let { builder.appendQueryParameter("lang", it.id()) }
        // inject region
        DCShared.currentRegion?.let {
            it.keyword?.let { keyword ->
                builder.appendQueryParameter(
                    "region",
                    keyword
                )
            }
        }
        return builder.build().toString()
    }

    @JvmStatic
    fun getResizedImageUrl(url: String?, width: Int, height: Int, quality: Int): String? {
        return url?.let {
            // The suffix is joined with "?" when the URL has no query, with "&" when it already
            // has one, and with nothing when it ends in "?". For example, "a.jpg" becomes
            // "a.jpg?imageView2/...". A null URL gives null.
            val connector = when {
                it.endsWith("?") -> ""
                it.contains("?") -> "&"
                else -> "?"
            }
            "$it${connector}imageView2/1/w/$width/h/$height/q/$quality|imageslim"
        }
    }

    @JvmStatic
    fun loadCoverImage(
        url: String?, imageView: ImageView, pxWidth: Int, pxHeight: Int, callback: ImageLoadCallback?
    ) {
        // Any pending load for this ImageView is cancelled first, so a recycled view cannot later
        // show the image from an earlier request.
        Picasso.get().cancelRequest(imageView)
        val transformation = RoundedTransformationBuilder()
            .cornerRadiusDp(1f)
            .oval(false)
            .build()
        // The URL asks for quality 70 at the target size, and Picasso then resizes and crops the
        // result to fill exactly pxWidth × pxHeight.
        Picasso.get()
            .load(getResizedImageUrl(url, pxWidth, pxHeight, 70))
            .resize(pxWidth, pxHeight)
            .centerCrop()
            .transform(transformation)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    callback?.onSuccess()
                }

                override fun onError(e: Exception) {
                    callback?.onError(e)
                }
            })
    }

    @JvmStatic
    fun loadCoverImageWithPlaceholder(
        url: String?, imageView: ImageView, pxWidth: Int, pxHeight: Int, creator: (() -> Drawable)
    ) {
        // A null URL shows the placeholder at once with no network request. A failed load replaces
        // the image with a freshly created placeholder, and a successful load needs no extra work.
        Picasso.get().cancelRequest(imageView)
        url?.let {
            loadCoverImage(url, imageView, pxWidth, pxHeight, object : ImageLoadCallback {
                override fun onSuccess() {

                }

                override fun onError(e: Exception) {
                    imageView.setImageDrawable(creator())
                }
            })
        } ?: run {
            imageView.setImageDrawable(creator())
        }
    }

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView, pxWidth: Int, pxHeight: Int) {
        Picasso.get().cancelRequest(imageView)
        // Unlike loadCoverImage, the image is scaled to fit inside the bounds with no cropping or
        // rounded corners.
        Picasso.get()
            .load(getResizedImageUrl(url, pxWidth, pxHeight, 70))
            .resize(pxWidth, pxHeight)
            .centerInside()
            .into(imageView)
    }

    @JvmStatic
    fun loadImageWithGlide(url: String?, imageView: ImageView, pxWidth: Int, pxHeight: Int) {
        // Glide receives the raw URL without the resize suffix, and the decoded size is limited
        // through override instead.
        Glide.with(imageView.context)
            .load(url)
            .override(pxWidth, pxHeight)
            .centerInside()
            .into(imageView)
    }

    @JvmStatic
    fun <T : Comparable<T>> clamp(value: T, min: T, max: T): T {
        // Assumes min <= max. The lower bound is checked first, so if the bounds are reversed, any
        // value below min returns min.
        return when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }

    @JvmStatic
    fun iterateStateListDrawable(stateListDrawable: StateListDrawable?, consumer: Consumer<Drawable>?) {
        if (stateListDrawable == null || consumer == null) return
        // From Android Q, the platform exposes the state count and the state drawables directly.
        // Older versions need reflection on the drawable's internal state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (i in 0 until stateListDrawable.stateCount) {
                consumer.accept(stateListDrawable.getStateDrawable(i))
            }
        } else {
            try {
                // the field name differs between platform versions
                val stateListStateField: Field = try {
                    StateListDrawable::class.java.getDeclaredField("mStateListState")
                } catch (ignored: NoSuchFieldException) {
                    StateListDrawable::class.java.getDeclaredField("mStateList")
                }
                stateListStateField.isAccessible = true
                // A null internal state ends the iteration without calling the consumer.
                val stateListState: Any = stateListStateField.get(stateListDrawable) ?: run {
                    Timber.w("stateListState is null")
                    return
                }
                // Walks up the class chain of the state object, because mDrawables may be declared
                // on a superclass. first() throws when no class declares the field, and the outer
                // catch handles that.
                val drawablesField = generateSequence<Class<*>>(stateListState.javaClass) { it.superclass }
                    .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == "mDrawables" } }
                    .first()
                drawablesField.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                val drawables = drawablesField.get(stateListState) as? Array<Drawable>
                if (drawables.isNullOrEmpty()) {
                    Timber.w("drawables array is null or empty")
                    return
                }
                for (drawable in drawables) {
                    consumer.accept(drawable)
                }
            } catch (e: Exception) {
                Timber.e(e, "failed to iterate StateListDrawable drawables")
            }
        }
    }

    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int): Int {
        // Any exception, including one from a null or malformed string, gives defaultColor.
        return try {
            Color.parseColor(color)
        } catch (ignored: Exception) {
            defaultColor
        }
    }

    @JvmStatic
    fun setColorForGradientDrawable(drawable: Drawable?, color: Int) {
        // Other drawable types are left untouched.
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
    }

    /**
     * Adapts a Java Runnable into a Kotlin function type, so Java callers can pass it to Kotlin
     * APIs that take lambdas.
     */
    @JvmStatic
    fun callback(runnable: Runnable): () -> Unit {
        return {
            @Suppress("UsePropertyAccessSyntax")
            runnable.run()
        }
    }

    @JvmStatic
    fun <T> callback(consumer: androidx.core.util.Consumer<T>): (T) -> Unit {
        return {
            @Suppress("UsePropertyAccessSyntax")
            consumer.accept(it)
        }
    }

    @JvmStatic
    fun isValidLatLng(lat: Double?, lng: Double?): Boolean {
        // Null, NaN and infinite values are rejected before the range checks.
        return if (lat == null || lng == null || lat.isNaN() || lng.isNaN() || lat.isInfinite() || lng.isInfinite()) {
            false
        } else {
            val validLat = (-90.0..90.0).contains(lat)
            val validLng = (-180.0..180.0).contains(lng)
            // The point is rejected only when both coordinates are within 1e-5 of zero. For
            // example, (0.000003, -0.000002) is invalid, while (0.0, 10.0) is valid.
            val latIsZero = lat.isZero(1e-5)
            val lngIsZero = lng.isZero(1e-5)
            val nullIsland = latIsZero && lngIsZero
            validLat && validLng && !nullIsland
        }
    }

    @JvmStatic
    fun Double.isZero(epsilon: Double = 1e-6): Boolean {
        return kotlin.math.abs(this) < epsilon
    }

    @JvmStatic
    fun updateRegion(activity: FragmentActivity, region: DCRegionModel) {
        // The region is saved to preferences and to DCShared before anyone is notified. That way
        // observers that read DCShared.currentRegion already see the new value.
        DCPreferencesUtils.setCurrentRegion(activity, region)
        DCShared.currentRegion = region
        PushHelper.reportDeviceToken(activity)
        // Both ViewModels are scoped to the activity, so every fragment of that activity observing
        // them receives the update.
        ViewModelProvider(activity).get(DCUpdateCityViewModel::class.java).setUpdateCityLiveData(region)
        @Suppress("UNCHECKED_CAST")
        (ViewModelProvider(activity).get(DCEventBusViewModel::class.java) as DCEventBusViewModel<DCEventBusLiveDataModel>).setEventBusValue(DCEventBusLiveDataModel().apply {
            type = BusEvent.needUpdateByCityChanged
        })
    }

    @JvmStatic
    fun <T> hasSameElements(c1: Collection<T>, c2: Collection<T>): Boolean {
        // Sizes are compared, then membership is checked both ways. How often an element repeats
        // is not compared, so [a, a, b] and [a, b, b] count as the same.
        if (c1.size != c2.size) return false
        for (item in c1) {
            if (!c2.contains(item)) return false
        }
        for (item in c2) {
            if (!c1.contains(item)) return false
        }
        return true
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token selects the window whose keyboard is hidden. Flags 0 means no
        // extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getPageContext(view: View): PageContext? {
        // A context cached in the view's tag is returned without walking the tree again.
        var context = view.getTag(R.id.key_page_context) as? PageContext
        if (context != null) return context
        var current: View? = view
        while (current != null) {
            // The base fragment wraps its view in a FullscreenLayout, the page context of its views.
            if (current is FullscreenLayout) return current.also { view.setTag(R.id.key_page_context, it) }
            // A RootFragmentLayout delegates to its own page context, and that result is cached on
            // the starting view even when it is null.
            if (current is RootFragmentLayout) {
                context = current.getPageContext()
                view.setTag(R.id.key_page_context, context)
                return context
            }
            // The walk stops at the first parent that is not a View, such as the window root. In
            // that case null is returned and nothing is cached.
            current = current.parent as? View
        }
        return null
    }

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        // Sizes are read from the resources' display metrics of the given context, in pixels.
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getEventTheme(event: DCEventModel?): Theme {
        if (event == null || event.theme == null) {
            return Theme()
        }

        val accentColor = parseColor(event.theme?.accentColor, Color.WHITE)
        val optionalColor = parseColor(event.theme?.optionalColor, Color.WHITE)
        // White serves as a "missing" marker. If either color is absent, unparsable or really
        // white, the default Theme() is used rather than a half-set theme.
        return if (accentColor == Color.WHITE || optionalColor == Color.WHITE) {
            Theme()
        } else {
            Theme(accentColor, optionalColor)
        }
    }

    @JvmStatic
    fun getEventTheme(themeDTO: DCProjectConfigModel.ThemeDTO?): Theme {
        if (themeDTO == null) {
            return Theme()
        }

        val accentColor = parseColor(themeDTO.accentColor, Color.WHITE)
        val optionalColor = parseColor(themeDTO.optionalColor, Color.WHITE)
        return if (accentColor == Color.WHITE || optionalColor == Color.WHITE) {
            Theme()
        } else {
            Theme(accentColor, optionalColor)
        }
    }

    @JvmStatic
    fun toDCThemeModel(themeDTO: DCProjectConfigModel.ThemeDTO?): DCThemeModel? {
        if (themeDTO == null) {
            return null
        }
        // The raw color strings are copied unparsed, including secondaryColor, which getEventTheme
        // does not use.
        return DCThemeModel().apply {
            accentColor = themeDTO.accentColor
            secondaryColor = themeDTO.secondaryColor
            optionalColor = themeDTO.optionalColor
        }
    }

    @DrawableRes
    @JvmStatic
    fun getUserLevelIcon(level: String): Int {
        // Matching is exact and case-sensitive. Any other level, such as "Gold", falls back to the
        // basic icon.
        return when (level) {
            "gold" -> R.drawable.ic_level_gold
            "jade" -> R.drawable.ic_level_jade
            "diamond" -> R.drawable.ic_level_diamond
            else -> R.drawable.ic_level_basic
        }
    }

    @JvmStatic
    fun getTextLineHeight(textPaint: TextPaint): Int {
        val fm = textPaint.fontMetrics
        // top is negative and bottom positive, so their difference is the full line height
        // including the font's extra padding. For example, top -20.4 and bottom 5.3 give 25.7,
        // which rounds to 26.
        return (fm.bottom - fm.top).roundToInt()
    }

    @JvmStatic
    fun measureTextViewLines(textView: TextView, width: Int): Int {
        // Exact width with unspecified height lets the text wrap at the given width without being
        // cut off, so lineCount counts every line. This overwrites the view's measured size.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return textView.lineCount
    }

    @JvmStatic
    fun expandTouchArea(view: View, extra: Int) {
        // A view without a View parent is left unchanged.
        val parent = view.parent as? View ?: return
        // Posting waits until layout has run, so getHitRect returns real bounds. A parent holds
        // only one TouchDelegate, so this replaces any earlier one set on the same parent.
        parent.post {
            val r = Rect()
            view.getHitRect(r)
            r.top -= extra
            r.bottom += extra
            r.left -= extra
            r.right += extra
            parent.touchDelegate = TouchDelegate(r, view)
        }
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        // Returns 0 when the activity is null or when insets are not yet available, for example
        // before the decor view is attached.
        return ViewCompat.getRootWindowInsets(
            (activity ?: return 0).window.decorView
        )?.getInsets(
            WindowInsetsCompat.Type.statusBars()
        )?.top ?: 0
    }

    @JvmStatic
    fun throttle(view: View, delay: Long = 500L, action: () -> Unit) {
        // The tag on the view marks a throttle in progress, so each view throttles on its own. The
        // first call runs at once, and further calls within the delay are dropped.
        if (view.getTag(R.id.key_throttle_tag) == null) {
            action()
            view.setTag(R.id.key_throttle_tag, "throttled")
            // The tag is cleared on the main thread after the delay, which reopens the view to new
            // actions.
            handler().postDelayed({ view.setTag(R.id.key_throttle_tag, null)}, delay)
        } else {
            Timber.i("throttle: action is ignored due to throttling")
        }
    }

    private object HandlerHolder {
        val handler = Handler(Looper.getMainLooper())
    }
}

/**
 * Lets Kotlin code call Utils.getPageContext(view) as view.getPageContext().
 */
fun View.getPageContext() = Utils.getPageContext(this)
