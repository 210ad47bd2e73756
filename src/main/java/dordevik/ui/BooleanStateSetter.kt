/*
 * Acts as a one-argument callback that pushes the captured boolean into whatever object it
 * receives, with kind choosing the cast and the call; any kind other than 0 or 1 takes the State
 * branch.
 */
package dordevik.ui

import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository.State
import model.ActionHolder
import z0.h_2
import z0.p_2
import z0.r_2

/** Applies [value] to the receiver selected by [kind]. */
internal class BooleanStateSetter(private val kind: Int, private val value: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val prop = p_2.x
                val semantics = p1 as h_2
                prop.a(semantics, r_2.a[13], value)
                return Unit
            }
            1 -> {
                // A null holder returns null rather than Unit, so kind 1 callers must accept a
                // nullable result.
                val state = p1 as ActionHolder?
                return if (state != null) ActionHolder.withValue(state, value) else null
            }
            else -> {
                val state = p1 as State
                return state.a(value)
            }
        }
    }
}
