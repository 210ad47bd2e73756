/*
 * Pushes the current magnifier state to the platform magnifier each time it is invoked, or
 * dismisses the magnifier while visible is false. When visible, the magnifier gets the source
 * centre, the magnifier centre offset by the anchor position, and the zoom from state. It then
 * packs the magnifier's pixel width and height and compares them with previousSize, which is kept
 * across invocations; only on a change is the new size stored and passed, converted to Dp with
 * density, to the optional onSizeChanged callback.
 */
package app.compose

import android.widget.Magnifier
import app.foundation.Clickables
import app.geometry.Offset
import app.internal.MutableState
import app.runtime.State
import app.unit.Density
import app.unit.DpSize
import app.unit.IntSizes
import kotlin.jvm.internal.Ref

/** Updates or dismisses the platform magnifier and reports size changes. */
class MagnifierUpdateAction(
    val platformMagnifier: PlatformMagnifier,
    val density: Density,
    val visible: State<*>,
    val sourceCenter: State<*>,
    val magnifierCenter: MutableState<*>,
    val anchorPositionInRoot: MutableState<*>,
    val zoom: MutableState<*>,
    val previousSize: Ref.LongRef,
    val onSizeChanged: MutableState<*>
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val isVisible = visible.value as Boolean
        val platformMagnifier = this.platformMagnifier
        val magnifier: Magnifier = platformMagnifier.magnifier
        if (isVisible) {
            val source = (sourceCenter.value as Offset).value
            val centerProvider = magnifierCenter.value as (Any?) -> Any?
            val density = this.density
            val center = (centerProvider.invoke(density) as Offset).value
            // An unspecified centre from the provider is passed on as Offset.unspecified instead
            // of being added to the anchor position.
            platformMagnifier.update(
                source,
                if (Clickables.isSpecified(center)) Offset.plus((anchorPositionInRoot.value as Offset).value, center) else Offset.unspecified,
                (zoom.value as Number).toFloat()
            )
            val size = com.bumptech.glide.f_2.e(magnifier.width, magnifier.height)
            val previousSize = this.previousSize
            if (!IntSizes.areEqual(size, previousSize.element)) {
                previousSize.element = size
                val sizeCallback = onSizeChanged.value as ((Any?) -> Any?)?
                if (sizeCallback != null) {
                    val dpSize = density.toDpSize(com.bumptech.glide.f_2.e0(size))
                    sizeCallback.invoke(DpSize(dpSize))
                }
            }
        } else {
            magnifier.dismiss()
        }
        return Unit
    }
}
