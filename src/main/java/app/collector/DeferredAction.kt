/*
 * Acts as a parameterless function whose branch is chosen by id. The general constructor takes id
 * explicitly, and the other two fix it at 1 for focus handling and 3 for a runner callback. Ids 0,
 * 2 and anything above 3 can only come from the general constructor, whose first, second and flag
 * values are cast back to the types each branch expects. Branch 1 returns true, and all other
 * branches return Unit.
 */
package app.collector

import app.ui.ActionRunner
import app.focus.FocusHandle
import app.input.InputCommand
import app.panel.PanelState
import app.panel.PanelValue
import app.payments.ProcessingState
import app.sheet.SheetViewModel
import app.state.SavedStateHolder
import app.text.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several parameterless callbacks sharing one class; [id] picks the one to run.
 */
internal class DeferredAction : () -> Any {
    private val id: Int
    private val flag: Boolean
    private val first: Any?
    private val second: Any?

    constructor(id: Int, first: Any?, second: Any?, flag: Boolean) {
        this.id = id
        this.flag = flag
        this.first = first
        this.second = second
    }

    constructor(editorState: EditorState, focusHandle: FocusHandle, readOnly: Boolean) {
        id = 1
        first = editorState
        second = focusHandle
        flag = readOnly
    }

    constructor(actionRunner: ActionRunner, flag: Boolean, callback: () -> Unit) {
        id = 3
        first = actionRunner
        this.flag = flag
        second = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val viewModel = first as SheetViewModel
                // Here flag is clearOnClick. onClick still runs when it is false, and the button
                // is disabled afterwards in either case.
                if (flag) {
                    viewModel.setProcessingState(ProcessingState.Cleared)
                }
                (second as () -> Unit).invoke()
                viewModel.updatePrimaryButton(PaymentMethodMapper)
                return Unit
            }
            1 -> {
                val editorState = first as EditorState
                val focusHandle = second as FocusHandle
                // Without focus it only requests focus. With focus and flag false, it asks an open
                // input session to show the keyboard, and with flag true nothing is sent.
                if (!editorState.hasFocus()) {
                    focusHandle.requestFocus()
                } else if (!flag) {
                    val session = editorState.inputSession
                    if (session != null && session.isOpen()) {
                        session.service.send(InputCommand.ShowKeyboard)
                    }
                }
                return true
            }
            2 -> {
                if (flag) {
                    val panelState = first as PanelState
                    // The close is launched in the given scope only when the drag state accepts
                    // Closed; a false flag skips the check entirely.
                    if (panelState.dragState.confirmValueChange(PanelValue.Closed)) {
                        (second as CoroutineScope).launch {
                            panelState.close()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val callback = second as () -> Unit
                (first as ActionRunner).run {
                    if (flag) {
                        callback()
                    }
                }
                return Unit
            }
            else -> {
                // Any id above 3 lands here, and the key is unregistered from the holder's
                // registry only when flag is true.
                if (flag) {
                    val holder = first as SavedStateHolder
                    val key = second as String
                    holder.registry.unregister(key)
                }
                return Unit
            }
        }
    }
}
