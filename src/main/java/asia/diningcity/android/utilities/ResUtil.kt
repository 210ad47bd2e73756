package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.jvm.JvmStatic

// Static wrappers around the package-level resource helpers for Java callers
object ResUtil {

    @JvmStatic
    fun dimen(context: Context, resId: Int): Float = asia.diningcity.android.utilities.dimen(context, resId)

    @JvmStatic
    fun dimen(view: View, resId: Int): Float = asia.diningcity.android.utilities.dimen(view, resId)

    @JvmStatic
    fun pixel(context: Context, resId: Int): Int = asia.diningcity.android.utilities.pixel(context, resId)

    @JvmStatic
    fun pixel(view: View, resId: Int): Int = asia.diningcity.android.utilities.pixel(view, resId)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = asia.diningcity.android.utilities.dp2px(context, dp)

    @JvmStatic
    fun dp2px(view: View, dp: Float): Int = asia.diningcity.android.utilities.dp2px(view, dp)

    @JvmStatic
    fun dp2pxF(context: Context, dp: Float): Float = asia.diningcity.android.utilities.dp2pxF(context, dp)

    @JvmStatic
    fun dp2pxF(view: View, dp: Float): Float = asia.diningcity.android.utilities.dp2pxF(view, dp)

    @JvmStatic
    fun color(context: Context, resId: Int): Int = asia.diningcity.android.utilities.color(context, resId)

    @JvmStatic
    fun color(view: View, resId: Int): Int = asia.diningcity.android.utilities.color(view, resId)

    @JvmStatic
    fun drawable(context: Context, resId: Int): Drawable? = asia.diningcity.android.utilities.drawable(context, resId)

    @JvmStatic
    fun drawable(view: View, resId: Int): Drawable? = asia.diningcity.android.utilities.drawable(view, resId)

    @JvmStatic
    fun string(context: Context, resId: Int): String = asia.diningcity.android.utilities.string(context, resId)

    @JvmStatic
    fun string(view: View, resId: Int): String = asia.diningcity.android.utilities.string(view, resId)

    /**
     * The spread operator passes args on as separate varargs. Without it the array would become a
     * single format argument.
     */
    @JvmStatic
    fun string(context: Context, resId: Int, vararg args: Any?): String =
        asia.diningcity.android.utilities.string(context, resId, *args)

    @JvmStatic
    fun string(view: View, resId: Int, vararg args: Any?): String =
        asia.diningcity.android.utilities.string(view, resId, *args)

    /**
     * quantity picks the plural form, and args fill that form's format placeholders.
     */
    @JvmStatic
    fun plurals(context: Context, resId: Int, quantity: Int, vararg args: Any?): String =
        asia.diningcity.android.utilities.plurals(context, resId, quantity, *args)

    @JvmStatic
    fun plurals(view: View, resId: Int, quantity: Int, vararg args: Any?): String =
        asia.diningcity.android.utilities.plurals(view, resId, quantity, *args)

    @JvmStatic
    fun font(context: Context, resId: Int): Typeface? = asia.diningcity.android.utilities.font(context, resId)

    @JvmStatic
    fun font(view: View, resId: Int): Typeface? = asia.diningcity.android.utilities.font(view, resId)
}
