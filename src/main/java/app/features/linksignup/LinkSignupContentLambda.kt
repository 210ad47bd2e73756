/*
 * Implements a two-kind Compose lambda built from one content object and two switches. Kind 0 lays
 * out a full-width box that hosts r1_2.d content and, when showProgress is set, a thin indicator
 * below it. Kind 1 recomposes c_2.a with the same fields. The two constructors take the same
 * arguments, and only the position of the Int selects the kind.
 */
package app.features.linksignup

import E.e0_2
import N.n1_2
import Q.y_2
import Q.z_2
import androidx.compose.ui.platform.E0_2
import androidx.compose.ui.platform.W_2
import kotlin.jvm.internal.Lambda
import app.forms.X0_2
import app.forms.r1_2
import app.ui.coordinates.B_2

class LinkSignupContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val content: X0_2?

    @JvmField
    val compact: Boolean

    @JvmField
    val flags: Int

    @JvmField
    val showProgress: Boolean

    /**
     * Boolean, Int, Boolean order gives kind 0.
     */
    constructor(content: X0_2?, compact: Boolean, flags: Int, showProgress: Boolean) : super(2) {
        kind = 0
        this.content = content
        this.compact = compact
        this.flags = flags
        this.showProgress = showProgress
    }

    /**
     * Boolean, Boolean, Int order gives kind 1.
     */
    constructor(content: X0_2?, compact: Boolean, showProgress: Boolean, flags: Int) : super(2) {
        kind = 1
        this.content = content
        this.compact = compact
        this.showProgress = showProgress
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as y_2
                // Skips work when the masked change bits equal 2 and the composer allows skipping.
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.x()) {
                    composer.O()
                } else {
                    val modifier = b0.i_2.a
                    val fillWidth = e0_2.e(modifier, 1.0f)
                    val noPadding = 0f
                    val padded = android.support.v4.media.a_2.T(fillWidth, noPadding)
                    val alignment = b0.a_2.f
                    composer.U(733328855)
                    val measurePolicy: B_2 = E.q_2.c(alignment, false, composer)
                    composer.U(-1323940314)
                    val density = composer.k(W_2.e) as N0.b?
                    val layoutDirection = composer.k(W_2.k_2) as N0.j_2?
                    val viewConfiguration = composer.k(W_2.p) as E0_2?
                    val nodeFactory = v0.j_2.b
                    val skippableContent = k7.f_2.g(padded)
                    composer.X()
                    // composer.L selects creating a new layout node from the factory; otherwise
                    // the existing node is reused.
                    if (composer.L) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    composer.x = false
                    // Measure policy, density and layout direction are written into the node each
                    // pass so changes to them reach the layout.
                    z_2.O(composer, measurePolicy, v0.j_2.e)
                    z_2.O(composer, density, v0.j_2.d)
                    z_2.O(composer, layoutDirection, v0.j_2.f)
                    y1.a_2.h(0, skippableContent, y1.a_2.d(composer, viewConfiguration, v0.j_2.g, composer), composer, 2058660585)
                    // Compact mode selects style 6, otherwise 7.
                    val style = if (compact) 6 else 7
                    // Moves bits 1–3 of flags to bits 7–9 and adds 8: flags = 2 gives 0x80 | 8 =
                    // 136.
                    val contentFlags = (flags shl 6 and 0x380) or 8
                    r1_2.d(content, style, true, null, null, null, composer, contentFlags, 56)
                    // The indicator is 32f high with 0f, 8f, 16f, 8f padding and takes its colour
                    // from `colors.p`.
                    if (showProgress) {
                        val progressHeight = e0_2.i(modifier, 32f)
                        val vertical = 8f
                        val progressPadding = android.support.v4.media.a_2.W(progressHeight, noPadding, vertical, 16f, vertical)
                        composer.U(-2124194779)
                        val colors = composer.k(T6.g_2.e) as T6.b
                        composer.q(false)
                        n1_2.a(progressPadding, colors.p, 2f, 0L, 0, composer, 390, 24)
                    }
                    // Closes the groups and node opened above; it must run on every non-skipped
                    // pass.
                    y1.a_2.j(composer, false, true, false, false)
                }
            }
            else -> {
                // p2 must be a Number although only `flags or 1` (through z_2.R) is passed on.
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = z_2.R(flags or 1)
                com.stripe.android.financialconnections.features.networkinglinksignup.c_2.a(content, compact, showProgress, composer, updatedFlags)
            }
        }
        return Unit
    }
}
