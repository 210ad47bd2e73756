/*
 * Reads dimensions, dp conversions, colors, drawables, strings, plurals and fonts from Android
 * resources through extension functions on Context and View, with the ResUtil object forwarding
 * each call to the matching extension. Each View variant reads through the view's own resources or
 * context, so its results follow that view's configuration and theme.
 */
package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import asia.diningcity.android.R
import kotlin.jvm.JvmStatic

// Static wrappers around the package-level resource helpers for Java callers
object ResUtil {

    /**
     * JvmStatic lets Java call each forwarder as a static method; the bodies only call the
     * top-level extensions, so behavior changes belong there.
     */
    @JvmStatic
    fun dimen(context: Context, resId: Int): Float = context.dimen(resId)

    @JvmStatic
    fun dimen(view: View, resId: Int): Float = view.dimen(resId)

    @JvmStatic
    fun pixel(context: Context, resId: Int): Int = context.pixel(resId)

    @JvmStatic
    fun pixel(view: View, resId: Int): Int = view.pixel(resId)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)

    @JvmStatic
    fun dp2px(view: View, dp: Float): Int = view.dp2px(dp)

    @JvmStatic
    fun dp2pxF(context: Context, dp: Float): Float = context.dp2pxF(dp)

    @JvmStatic
    fun dp2pxF(view: View, dp: Float): Float = view.dp2pxF(dp)

    @JvmStatic
    fun color(context: Context, resId: Int): Int = context.color(resId)

    @JvmStatic
    fun color(view: View, resId: Int): Int = view.color(resId)

    @JvmStatic
    fun drawable(context: Context, resId: Int): Drawable? = context.drawable(resId)

    @JvmStatic
    fun drawable(view: View, resId: Int): Drawable? = view.drawable(resId)

    @JvmStatic
    fun string(context: Context, resId: Int): String = context.string(resId)

    @JvmStatic
    fun string(view: View, resId: Int): String = view.string(resId)

    @JvmStatic
    fun string(context: Context, resId: Int, vararg args: Any?): String =
        context.string(resId, *args)

    @JvmStatic
    fun string(view: View, resId: Int, vararg args: Any?): String =
        view.string(resId, *args)

    @JvmStatic
    fun plurals(context: Context, resId: Int, quantity: Int, vararg args: Any?): String =
        context.plurals(resId, quantity, *args)

    @JvmStatic
    fun plurals(view: View, resId: Int, quantity: Int, vararg args: Any?): String =
        view.plurals(resId, quantity, *args)

    @JvmStatic
    fun font(context: Context, resId: Int): Typeface? = context.font(resId)

    @JvmStatic
    fun font(view: View, resId: Int): Typeface? = view.font(resId)
}

/**
 * Returns the pixel value as an unrounded Float, already scaled for the display density.
 */
fun Context.dimen(resId: Int) = resources.getDimension(resId)

fun View.dimen(resId: Int) = resources.getDimension(resId)

/**
 * getDimensionPixelSize rounds to an Int and gives at least one pixel for a non-zero dimension, so
 * it can differ from dimen by a fraction.
 */
fun Context.pixel(resId: Int) = resources.getDimensionPixelSize(resId)

fun View.pixel(resId: Int) = resources.getDimensionPixelSize(resId)

/**
 * Shortcuts for fixed design-scale dimensions, each rounded to whole pixels the same way as pixel.
 */
fun Context.pixel25() = resources.getDimensionPixelSize(R.dimen.ds_scale_25)

fun View.pixel25() = resources.getDimensionPixelSize(R.dimen.ds_scale_25)

fun Context.pixel50() = resources.getDimensionPixelSize(R.dimen.ds_scale_50)

fun View.pixel50() = resources.getDimensionPixelSize(R.dimen.ds_scale_50)

fun Context.pixel100() = resources.getDimensionPixelSize(R.dimen.ds_scale_100)

fun View.pixel100() = resources.getDimensionPixelSize(R.dimen.ds_scale_100)

fun Context.pixel200() = resources.getDimensionPixelSize(R.dimen.ds_scale_200)

fun View.pixel200() = resources.getDimensionPixelSize(R.dimen.ds_scale_200)

fun Context.pixel300() = resources.getDimensionPixelSize(R.dimen.ds_scale_300)

fun View.pixel300() = resources.getDimensionPixelSize(R.dimen.ds_scale_300)

fun Context.pixel400() = resources.getDimensionPixelSize(R.dimen.ds_scale_400)

fun View.pixel400() = resources.getDimensionPixelSize(R.dimen.ds_scale_400)

fun Context.pixel500() = resources.getDimensionPixelSize(R.dimen.ds_scale_500)

fun View.pixel500() = resources.getDimensionPixelSize(R.dimen.ds_scale_500)

fun Context.pixel600() = resources.getDimensionPixelSize(R.dimen.ds_scale_600)

fun View.pixel600() = resources.getDimensionPixelSize(R.dimen.ds_scale_600)

/**
 * applyDimension multiplies dp by the display density and toInt truncates toward zero; for example
 * 10 dp at density 2.75 gives 27.5, returned as 27.
 */
fun Context.dp2px(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

fun View.dp2px(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Same conversion without truncation, so 10 dp at density 2.75 stays 27.5.
 */
fun Context.dp2pxF(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun View.dp2pxF(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * ContextCompat.getColor resolves the color against the context's theme where the platform
 * supports it and returns a packed ARGB Int.
 */
fun Context.color(resId: Int) = ContextCompat.getColor(this, resId)

fun View.color(resId: Int) = ContextCompat.getColor(context, resId)

/**
 * AppCompatResources also inflates vector drawables on older platform versions; the result is
 * nullable.
 */
fun Context.drawable(resId: Int) = AppCompatResources.getDrawable(this, resId)

fun View.drawable(resId: Int) = AppCompatResources.getDrawable(context, resId)

fun Context.string(resId: Int) = resources.getString(resId)

fun View.string(resId: Int) = resources.getString(resId)

/**
 * The spread operator passes args as separate format arguments; without it the whole array would
 * become one argument.
 */
fun Context.string(resId: Int, vararg args: Any?) = resources.getString(resId, *args)

fun View.string(resId: Int, vararg args: Any?) = resources.getString(resId, *args)

/**
 * quantity only picks the plural form; if the text shows the number, it must also be passed in
 * args.
 */
fun Context.plurals(resId: Int, quantity: Int, vararg args: Any?) =
    resources.getQuantityString(resId, quantity, *args)

fun View.plurals(resId: Int, quantity: Int, vararg args: Any?) =
    resources.getQuantityString(resId, quantity, *args)

/**
 * ResourcesCompat.getFont blocks until the font is loaded and returns a nullable Typeface.
 */
fun Context.font(resId: Int) = ResourcesCompat.getFont(this, resId)

fun View.font(resId: Int) = ResourcesCompat.getFont(context, resId)
