/*
 * Implements one two-argument Compose lambda whose `kind` picks which composable invoke calls; six
 * generic fields carry that composable's arguments. Kinds 0, 1, 2, 3, 5 and any other value
 * re-call a composable with the stored fields and `flags or 1`. Kinds 0–2 additionally pass those
 * flags through z_2.R. Kind 4 is the body of one keyed item in a transition: it keeps a content
 * transform, an exit value and a target modifier in composer slots, then calls z.l.c. The
 * constructors fill the fields in different orders, so a field's meaning depends on the kind and
 * each branch casts it back.
 */
package app.features.linksignup

import A.u0_2
import B.a0_2
import F.G_2
import N.a1_2
import Q.Z_2
import Q.f0_2
import Q.y_2
import Q.z_2
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState
import kotlin.jvm.internal.Lambda

class LinkSignupComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; the first two constructors fix 4 and 5, the last takes it from
     * the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Always the first argument of the target composable (a transition or screen state).
     */
    @JvmField
    val owner: Any?

    @JvmField
    val key: Any?

    @JvmField
    val flags: Int

    /**
     * `first`, `second`, `third` and `last` are untyped slots whose meaning changes per kind; for
     * instance `first` is the transition spec in kind 4 but a modifier in kind 5.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val last: Any?

    constructor(
        transition: u0_2?,
        targetKey: Any?,
        flags: Int,
        transitionSpec: Function1<Any?, Any?>?,
        transitionScope: z.g_2?,
        content: X.a_2?,
        stateList: Z.r_2?
    ) : super(2) {
        // Kind 4 stores the spec in `first`, the scope in `second`, content in `third` and the
        // state list in `last`, matching the casts in the kind 4 branch.
        kind = 4
        owner = transition
        key = targetKey
        this.flags = flags
        first = transitionSpec
        second = transitionScope
        third = content
        last = stateList
    }

    constructor(
        transition: u0_2?,
        transitionSpec: Function1<Any?, Any?>?,
        modifier: b0.l?,
        enter: z.s?,
        exit: z.t_2?,
        content: X.a_2?,
        flags: Int
    ) : super(2) {
        // Kind 5 keeps the transition spec in `key`, which its branch casts back to a function.
        kind = 5
        owner = transition
        key = transitionSpec as Lambda<*>?
        first = modifier
        second = enter
        third = exit
        last = content
        this.flags = flags
    }

    /**
     * General form: the caller picks the kind and must place each argument in the slot that kind's
     * branch casts.
     */
    constructor(
        owner: Any?,
        key: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        last: d9.c_2?,
        flags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.owner = owner
        this.key = key
        this.first = first
        this.second = second
        this.third = third
        this.last = last
        this.flags = flags
    }

    /**
     * p1 is the composer and p2 an int of change bits; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p2 is cast to Number even though its value is unused, so a non-number argument
            // throws here.
            0 -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                // `or 1` sets the lowest bit of the stored flags before they are passed on through
                // z_2.R.
                val updatedFlags = z_2.R(flags or 1)
                val clickAction = third as A6.j_2?
                val dismissAction = last as B6.h_2?
                val content = key as com.stripe.android.financialconnections.features.networkinglinksignup.b?
                val errorAction = first as B6.g_2?
                val callback = second as ContentCallback?
                com.stripe.android.financialconnections.features.networkinglinksignup.c_2.b(
                    owner as NetworkingLinkSignupState?,
                    content, errorAction, callback, clickAction, dismissAction, composer, updatedFlags
                )
            }
            // Same recomposition shape as kind 0 for k7.o_2.b, with `owner` and `key` both cast to
            // w2.b.
            1 -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = z_2.R(flags or 1)
                val details = third as t6.b?
                val errorAction = last as B6.g_2?
                val primaryAction = first as A6.j_2?
                val secondaryAction = second as A6.j_2?
                k7.o_2.b(owner as w2.b?, key as w2.b?, primaryAction, secondaryAction, details, errorAction, composer, updatedFlags)
            }
            // Recomposes the consent screen with `key` as the sheet state and `first` as the
            // action.
            2 -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = z_2.R(flags or 1)
                val details = third as F6.i_2?
                val handler = last as v6.k?
                val sheetState = key as a1_2?
                val action = first as v6.i_2?
                val errorAction = second as B6.g_2?
                com.stripe.android.financialconnections.features.consent.f_2.a(
                    owner as ConsentState?, sheetState, action, errorAction, details,
                    handler, composer, updatedFlags
                )
            }
            // Unlike kinds 0–2, the flags are passed with only the low bit added and no z_2.R
            // step.
            3 -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = flags or 1
                val content = last as X.a_2?
                val transition = owner as u0_2?
                val transitionSpec = first as Function1<Any?, Any?>?
                val alignment = second as b0.d_2?
                z.l.a(transition, key as b0.l?, transitionSpec, alignment, third as Function1<Any?, Any?>?, content, composer, updatedFlags)
            }
            4 -> {
                val composer = p1 as y_2
                // Skips when the masked bits equal 2 and composer.x() allows it: p2 = 2 gives 2 &
                // 0xB = 2, while p2 = 3 gives 3 and the body runs.
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.x()) {
                    composer.O()
                } else {
                    // Every U(key) opened in this branch is closed by a matching q(false) before
                    // the next group starts.
                    composer.U(-492369756)
                    var transformSlot = composer.z()
                    val empty: Z_2 = Q.k.a
                    val transitionScope = second as z.g_2?
                    val transitionSpec = first as Function1<Any?, Any?>
                    // The empty sentinel means this slot has never been written, so the transform
                    // is computed once and stored with g0; later passes reuse it.
                    if (transformSlot === empty) {
                        transformSlot = transitionSpec.invoke(transitionScope) as z.m_2?
                        composer.g0(transformSlot)
                    }
                    composer.q(false)
                    val contentTransform = transformSlot as z.m_2
                    val transition = owner as u0_2
                    val current = transition.c().c()
                    val targetKey = key
                    // Recomputed on every pass; composer.e reports when it flips, which forces the
                    // exit slot below to be rebuilt.
                    val isCurrent: Any = current == targetKey
                    composer.U(1157296644)
                    val changed = composer.e(isCurrent)
                    var exitSlot = composer.z()
                    if (changed || exitSlot === empty) {
                        // When this item's key is the transition's current state the exit is
                        // z.t_2.b; otherwise it takes `.b` from a fresh call of the transition
                        // spec.
                        exitSlot = if (transition.c().c() == targetKey) z.t_2.b else (transitionSpec.invoke(transitionScope) as z.m_2).b
                        composer.g0(exitSlot)
                    }
                    composer.q(false)
                    val exit = exitSlot as z.t_2?
                    composer.U(-492369756)
                    var modifierSlot = composer.z()
                    val targetState: f0_2 = transition.c
                    // The z.e_2 holder is created once, but its `a` flag is refreshed on every
                    // pass below, so reuse never leaves it stale.
                    if (modifierSlot === empty) {
                        val isTarget = targetKey == targetState.value
                        val targetModifier = z.e_2()
                        modifierSlot = targetModifier
                        targetModifier.a = isTarget
                        composer.g0(modifierSlot)
                    }
                    composer.q(false)
                    val targetModifier = modifierSlot as z.e_2
                    val enter = contentTransform.a
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(b0.i_2.a, a0_2(17, contentTransform))
                    targetModifier.a = targetKey == targetState.value
                    val combined = layoutModifier.k(targetModifier)
                    val keyValue = key
                    // Wraps this item's key with tag 4 for z.l.c.
                    val keyHolder = G_2(4, keyValue)
                    val content = third as X.a_2?
                    val stateList = last as Z.r_2?
                    val scope = second as z.g_2?
                    val currentFlags = flags
                    // The last argument keeps bits 1–3 of `flags` and adds 0x30000; flags = 6
                    // gives 0x30006.
                    z.l.c(
                        transition, keyHolder, combined, enter, exit,
                        com.bumptech.glide.d_2.x(composer, -1894897681, E6.f_2(scope, keyValue, content, currentFlags, stateList)), composer,
                        (flags and 0xe) or 0x30000
                    )
                }
            }
            // Recomposes z.l.b with the spec taken from `key`.
            5 -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = flags or 1
                val content = last as X.a_2?
                z.l.b(
                    owner as u0_2?, (key as Lambda<*>?) as Function1<Any?, Any?>?, first as b0.l?, second as z.s?,
                    third as z.t_2?, content, composer, updatedFlags
                )
            }
            else -> {
                val composer = p1 as y_2?
                (p2 as Number).toInt()
                val updatedFlags = flags or 1
                val content = last as X.a_2?
                z.l.c(owner as u0_2?, key as G_2?, first as b0.l?, second as z.s?, third as z.t_2?, content, composer, updatedFlags)
            }
        }
        return Unit
    }
}
