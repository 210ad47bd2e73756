/*
 * Routes one-argument function-reference calls to a target picked by dispatchId, which is fixed at
 * construction while the arity, receiver, receiver class, name, signature and flags go to i_2. A
 * call to invoke casts the stored receiver and the argument to the types that branch expects, then
 * calls into view models, activities, a widget or text-editing objects. Several branches share
 * state with one another only through their receivers, such as the "has_launched" flag written in
 * branch 10 and cleared in branch 11. Branches 12, 13 and 14 return their own value; every other
 * branch returns the value read into unit at the start.
 */
package app.dispatch

import B0.E_2

import D7.n_2

import G7.o_2
import G7.p_2

import J6.V_2
import J6.e1_2
import J6.m_2

import J7.I_2
import J7.r_2

import L.e0_2

import W5.y_2

import android.content.Intent
import android.view.KeyCharacterMap

import androidx.lifecycle.j0_2

import asia.diningcity.android.R
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.consent.ConsentViewModel
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget

import d9.z_2

import e9.B_2

import j7.O2_2
import j7.l1_2

import kotlin.jvm.internal.i_2

import kotlinx.coroutines.flow.a0_2

import v6.t_2

import w2.L_2

import x7.q_2
import x7.s

import y7.P0_2
import y7.q0_2

/**
 * Riferimento a funzione con un argomento: dispatchId sceglie quale metodo del receiver viene invocato.
 */
