/*
 * Connects a tap-and-press detector to this pointer scope. Each press runs pageFlowSuspend, which
 * launches the press start and end updates in [scope] and keeps the current PressStart in
 * [matchFlags].
 */
package app.support

import app.foundation.TapHandler
import app.geometry.Position
import app.gestures.PressScope
import app.gestures.TapPressDetector
import app.interaction.InteractionEmitter
import app.interaction.PressStart
import app.pointer.PointerScope
import app.runtime.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Detects taps and presses on this pointer input, reporting presses to [interactionSource]. */
internal suspend fun PointerScope.pageCollectSuspend(
    scope: CoroutineScope,
    matchFlags: MutableValue<PressStart?>,
    interactionSource: InteractionEmitter?,
    onTapState: MutableValue<*>,
) {
    // The press callback passes the press position on, together with the shared holder and
    // emitter.
    val onPress: suspend PressScope.(Position) -> Unit = { position ->
        pageFlowSuspend(position, scope, matchFlags, interactionSource)
    }
    // Taps go to a handler built around onTapState.
    val onTap = TapHandler(onTapState, 2)
    val pressScope = PressScope(this)
    // coroutineScope suspends until the detector block and any children it starts have finished.
    coroutineScope(TapPressDetector(this, onPress, onTap, pressScope, null))
}
