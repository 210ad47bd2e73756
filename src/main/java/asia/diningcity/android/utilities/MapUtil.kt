/*
 * Draws map marker bitmaps from drawable resources onto a canvas. A restaurant marker is a 52 by
 * 60 dp bitmap layered as shadow, then pin, then either a restaurant icon for a count of one or
 * less, or the count as text. Colours switch on selection and an optional theme accent. The
 * location pin is a single drawable drawn to fill a 50 dp square.
 */
package asia.diningcity.android.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import kotlin.math.abs

object MapUtil {
    fun createRestaurantMarkerBitmap(context: Context, count: Int, selected: Boolean, theme: Theme? = null): Bitmap {
        val width = context.dp2px(52f)
        val height = context.dp2px(60f)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        context.drawable(R.drawable.icon_map_pin_shadow)?.run {
            val shadowWidth = intrinsicWidth
            val shadowHeight = intrinsicHeight
            // The shadow's vertical centre lands 6.6 dp above the bottom edge (5 dp plus 1.6 dp).
            // Its intrinsic size is kept, not scaled.
            val shadowTop = height - context.dp2px(5f) - (shadowHeight / 2) - context.dp2px(1.6f)
            val shadowLeft = ((width - shadowWidth) / 2f).toInt()
            setBounds(shadowLeft, shadowTop, shadowLeft + shadowWidth, shadowTop + shadowHeight)
            draw(canvas)
        }

        var pin = if (selected) {
            context.drawable(R.drawable.icon_map_pin_selected)
        } else {
            context.drawable(R.drawable.icon_map_pin_normal)
        }
        if (selected && pin != null && theme != null) {
            // mutate keeps the tint from changing the drawable state shared with other uses of
            // this resource. Only selected pins take the theme accent.
            pin = pin?.mutate()
            pin?.setTint(theme.accentColor)
        }
        pin?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }

        // Counts of 1, 0 or below show the icon, and larger counts show the number.
        if (count <= 1) {
            context.drawable(R.drawable.icon_restaurant_solid)?.run {
                val iconSize = context.dp2px(20f)
                val iconTop = context.dp2px(5f) + context.dp2px(11f)
                val iconLeft = (width - iconSize) / 2

                setTint(
                    if (selected)
                        context.color(R.color.ds_icon_on_action)
                    else
                        theme?.accentColor ?: context.color(R.color.ds_icon_action)
                )
                setTintMode(PorterDuff.Mode.SRC_IN)
                setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
                draw(canvas)
            }
        } else {
            // For example, 150 shows "99+" and 42 shows "42".
            val text = if (count > 99) "99+" else count.toString()

            val paint = TextPaint().apply {
                isAntiAlias = true
            }
            TextAppearanceSpan(context, R.style.ds_ta_body_s_bold).updateDrawState(paint)
            paint.color = if (selected)
                context.color(R.color.ds_text_on_action)
            else
                theme?.accentColor ?: context.color(R.color.ds_text_action)

            val textWidth = paint.measureText(text)
            val x = (width - textWidth) / 2
            val fontMetrics = paint.fontMetrics
            // fontMetrics.top is negative, so adding its absolute value puts the top of the
            // tallest glyphs 13 dp below the bitmap top.
            val baseline = context.dp2px(13f) + abs(fontMetrics.top)

            canvas.drawText(text, x, baseline, paint)
        }

        return bitmap
    }

    fun createLocationPinBitmap(context: Context): Bitmap {
        val size = context.dp2px(50f)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        // If the drawable is missing, the bitmap stays fully transparent.
        context.drawable(R.drawable.icon_map_pin_location)?.run {
            val canvas = Canvas(bitmap)
            setBounds(0, 0, size, size)
            draw(canvas)
        }

        return bitmap
    }
}
