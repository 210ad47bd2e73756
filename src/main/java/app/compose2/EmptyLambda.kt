/*
 * A no-argument callback whose invoke does nothing for any zIndex; its two shared instances are
 * the actions IconRenderLambda passes to Dividers.Divider.
 */
package app.compose2

import kotlin.jvm.internal.Lambda

class EmptyLambda(
    arity: Int,
    val zIndex: Int,
) : Lambda<Unit>(arity), Function0<Unit> {

    override fun invoke() {
        when (zIndex) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val DIVIDER_ACTION = EmptyLambda(0, 0)

        @JvmField
        val ACTIVE_DIVIDER_ACTION = EmptyLambda(0, 1)
    }
}
