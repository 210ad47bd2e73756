/*
 * Two shared zero-argument callbacks whose bodies return at once for every variant, used where a
 * confirm or dismiss action is required.
 */
package ui.dordevik

import kotlin.jvm.internal.Lambda

internal class EmptyContentLambda(arity: Int, private val variant: Int) : Lambda<Unit>(arity), () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> return
            else -> return
        }
    }

    companion object {
        @JvmField
        val onConfirm = EmptyContentLambda(0, 0)

        @JvmField
        val onDismiss = EmptyContentLambda(0, 1)
    }
}
