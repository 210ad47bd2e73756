/*
 * Runs a deferred action on a captured target and boolean, with kind choosing the cast; kinds 1
 * and 2 do nothing unless the boolean is false.
 */
package dordevik.ui

import Q.c0_2
import app.core.d_2

internal class ToggleAction(private val kind: Int, private val target: Any?, private val value: Boolean) : Function0<Any?> {
    constructor(target: d_2, value: Boolean) : this(3, target, value)
    constructor(target: Function1<Boolean, Unit>, value: Boolean) : this(0, target, value)

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 passes the negation, so a stored true calls the target with false.
            0 -> (target as Function1<Boolean, Unit>).invoke(!value)
            1 -> {if (!value) (target as c0_2<Boolean>).value = true}
            2 -> {if (!value) (target as Function0<Unit>).invoke()}
            else -> (target as d_2).c(value)
        }
        return Unit
    }
}
