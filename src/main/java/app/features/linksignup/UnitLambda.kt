/*
 * Implements a lambda that does nothing and always returns Unit; INSTANCE is one shared arity-0
 * copy.
 */
package app.features.linksignup

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = UnitLambda(0)
    }
}
