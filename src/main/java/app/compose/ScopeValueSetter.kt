package app.compose

import app.input.InputLocals
import app.modifier.ModifierLocalConsumer
import app.modifier.ModifierLocalReadScope
import app.internal.MutableState

/** Copies the current modifier-local value into [state] whenever the locals change. */
class ScopeValueSetter(val state: MutableState<Any?>) : ModifierLocalConsumer {
    /**
     * Runs on every modifier-local change and writes whatever value is read. Readers of the state
     * then recompose with the new value.
     */
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val value = scope.read(InputLocals.current)
        state.value = value
    }
}
