/*
 * Draws its captured text as a composable body inside a row scope. Both variants run the same
 * code, so the variant only tells instances apart. The scope argument is checked by cast and
 * otherwise unused.
 */
package ui.dordevik

import app.internal.ComposeInternals
import app.internal.Composer
import kotlin.jvm.internal.Lambda
import layout.RowScope
import material.Texts

internal class FinancialButtonLambda(private val text: String, private val variant: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when changed masked with 0x51 equals 16, for example 16 or 48, while the
                // composer is skipping; changed 17 sets bit 0 and always draws.
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val marker = ComposeInternals.marker
                    Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
            }
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val marker = ComposeInternals.marker
                    Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070)
                }
            }
        }
        return Unit
    }
}
