package app.view.util

import android.view.View
import android.view.ViewGroup
import app.sequence.MultiSequence
import kotlin.sequences.SequenceScope

/**
 * Suspending sequence block that yields the given view and then, when it is a [ViewGroup],
 * every view produced by a [ViewTreeIterator] over it.
 *
 * @param view The view to start from.
 */
suspend fun SequenceScope<View>.viewChildren(view: View) {
    // The start view is always yielded first, even when it has no children.
    yield(view)
    if (view is ViewGroup) {
        // A plain view yields only itself.
        yieldAll(ViewTreeIterator(MultiSequence(9, view)))
    }
}
