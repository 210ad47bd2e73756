/*
 * Implements a three-argument Compose lambda that draws the networking link signup screen (kind 0)
 * or the partner auth screen (kind 1) from a result read off the stored Mavericks state. Each kind
 * checks the result in a fixed order. A result equal to w2.X_2.b or of type w2.l gets k8.a_2
 * content, a W_2 gets the main screen from its `b` payload, and a w2.g_2 gets error content.
 * Anything else gets an empty group. The arg fields are shared slots filled per constructor, so
 * their meaning differs by kind.
 */
package app.features.linksignup

import B.Y0_2
import E.X_2
import Q.y_2
import asia.diningcity.android.R
import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState
import kotlin.jvm.internal.Lambda
import w2.W_2

class LinkSignupStateLambda : Lambda<Any?>, q9.f_2 {
    @JvmField
    val kind: Int

    /**
     * Cast back to NetworkingLinkSignupState in kind 0 and PartnerAuthState in kind 1.
     */
    @JvmField
    val state: MavericksState?

    @JvmField
    val argE: Any?

    @JvmField
    val argF: Any?

    @JvmField
    val argG: kotlin.jvm.internal.i_2?

    @JvmField
    val argH: Any?

    @JvmField
    val flags: Int

    @JvmField
    val argI: Any?

    constructor(
        state: NetworkingLinkSignupState?,
        scrollState: Y0_2?,
        callback: ContentCallback?,
        clickAction: A6.j_2?,
        dismissAction: B6.h_2?,
        flags: Int,
        errorAction: B6.g_2?
    ) : super(3) {
        // Kind 0 puts the scroll state in argE and the error action in argI.
        kind = 0
        this.state = state
        argE = scrollState
        argF = callback
        argG = clickAction
        argH = dismissAction
        this.flags = flags
        argI = errorAction
    }

    constructor(
        state: PartnerAuthState?,
        primaryAction: A6.j_2?,
        secondaryAction: A6.j_2?,
        errorAction: B6.g_2?,
        flags: Int,
        extraAction: A6.j_2?,
        callback: ContentCallback?
    ) : super(3) {
        // Kind 1 puts the callback last, in argI.
        kind = 1
        this.state = state
        argE = primaryAction
        argF = secondaryAction
        argG = errorAction
        this.flags = flags
        argH = extraAction
        argI = callback
    }

    /**
     * p1 must be an X_2, p2 is the composer and p3 the change bits; the result is always Unit.
     */
    override fun q(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as X_2
                val composer = p2 as y_2
                val changed = (p3 as Number).toInt()
                // Skips when bits 0x51 of p3 equal 16 and composer.x() allows it: p3 = 16 can
                // skip, p3 = 17 cannot.
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.O()
                } else {
                    val signupState = state as NetworkingLinkSignupState
                    val result = signupState.c()
                    // This check runs before the W_2 and w2.g_2 checks, so those cases are reached
                    // only after it fails.
                    if (result == w2.X_2.b || result is w2.l) {
                        composer.U(-185029631)
                        k8.a_2.b(0, composer)
                        composer.q(false)
                    } else {
                        val isSuccess = result is W_2
                        if (isSuccess) {
                            composer.U(-185029578)
                            val enabled = signupState.i()
                            val payload = (result as W_2).b as SignupPayload?
                            val firstResult = signupState.b()
                            val secondResult = signupState.d()
                            val flag = signupState.e()
                            // Shifted flags feed three 3-bit masks on top of 0x9200: flags = 1
                            // gives 0x200, which all three masks drop, so the result is 0x9200.
                            val shifted = flags shl 9
                            val clickAction = argG as A6.j_2?
                            val dismissAction = argH as B6.h_2?
                            val callback = argF as ContentCallback?
                            com.stripe.android.financialconnections.features.networkinglinksignup.c_2.h(
                                argE as Y0_2?,
                                enabled, payload, secondResult, firstResult, flag, callback, clickAction, dismissAction, composer,
                                (0x380000 and shifted) or 0x9200 or (0x1c00000 and shifted) or (shifted and 0xe000000)
                            )
                            composer.q(false)
                        } else if (result is w2.g_2) {
                            composer.U(-185029068)
                            // flags = 0x80 gives (0x10 & 0x70) | 8 = 0x18.
                            k7.o_2.x(result.b, argI as B6.g_2?, composer, ((flags shr 3) and 0x70) or 8)
                            composer.q(false)
                        } else {
                            // An empty group is still opened and closed so each result type keeps
                            // its own group key.
                            composer.U(-185028918)
                            composer.q(false)
                        }
                    }
                }
            }
            else -> {
                p1 as X_2
                val composer = p2 as y_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.x()) {
                    composer.O()
                } else {
                    val authState = state as PartnerAuthState
                    val result = authState.f()
                    // Kind 1 uses the same first check, but shows two string resources through
                    // k8.a_2.c.
                    if (result == w2.X_2.b || result is w2.l) {
                        composer.U(-774905241)
                        k8.a_2.c(null, k7.i_2.h(R.string.link_signup_state_lambda_2, composer), k7.i_2.h(R.string.link_signup_state_lambda, composer), composer, 0)
                        composer.q(false)
                    } else {
                        val isFailure = result is w2.g_2
                        val primaryAction = argE as A6.j_2?
                        if (isFailure) {
                            composer.U(-774905011)
                            val error = (result as w2.g_2).b
                            // Bits from flags shr 3 are masked into three groups plus 8; flags = 0
                            // gives 8.
                            val shifted = flags shr 3
                            com.stripe.android.financialconnections.features.partnerauth.b.a(
                                error, primaryAction, argF as A6.j_2?,
                                argG as B6.g_2?, composer,
                                (shifted and 0x70) or 8 or (shifted and 0x380) or (shifted and 0x1c00)
                            )
                            composer.q(false)
                        } else if (result is W_2) {
                            composer.U(-774904731)
                            // Success also reads authState.c() alongside the W_2 payload.
                            val authResult = authState.c()
                            val payload = result.b as F6.m_2?
                            val callback = argI as ContentCallback?
                            com.stripe.android.financialconnections.features.partnerauth.b.f(
                                authResult, payload,
                                argH as A6.j_2?, primaryAction, callback, composer,
                                ((flags shr 9) and 0x380) or 0x48 or ((flags shl 3) and 0x1c00) or ((flags shr 6) and 0xe000)
                            )
                            composer.q(false)
                        } else {
                            composer.U(-774904418)
                            composer.q(false)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
