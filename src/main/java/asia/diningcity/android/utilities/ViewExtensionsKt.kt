/*
 * Kotlin extension helpers on View and Context that read colors, dimensions, drawables and strings
 * from resources and convert dp to pixels. JvmName fixes the Java class name to ViewExtensionsKt.
 * formatString delegates to getFormattedViewString in ViewResourcesKt.
 */
@file:JvmName("ViewExtensionsKt")

package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import asia.diningcity.android.R

/**
 * Returns a color associated with a particular resource ID
 */
fun View.getViewColor(@ColorRes color: Int): Int = context.getColor(color)

/**
 * Returns the exact scaled float, unlike the pixel-size helpers below, which round to an int.
 */
fun View.getViewDimension(@DimenRes dimenRes : Int) : Float = resources.getDimension(dimenRes)

fun Context.contextDpToPx(dp: Float): Int {
    val r = resources
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        r.displayMetrics
    )
    // toInt truncates toward zero: 10dp at density 2.625 gives 26.25 and returns 26.
    return px.toInt()
}

fun View.viewDpToPx(dp: Float): Int {
    val r = resources
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        r.displayMetrics
    )
    // Truncates the same way as contextDpToPx, using this view's resources.
    return px.toInt()
}

fun View.getViewDrawable(@DrawableRes drawableRes: Int) : Drawable? =
    ContextCompat.getDrawable(this.context, drawableRes)

/**
 * getDimensionPixelSize rounds the scaled value to whole pixels and yields at least 1 for any
 * non-zero size.
 */
fun Context.getContextDimensionPixelSize(@DimenRes dimenRes : Int) : Int = resources.getDimensionPixelSize(dimenRes)

fun getContextDimensionPixelSize(@DimenRes dimenRes : Int, context: Context) : Int = context.getContextDimensionPixelSize(dimenRes)

fun View.getViewDimensionPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

val Context.appName: String get() = resources.getString(R.string.app_name)

fun View.getViewString(@StringRes stringRes : Int) : String = resources.getString(stringRes)

/**
 * Delegates to the top-level getFormattedViewString, which passes args to the resource format
 * string.
 */
fun formatString(view: View, @StringRes stringRes : Int, vararg args : Any) : String = getFormattedViewString(view, stringRes, *args)
