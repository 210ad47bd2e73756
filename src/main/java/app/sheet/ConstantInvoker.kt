package app.sheet

import Q.Z_2
import Q.z_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda: kind 0 returns Unit, any other kind returns a new state holding true.
 */
class ConstantInvoker(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Kind 1 builds a new state on every call. Kind 0 always returns the same Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        else -> z_2.H(java.lang.Boolean.TRUE, Z_2.e)
    }

    /**
     * Both instances have arity 0, matching Function0.
     */
    companion object {
        /** Returns Unit. */
        val ZERO = ConstantInvoker(0, 0)

        /** Returns a new state holding true. */
        val ONE = ConstantInvoker(0, 1)
    }
}
