/*
 * Top-level wrappers that take the View or Context as an ordinary parameter, so Java code can call
 * them as static methods on ViewResourcesKt. Most forward to the extensions in ViewExtensionsKt.
 */
@file:JvmName("ViewResourcesKt")

package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun getContextColor(@ColorRes colorRes: Int, context: Context) : Int = context.getColor(colorRes)

fun getColor(view: View, @ColorRes colorRes: Int) : Int = view.getViewColor(colorRes)

fun dpToPx(view: View, dp: Float): Int = view.viewDpToPx(dp)

fun getDimensionPixelSize(@DimenRes dimenRes : Int, context: Context) : Int = context.getContextDimensionPixelSize(dimenRes)

/**
 * quantity only picks the plural form; it is not inserted into the text unless also passed in
 * args. For example, quantity 2 with args (2) fills a placeholder with 2.
 */
fun getViewQuantityString(view: View, @PluralsRes pluralsRes: Int, quantity: Int, vararg args: Any): String =
    view.resources.getQuantityString(pluralsRes, quantity, *args)

/**
 * Gives the same result as getViewString below; both forward to View.getViewString.
 */
fun getString(view: View, @StringRes stringRes : Int) : String = view.getViewString(stringRes)

fun getViewString(view: View, @StringRes stringRes : Int) : String = view.getViewString(stringRes)

fun getViewColor(view: View, @ColorRes colorRes: Int) : Int = view.getViewColor(colorRes)

fun getViewDrawable(view: View, @DrawableRes drawableRes: Int) : Drawable? = view.getViewDrawable(drawableRes)

fun getViewDimensionPixelSize(view: View, @DimenRes dimenRes: Int) : Int = view.getViewDimensionPixelSize(dimenRes)

fun viewDpToPx(view: View, dp: Float): Int = view.viewDpToPx(dp)

/**
 * Throws if args do not match the format specifiers in the string resource.
 */
fun getFormattedViewString(view: View, @StringRes stringRes : Int, vararg args : Any) : String =
    view.resources.getString(stringRes, *args)
