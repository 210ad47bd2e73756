/*
 * Ends a press that pageLoadSuspend stored in the receiver, emitting a release or cancel event
 * built from that same press and then clearing the holder.
 */
package app.support

import app.interaction.InteractionEmitter
import app.interaction.InteractionEvent
import app.interaction.PressCancel
import app.interaction.PressRelease
import app.interaction.PressStart
import app.runtime.MutableValue

/** Ends the stored press: released if [isCleared] is true, cancelled otherwise. */
internal suspend fun MutableValue<PressStart?>.pageClearSuspend(
    isCleared: Boolean,
    clearCurrent: InteractionEmitter?,
) {
    // With no stored press there is nothing to end, so nothing is emitted and the holder stays
    // null.
    val current = value ?: return
    // Both event kinds wrap the stored PressStart instance itself.
    val snapshot: InteractionEvent = if (isCleared) PressRelease(current) else PressCancel(current)
    // A null emitter only skips emission; the stored press is still cleared below.
    clearCurrent?.emit(snapshot)
    // Clearing here means a later pageLoadSuspend finds no leftover press and emits no extra
    // cancel for this one.
    value = null
}
