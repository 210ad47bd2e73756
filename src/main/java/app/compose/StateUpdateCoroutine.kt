package app.compose

import interaction.FocusGained
import interaction.FocusLost
import interaction.InteractionEmitter
import kotlinx.coroutines.CoroutineScope
import relocation.ViewRequester
import runtime.MutableValueState

/**
 * Ends the previous focus interaction if there is one, starts a new one,
 * stores it in [focusedInteraction] and then brings the view into view.
 */
class StateUpdateCoroutine(
    private val focusedInteraction: MutableValueState,
    private val interactionSource: InteractionEmitter?,
    private val viewRequester: ViewRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = focusedInteraction.getValue() as FocusGained?
        if (value != null) {
            // A stored FocusGained is first ended with a matching FocusLost, so the emitted focus
            // events stay paired.
            val lost = FocusLost(value)
            if (interactionSource != null) {
                interactionSource.emit(lost)
            }
            focusedInteraction.setValue(null)
        }
        val gained = FocusGained()
        if (interactionSource != null) {
            interactionSource.emit(gained)
        }
        focusedInteraction.setValue(gained)
        // This runs after the new interaction is stored, so the focus state is already current
        // while bringIntoView suspends.
        viewRequester.bringIntoView(null)
    }
}
