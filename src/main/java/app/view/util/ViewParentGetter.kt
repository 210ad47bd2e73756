package app.view.util

import android.view.ViewParent

/**
 * Function1 that returns the parent of a [ViewParent].
 */
public object ViewParentGetter : Function1<ViewParent, ViewParent?> {
    /**
     * Gives null at the top of the hierarchy, where there is no parent.
     */
    override fun invoke(v: ViewParent): ViewParent? = v.parent
}
