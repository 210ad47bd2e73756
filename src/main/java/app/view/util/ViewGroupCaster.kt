package app.view.util

import android.view.View
import android.view.ViewGroup
import app.sequence.MultiSequence

/**
 * Function1 that wraps a view in a [MultiSequence] when it is a [ViewGroup], and returns null otherwise.
 */
public object ViewGroupCaster : Function1<View, MultiSequence?> {
    /**
     * Non-group views give null, so callers can tell leaves from containers without a cast.
     */
    override fun invoke(view: View): MultiSequence? = (view as? ViewGroup)?.let { MultiSequence(9, it) }
}
