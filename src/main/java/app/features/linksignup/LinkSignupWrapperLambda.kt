/*
 * Recomposes c_2.h with ten stored arguments in the same order it takes them. It passes `flags or
 * 1` through z_2.R as the last argument; p2 must be a Number though its value is unused.
 */
package app.features.linksignup

import B.Y0_2
import Q.y_2
import Q.z_2
import kotlin.jvm.internal.Lambda

class LinkSignupWrapperLambda(
    @JvmField val scope: Y0_2?,
    @JvmField val enabled: Boolean,
    @JvmField val screenKey: SignupPayload?,
    @JvmField val before: w2.b?,
    @JvmField val after: w2.b?,
    @JvmField val isLoading: Boolean,
    @JvmField val holder: ContentCallback?,
    @JvmField val onAction: A6.j_2?,
    @JvmField val handler: B6.h_2?,
    @JvmField val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as y_2?
        (p2 as Number).toInt()
        val updatedFlags = z_2.R(flags or 1)
        com.stripe.android.financialconnections.features.networkinglinksignup.c_2.h(
            scope, enabled, screenKey, before, after, isLoading, holder, onAction, handler, composer, updatedFlags
        )
        return Unit
    }
}
