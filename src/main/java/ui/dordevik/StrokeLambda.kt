/*
 * Restarts SliderWithValue with the captured value and content, ignoring the incoming changed
 * value and passing the captured one with its lowest bit set.
 */
package ui.dordevik

import app.internal.ComposeInternals
import app.internal.Composer
import app.internal2.PaymentHelpers
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent

internal class StrokeLambda(
    private val value: Float,
    private val content: ComposableContent,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val flags = ComposeInternals.updateChangedFlags(changed or 1)
        PaymentHelpers.SliderWithValue(value, content, composer, flags)
        return Unit
    }
}
