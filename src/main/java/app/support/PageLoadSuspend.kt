package app.support

import app.interaction.InteractionEmitter
import app.interaction.PressCancel
import app.interaction.PressStart
import app.runtime.MutableValue

/**
 * Cancels a press left over from an earlier gesture. Then emits a new press at the position
 * [pageId] and stores it.
 */
internal suspend fun MutableValue<PressStart?>.pageLoadSuspend(
    pageId: Long,
    clearCurrent: InteractionEmitter?,
) {
    val current = value
    // A press left over from an earlier gesture is cancelled before the new one starts, so
    // listeners never see two open presses.
    if (current != null) {
        val cleared = PressCancel(current)
        if (clearCurrent != null) {
            clearCurrent.emit(cleared)
        }
        value = null
    }
    val newSnapshot = PressStart(pageId)
    clearCurrent?.emit(newSnapshot)
    value = newSnapshot
}
