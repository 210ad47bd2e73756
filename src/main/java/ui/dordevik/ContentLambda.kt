/*
 * Three shared composable bodies that take a scope, a composer and a changed value. Variants 0 and
 * 1 show a string resource as text inside a row scope. Any other variant draws a centered, filled
 * canvas in a box scope using the theme's placeholder color. The drawing block is remembered in
 * the composer, so it is rebuilt only when the color changes.
 */
package ui.dordevik

import alignment.Alignments
import alignment.EmptyModifier
import app.account.ui.StringResources
import app.internal.Composer
import app.internal.EmptySlot
import asia.diningcity.android.R
import draw.ColorFill
import graphics.ColorValue
import kotlin.jvm.internal.Lambda
import layout.BoxScope
import layout.RowScope
import layout.Sizes
import material.Texts
import theme.FinancialColors
import theme.ThemeLocals
import widgets.LazyUtils

internal class ContentLambda(arity: Int, private val variant: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Example: changed 16 gives 16 and 0x51 = 16, so the text is skipped while the
                // composer is skipping; changed 0 never skips.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(StringResources.stringResource(R.string.string_resources_2, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(StringResources.stringResource(R.string.string_resources, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the bits under 0xe are all zero, the scope's state is not yet known, so the
                // composer is asked and 4 or 2 is merged in; for example, changed 16 with an
                // unchanged scope becomes 18.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // 18 and 0x5b is 18, so that case skips; dirty 20 from a changed scope gives 16
                // and redraws.
                if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-2124194779)
                    // The theme colors are read inside their own replaceable group, which is
                    // closed before the color is used.
                    val colors = composer.consume(ThemeLocals.localColors) as FinancialColors
                    composer.end(false)
                    val color = colors.placeholder
                    val modifier = scope.align(Sizes.size(EmptyModifier, 6), Alignments.center)
                    val colorKey = ColorValue(color)
                    composer.startReplaceableGroup(1157296644)
                    val colorChanged = composer.changed(colorKey)
                    // rememberedValue is read inside the same replaceable group that updateValue
                    // writes to, so the cached block and its color check stay paired.
                    var drawBlock = composer.rememberedValue()
                    // redraw block is cached until the color changes
                    if (colorChanged || drawBlock === EmptySlot.VALUE) {
                        drawBlock = ColorFill(color, 2)
                        composer.updateValue(drawBlock)
                    }
                    composer.end(false)
                    LazyUtils.canvas(modifier, drawBlock as (Any?) -> Unit, composer, 0)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val primaryText = ContentLambda(3, 0)

        @JvmField
        val secondaryText = ContentLambda(3, 1)

        @JvmField
        val loadingPlaceholder = ContentLambda(3, 2)
    }
}