class ReferenceDispatcher(arity: Int, receiver: Any?, receiverClass: Class<*>, name: String, signature: String, flags: Int, val dispatchId: Int)
    : i_2(arity, receiver, receiverClass, name, signature, flags), Function1 {
    /**
     * Each branch casts p0 and receiver without checks, so a caller must pair dispatchId with the
     * matching receiver and argument types or the call throws ClassCastException at the cast.
     */
    override fun invoke(p0: Any?): Any {
        val unit = z_2.a
        // Any id without its own branch, such as a negative id or one above 28, reaches the final
        // else and is handled the same way as ids 0, 2, 3, 5, 6, 7, 18, 20 and 26.
        when (dispatchId) {
            // tutti questi riferimenti inoltrano l'errore a FinancialConnectionsSheetNativeViewModel.h(Throwable)
            0, 2, 3, 5, 6, 7, 18, 20, 26 -> {
                (receiver as FinancialConnectionsSheetNativeViewModel).h(p0 as Throwable)
            }
            // Only the exact text "skip_login" starts L_2.a with f_2; any other clicked text is
            // passed to self.j.a with an "Unknown clicked text" prefix and a null second argument.
            1 -> {
                val self = receiver as NetworkingLinkLoginWarmupViewModel
                val click = p0 as String
                if (click == "skip_login") {
                    L_2.a(self, com.stripe.android.financialconnections.features.networkinglinkloginwarmup.f_2(self, null), j_2.d)
                } else {
                    self.j.a("Unknown clicked text " + click, null)
                }
            }
            // The event's type picks the action: d_2 passes q_2.a to provider.e, f_2 wraps its
            // payload in s, e_2 runs the block below, and any other type throws D3.b(11).
            4 -> {
                val event = p0 as X6.g_2
                val provider = receiver as n_2
                val asyncProperty = provider.g
                when (event) {
                    is X6.d_2 -> provider.e(q_2.a)
                    is X6.f_2 -> provider.e(s(event.a))
                    is X6.e_2 -> {
                        // A null from asyncProperty.c() makes requireNotNull throw
                        // IllegalArgumentException, which runCatching captures so that it takes
                        // the error branch below.
                        val result = runCatching {
                            requireNotNull(asyncProperty.c())
                        }
                        val error = result.exceptionOrNull()
                        if (error == null) {
                            val r = result.getOrThrow()
                            val mapClass = G7.n_2.Link
                            val widgetKey = event.a
                            // The new o_2 is stored in asyncProperty.d before provider.c runs, so
                            // code reached from that call already sees it.
                            val created = o_2(widgetKey, mapClass)
                            asyncProperty.d = created
                            provider.c(created, r)
                        } else {
                            val widgetKey = G7.h_2.a
                            // c() is called a second time here, so routingN is null whenever c()
                            // still returns null or its b is null.
                            val routingN = asyncProperty.c()?.b?.let { android.support.v4.media.a_2.F(it) }
                            val hasBankService = provider.d() is q0_2
                            provider.f.b(widgetKey, routingN, hasBankService)
                            // The error is wrapped in P0_2 and handed to provider.e.a only after
                            // provider.f.b has received the key, routingN and the q0_2 check.
                            val t = P0_2(error)
                            provider.e.a(t)
                        }
                    }
                    else -> throw D3.b(11)
                }
            }
            8 -> {
                val model = p0 as l1_2
                val unitResult = receiver as Q7.o_2
                val bankAccount = model.a
                // When model.a is null nothing happens; otherwise the bank account and the
                // receiver go into a Q7.i_2 passed to G_2.t.
                if (bankAccount != null) {
                    kotlinx.coroutines.G_2.t(j0_2.l(unitResult), null, null,
                        Q7.i_2(unitResult, bankAccount, null), 3)
                }
            }
            9 -> {
                val p = p0 as p_2?
                val self = receiver as Q7.o_2
                self.j(p)
            }
            // The state is first rebuilt from the current name, email, k_2, n and t values, so the
            // branches below work on a state that matches the latest field contents.
            10 -> {
                val state = p0 as J7.s
                val viewModel = receiver as I_2
                val stateFlow = viewModel.r
                val nameFlow = viewModel.g
                val emailFlow = viewModel.i
                stateFlow.l(null, (stateFlow.getValue() as J7.s).d(
                    nameFlow.a.getValue() as String,
                    emailFlow.a.getValue() as String,
                    viewModel.k_2.a.getValue() as String,
                    (viewModel.n as a0_2).getValue() as j7.c_2,
                    viewModel.t.a.getValue() as Boolean))
                when (state) {
                    is J7.o_2 -> {
                        val cfg = viewModel.a
                        val clientSecret = cfg.e
                        val savedState = viewModel.d
                        // il launcher parte una sola volta finché non arriva un risultato
                        if (savedState.b<Any?>("has_launched") != true) {
                            // The flag is set before the secrets and the launcher are checked, and
                            // only branch 11 sets it back to false.
                            savedState.d(true, "has_launched")
                            val nameValue = nameFlow.a
                            val emailValue = emailFlow.a
                            val attach = cfg.c
                            val configProvider = viewModel.c
                            // Four request kinds exist: with a client secret, attach picks c_2 and
                            // otherwise d_2; without one, secondaryId must be non-null and attach
                            // picks a_2 and otherwise b.
                            if (clientSecret != null) {
                                if (attach) {
                                    val launcher = viewModel.v
                                    if (launcher != null) {
                                        // configProvider.get() is read twice, with a taken from
                                        // the first read and b from the second.
                                        val config = configProvider.get() as y_2
                                        val sameConfig = configProvider.get() as y_2
                                        val billing = o7.a_2(nameValue.getValue() as String, emailValue.getValue() as String)
                                        val request = r7.c_2(config.a, sameConfig.b, clientSecret, billing, true)
                                        @Suppress("UNCHECKED_CAST")
                                        (launcher.b as androidx.activity.result.e_2<Any?>).a(request, null)
                                    }
                                } else {
                                    val launcher = viewModel.v
                                    if (launcher != null) {
                                        val config = configProvider.get() as y_2
                                        val sameConfig = configProvider.get() as y_2
                                        val billing = o7.a_2(nameValue.getValue() as String, emailValue.getValue() as String)
                                        val request = r7.d_2(config.a, sameConfig.b, clientSecret, billing, true)
                                        @Suppress("UNCHECKED_CAST")
                                        (launcher.b as androidx.activity.result.e_2<Any?>).a(request, null)
                                    }
                                }
                            } else {
                                val secondaryId = cfg.d
                                if (secondaryId != null) {
                                    if (attach) {
                                        val launcher = viewModel.v
                                        if (launcher != null) {
                                            val config = configProvider.get() as y_2
                                            val sameConfig = configProvider.get() as y_2
                                            val billing = o7.a_2(nameValue.getValue() as String, emailValue.getValue() as String)
                                            val amountInfo = cfg.a.e
                                            // Amount and currency are both null when cfg.a.e is
                                            // null; otherwise a is narrowed with toInt, so for
                                            // example 1999 stays 1999.
                                            val amount = if (amountInfo != null) amountInfo.a.toInt() else null
                                            val currency = if (amountInfo != null) amountInfo.b else null
                                            val request = r7.a_2(config.a, sameConfig.b, billing, secondaryId, null, cfg.f, amount, currency)
                                            @Suppress("UNCHECKED_CAST")
                                            (launcher.b as androidx.activity.result.e_2<Any?>).a(request, null)
                                        }
                                    } else {
                                        val launcher = viewModel.v
                                        if (launcher != null) {
                                            val config = configProvider.get() as y_2
                                            val sameConfig = configProvider.get() as y_2
                                            val billing = o7.a_2(nameValue.getValue() as String, emailValue.getValue() as String)
                                            val request = r7.b(config.a, sameConfig.b, billing, secondaryId, null, cfg.f)
                                            @Suppress("UNCHECKED_CAST")
                                            (launcher.b as androidx.activity.result.e_2<Any?>).a(request, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is J7.p_2 -> viewModel.f(state.h, state.g, state.f.d, state.f.l)
                    is r_2 -> viewModel.f(state.h, state.g, state.f.c, state.f.b)
                    is J7.q_2 -> {
                        // A q_2 state calls f only when its f field is non-null, and passes its
                        // fields in a different order than the p_2 and r_2 cases.
                        val pending = state.f
                        if (pending != null) viewModel.f(state.g, pending,
                            state.h, state.i)
                    }
                    else -> {}
                }
            }
            // Clearing "has_launched" first lets branch 10 start a new launch once any result has
            // arrived, including a failure.
            11 -> {
                val result = p0 as r7.l
                val launcher = receiver as I_2
                launcher.d.d(false, "has_launched")
                val errorMessage = R.string.error_message
                when (result) {
                    is r7.j_2 -> {
                        // Only a j_2 result whose intent field f is an m_2 or a V_2 rewrites the
                        // state; a null f shows the error message, and other types do nothing.
                        val failed = result.a
                        val intent = failed.b
                        val paymentMethod = intent.f
                        val stateFlow = launcher.r
                        when (paymentMethod) {
                            // aggiornamento dello stato con compare-and-set ripetuto
                            is m_2 -> while (true) {
                                // A compare-and-set loop: the state is rebuilt from the current
                                // fields and stored only if the flow still holds expected,
                                // otherwise it reads again and retries.
                                val expected = stateFlow.getValue()
                                val updated = r_2(launcher.g.a.getValue() as String,
                                    launcher.i.a.getValue() as String,
                                    launcher.k_2.a.getValue() as String,
                                    (launcher.n as a0_2).getValue() as j7.c_2,
                                    paymentMethod,
                                    intent.b,
                                    failed.a?.getId(),
                                    launcher.c(),
                                    launcher.b(),
                                    launcher.t.a.getValue() as Boolean)
                                if (stateFlow.j(expected, updated)) break
                            }
                            is V_2 -> while (true) {
                                val expected = stateFlow.getValue()
                                val updated = J7.p_2(launcher.g.a.getValue() as String,
                                    launcher.i.a.getValue() as String,
                                    launcher.k_2.a.getValue() as String,
                                    (launcher.n as a0_2).getValue() as j7.c_2,
                                    paymentMethod,
                                    intent.b,
                                    failed.a?.getId(),
                                    launcher.c(),
                                    launcher.b(),
                                    launcher.t.a.getValue() as Boolean)
                                if (stateFlow.j(expected, updated)) break
                            }
                            // k shows the error string, while i_2 calls e with null.
                            null -> launcher.e(errorMessage)
                            else -> {}
                        }
                    }
                    is r7.k -> launcher.e(errorMessage)
                    is r7.i_2 -> launcher.e(null)
                    else -> {}
                }
            }
            // Key handling returns true only when the key press was consumed, either as typed text
            // or as a key command.
            12 -> {
                val ke = (p0 as o0.b).a
                val pad = receiver as L.q0_2
                var charSeq: H0.c_2? = null
                // Only action 0 (KeyEvent.ACTION_DOWN) with a non-zero Unicode character can
                // produce text; other events go straight to the command path.
                if (ke.getAction() == 0 && ke.getUnicodeChar() != 0) {
                    val deadKeys = pad.i
                    val unicodeChar = ke.getUnicodeChar()
                    var codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // tasto morto: l'accento resta in attesa del carattere successivo
                        deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key yields no text on this press; its accent is kept in
                        // deadKeys.a for the next key.
                        codePoint = null
                    } else {
                        val pendingAccent = deadKeys.a
                        if (pendingAccent != null) {
                            deadKeys.a = null
                            // The stored accent is used once and cleared; getDeadChar returns 0
                            // when accent and key cannot combine, in which case the plain
                            // character is typed and the accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        charSeq = H0.c_2(text, 1)
                    }
                }
                val controller = pad.f
                val variable = pad.d
                var handled = false
                // Text is applied only when pad.d is true; if it is false the method returns false
                // and the command path is skipped.
                if (charSeq != null) {
                    if (variable) {
                        pad.a(com.bumptech.glide.f_2.Q(charSeq))
                        controller.a = null
                        handled = true
                    }
                } else if (k7.k.g(B_2.L(ke), 2)) {
                    val keyCommand = pad.j.m(ke)
                    // Commands that edit text run only when pad.d is true; commands that leave the
                    // text unchanged run in either case.
                    if (keyCommand != null && (!keyCommand.getEditsText() || variable)) {
                        // consumed starts as true and is passed into B.s, so the returned result
                        // is whatever the action leaves in it.
                        val consumed = kotlin.jvm.internal.r_2()
                        consumed.a = true
                        val action = B.s(keyCommand, pad, consumed, 15)
                        val layout = pad.a.c()
                        val value = pad.c
                        val mapping = pad.g
                        val selection = M.v_2(value, mapping, layout, controller)
                        val text = selection.g
                        action.invoke(selection)
                        // pad.k_2 gets a new value only if the selection or the text differs from
                        // value.
                        if (!B0.F_2.a(selection.f, value.b) || text != value.a) {
                            pad.k_2.invoke(H0.D_2.a(value, text, selection.f, 4))
                        }
                        val undoState = pad.h
                        if (undoState != null) {
                            undoState.f = true
                        }
                        handled = consumed.a
                    }
                }
                return handled
            }
            // The loop looks back from pos for the nearest newline and sets start just after it;
            // for "ab\ncd" with pos 4, index 3 finds text[2] == '\n' and start is 3, while pos 0
            // or 1 skips the loop and keeps start 0.
            13 -> {
                val pos = (p0 as Number).toInt()
                val text = receiver as CharSequence
                var start = 0
                // inizio del paragrafo che precede pos
                for (index in pos - 1 downTo 1) {
                    if (text[index - 1] == '\n') {
                        start = index
                        break
                    }
                }
                // The end comes from e0_2.T at pos, and the pair start, end is packed by s9.a_2.O
                // into a B0.F_2.
                val end = e0_2.T(text, pos)
                return B0.F_2(s9.a_2.O(start, end))
            }
            // The receiver's n result for pos is wrapped directly in B0.F_2.
            14 -> {
                val pos = (p0 as Number).toInt()
                val t = receiver as E_2
                return B0.F_2(t.n(pos))
            }
            15 -> {
                val value = p0 as String
                val self = receiver as Q7.o_2
                // The flag is true when s_2 holds null or its m() returns null, and is passed with
                // the text into B7.d_2.
                val paymentMethodCode = (self.s_2.getValue() as O2_2?)?.m() == null
                val serverParams = self.c
                serverParams.a(B7.d_2(value, paymentMethodCode))
            }
            // The current i state is copied with the new location through f, and the result
            // replaces the value of d.
            16 -> {
                val loc = p0 as String
                val self = receiver as p8.e0_2
                self.d.l(null, (self.i.getValue() as p8.q0_2).f(loc))
            }
            17 -> {
                val result = p0 as e1_2
                val self = receiver as AccountPickerViewModel
                // The result is wrapped by P0.b with the constant 27 before going to e.
                self.e(P0.b(self, 27, result))
            }
            19 -> {
                val result = p0 as m6.k
                val self = receiver as s7.k
                // "key_has_launched" is cleared before the result is handled, so a new launch is
                // allowed even while handling is still running.
                self.f.d(false, "key_has_launched")
                kotlinx.coroutines.G_2.t(j0_2.l(self), null, null,
                    s7.j_2(result, self, null), 3)
            }
            21 -> {
                val id = p0 as String
                val self = receiver as ConsentViewModel
                kotlinx.coroutines.G_2.t(self.b_3, null, null,
                    t_2(self, id, null), 3)
            }
            22 -> {
                val id = p0 as String
                val self = receiver as InstitutionPickerViewModel
                val job = L_2.a(self, w6.v_2(id, self, null), w6.a_2.g)
                // The job from L_2.a is handed to self.n.r.
                self.n.r(job)
            }
            23 -> {
                (receiver as PaymentAuthWebViewActivity).startActivity(p0 as Intent?)
            }
            24 -> {
                val e = p0 as Throwable?
                val self = receiver as PaymentAuthWebViewActivity
                // A non-null error records Auth3ds1ChallengeError and sets result code -1
                // (Activity.RESULT_OK) with extras built from the error; a null error only records
                // Auth3ds1ChallengeComplete and sets no result.
                if (e != null) {
                    val tracker = self.h()
                    val p = PaymentAnalyticsEvent.Auth3ds1ChallengeError
                    tracker.b.a(m7.f_2.c(tracker.c, p, null, null, null, 30))
                    val current = self.h().b()
                    c6.c_2.e
                    val updated = n7.b.a(current, 2, Y9.l.o(e), true, 113)
                    self.setResult(-1, Intent().putExtras(updated.b()))
                } else {
                    val tracker = self.h()
                    val p = PaymentAnalyticsEvent.Auth3ds1ChallengeComplete
                    tracker.b.a(m7.f_2.c(tracker.c, p, null, null, null, 30))
                }
                // The activity finishes in both cases, after the event is recorded.
                self.finish()
            }
            25 -> {
                val config = p0 as e6.c_2
                val widget = receiver as ShippingInfoWidget
                ShippingInfoWidget.t
                widget.c(config)
            }
            27 -> {
                val result = p0 as e1_2
                val self = receiver as LinkAccountPickerViewModel
                // s6.s receives the result with the constant 3, and the value it returns is passed
                // to d.
                self.d(s6.s(result, 3))
            }
            28 -> {
                val data = p0 as x7.t_2
                PaymentLauncherConfirmationActivity.e
                (receiver as PaymentLauncherConfirmationActivity).e(data)
            }
            else -> {
                (receiver as FinancialConnectionsSheetNativeViewModel).h(p0 as Throwable)
            }
        }
        // Branches 12, 13 and 14 return earlier, so only the other branches reach this return.
        return unit
    }
}
