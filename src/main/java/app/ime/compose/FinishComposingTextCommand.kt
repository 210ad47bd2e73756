/*
 * Clears the buffer's composition range by setting both ends to -1. Every instance is equal and
 * shares one hash, since the command carries no state.
 */
package app.ime.compose

/**
 * An edit operation to finish the current composing text.
 */
class FinishComposingTextCommand : EditCommand {
    override fun applyTo(buffer: EditingBuffer) {
        buffer.run {
            compositionStart = -1
            compositionEnd = -1
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode() = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String {
        return "FinishComposingTextCommand()"
    }
}
