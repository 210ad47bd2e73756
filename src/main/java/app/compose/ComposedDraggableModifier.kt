/*
 * Builds a magnifier modifier during composition. It remembers an anchor state and keeps the
 * latest source center, magnifier center, zoom and size callback in updated states. From these it
 * derives the source center in root coordinates and whether the magnifier is shown. A launched
 * effect keyed on view, density, zoom and style runs MagnifierUpdateLambda with all of them, and a
 * shared flow is passed both to that effect and to the draw callback. Each startReplaceableGroup
 * is matched by an end, and the calls must keep the same order on every composition so remembered
 * slots line up.
 */
package app.compose

import android.view.View
import geometry.Offset
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import modifiers.onPositioned
import modifiers.semanticsModifier
import app.internal.Composer
import runtime.ComposerImpl
import app.internal.MutableState
import runtime.Policies
import runtime.State
import runtime.derivedStateOf
import runtime.launchedEffect
import runtime.mutableStateOf
import runtime.rememberUpdatedState
import selection.SourceCenter
import alignment.Modifier
import unit.Density

class ComposedDraggableModifier(
    val sourceCenter: SourceCenter,
    val magnifierCenter: ((Any?) -> Unit)?,
    val zoom: Float,
    val onSizeChanged: ((Any?) -> Unit)?,
    val factory: MagnifierFactory,
    val style: MagnifierStyle
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as ComposerImpl
        (p3 as Number).toInt()
        composer.startReplaceableGroup(-454877003)
        val view = composer.consume(androidx.compose.ui.platform.H_2.f) as View
        val density = composer.consume(androidx.compose.ui.platform.W_2.e) as Density
        composer.startReplaceableGroup(-492369756)
        var anchorSlot = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty means nothing is remembered yet, so the anchor state is created on the
        // first composition and reused afterwards.
        if (anchorSlot == empty) {
            anchorSlot = mutableStateOf(Offset.Unspecified, Policies.structural)
            composer.updateRememberedValue(anchorSlot)
        }
        composer.end(false)
        val anchorPositionInRoot = anchorSlot as MutableState<Offset>
        val updatedSourceCenter = rememberUpdatedState(sourceCenter, composer)
        val updatedMagnifierCenter = rememberUpdatedState(magnifierCenter, composer)
        val zoom = this.zoom
        val updatedZoom = rememberUpdatedState(zoom, composer)
        val updatedOnSizeChanged = rememberUpdatedState(this.onSizeChanged, composer)
        composer.startReplaceableGroup(-492369756)
        var sourceSlot = composer.rememberedValue()
        if (sourceSlot == empty) {
            // Derived from the density, the updated source-center state and the anchor, so it
            // recomputes when any of them changes; the sum itself is kind 0 of
            // CombinedActionLambda.
            sourceSlot = derivedStateOf(CombinedActionLambda(density, updatedSourceCenter, anchorPositionInRoot, 0))
            composer.updateRememberedValue(sourceSlot)
        }
        composer.end(false)
        val sourceCenterInRoot = sourceSlot as State<Offset>
        composer.startReplaceableGroup(-492369756)
        var shownSlot = composer.rememberedValue()
        if (shownSlot == empty) {
            shownSlot = derivedStateOf(DerivedStateLambda(sourceCenterInRoot, 1))
            composer.updateRememberedValue(shownSlot)
        }
        composer.end(false)
        val isShown = shownSlot as State<*>
        composer.startReplaceableGroup(-492369756)
        var flowSlot = composer.rememberedValue()
        if (flowSlot == empty) {
            // replay = 1 with DROP_OLDEST keeps only the newest request, so an emit never suspends
            // and a late collector still sees one pending request.
            flowSlot = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            composer.updateRememberedValue(flowSlot)
        }
        composer.end(false)
        val requestUpdates = flowSlot as MutableSharedFlow<Unit>
        val factory = this.factory
        // Zoom is left out of the effect keys when the factory can change it in place
        val effectiveZoom = if (factory.canUpdateZoom()) 0.0f else zoom
        // The last key restarts the effect when switching to or from the default style. E.g. with
        // canUpdateZoom true, a zoom change from 2f to 3f keeps the key at 0f, and the running
        // effect reads the new zoom through updatedZoom.
        val keys = arrayOf<Any?>(view, density, effectiveZoom, this.style, this.style == MagnifierStyle.Default)
        val style = this.style
        launchedEffect(
            keys,
            MagnifierUpdateLambda(
                factory,
                style,
                view,
                density,
                this.zoom,
                requestUpdates,
                updatedOnSizeChanged,
                isShown,
                sourceCenterInRoot,
                updatedMagnifierCenter,
                anchorPositionInRoot,
                updatedZoom
            ),
            composer
        )
        composer.startReplaceableGroup(1157296644)
        val anchorChanged = composer.changed(anchorPositionInRoot)
        var positionSlot = composer.rememberedValue()
        // The callback is rebuilt only when composer.changed reports a different anchor state or
        // nothing is stored yet; the same rule applies to the semantics block below.
        if (anchorChanged || positionSlot == empty) {
            positionSlot = PositionCallbackLambda(anchorPositionInRoot, 0)
            composer.updateRememberedValue(positionSlot)
        }
        composer.end(false)
        val drawn = androidx.compose.ui.draw.a_2.a(
            onPositioned(modifier, positionSlot as (Any?) -> Unit),
            DrawCallbackLambda(1, requestUpdates)
        )
        composer.startReplaceableGroup(1157296644)
        val sourceChanged = composer.changed(sourceCenterInRoot)
        var semanticsSlot = composer.rememberedValue()
        if (sourceChanged || semanticsSlot == empty) {
            semanticsSlot = SemanticsSetupLambda(sourceCenterInRoot, 0)
            composer.updateRememberedValue(semanticsSlot)
        }
        composer.end(false)
        val result = semanticsModifier(drawn, false, semanticsSlot as (Any?) -> Unit)
        composer.end(false)
        return result
    }

}
