/*
 * Looks up, once when the class is initialised, the public Throwable method addSuppressed with a
 * single Throwable parameter and exposes it as a static field, or null when no such method exists.
 */
package app.internal2

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        @JvmField
        val addSuppressedMethod: Method? = let(lambda@ {
            var i: Int = 0
            var add: Method? = null
            val methods = Throwable::class.java.methods

            i = 0
            while (i < methods.size) {
                val method = methods[i]
                // The name alone is not enough: only an overload with exactly one Throwable
                // parameter is accepted.
                if (method.name == "addSuppressed") {
                    val types = method.parameterTypes
                    val parameterTypes = if (types.size == 1) types[0] else null

                    if (parameterTypes === Throwable::class.java) {
                        add = method
                        break
                    }
                }
                ++i
            }

            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }

            add
        })
    }
}
