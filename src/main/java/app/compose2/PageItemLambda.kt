/*
 * Packs three composable calls into one restartable lambda. The private constructor takes a branch
 * number in inverse plus untyped slots, and each public constructor fills those slots in its own
 * order. Branch 0 replays com.bumptech.glide.c_2.h and branch 2 replays m1.c0_2.m. Branch 1 builds
 * a form field itself from a collected Flow value, remembered focus and semantics callbacks, then
 * calls m1.c0_2.m. invoke casts the slots back, so a constructor and its branch must agree on
 * every slot.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda

class PageItemLambda private constructor(
    val inverse: Int,
    val largeRadius: Any?,
    val content: Boolean,
    val options: Any?,
    val page: Int,
    val iconEnd: Any?,
    val trackElevation: Any?,
    val checkable: Boolean,
    val trailingContent: Any?,
    val transformX: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Branch 2: text to largeRadius, element to options, index to page, focusManager to iconEnd,
     * modifier to trackElevation, colors to trailingContent, changed to transformX.
     */
    constructor(
        text: String,
        selected: Boolean,
        element: p8.V_2,
        index: Int,
        focusManager: e0.f_2,
        modifier: Modifier,
        enabled: Boolean,
        colors: p8.W_2,
        changed: Int,
    ) : this(2, text, selected, element, index, focusManager, modifier, enabled, colors, changed)

    /**
     * Branch 1: element to largeRadius, focusRequester to options, index to page, focusManager to
     * iconEnd, focusedState to trackElevation, changed to transformX.
     */
    constructor(
        element: p8.V_2,
        index: Int,
        focusedState: State<*>,
        selected: Boolean,
        focusRequester: e0.n_2,
        focusManager: e0.f_2,
        enabled: Boolean,
        colors: p8.W_2,
        changed: Int,
    ) : this(1, element, selected, focusRequester, index, focusManager, focusedState, enabled, colors, changed)

    /**
     * Branch 0: onClick to largeRadius, style to options, changed to page, appearance to iconEnd,
     * modifier to trackElevation, buttonContent to trailingContent, defaults to transformX.
     */
    constructor(
        onClick: Function0<*>,
        modifier: Modifier,
        style: com.bumptech.glide.e_2,
        appearance: com.bumptech.glide.d_2,
        selected: Boolean,
        enabled: Boolean,
        buttonContent: ComposableLambda,
        changed: Int,
        defaults: Int,
    ) : this(0, onClick, selected, style, changed, appearance, modifier, enabled, buttonContent, defaults)

    override fun invoke(composer: Composer, changed: Int) {
        when (inverse) {
            0 -> {
                com.bumptech.glide.c_2.h(
                    largeRadius as Function0<*>,
                    trackElevation as Modifier,
                    options as com.bumptech.glide.e_2,
                    iconEnd as com.bumptech.glide.d_2,
                    content,
                    checkable,
                    trailingContent as ComposableLambda,
                    composer,
                    updateChangedFlags(page or 1),
                    transformX,
                )
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the focusedState constructor sets inverse to 1, so the casts in this
                    // branch match the slots it filled.
                    val element = largeRadius as p8.V_2
                    val fieldValues = element.b.b
                    val index = page
                    val value = Q.z_2.w(fieldValues[index] as Flow<*>, "", null, composer, 2)
                    val fieldModifier = E.e0_2.f(Modifier, 56)
                    val indexKey: Any = index
                    val selected = content
                    val selectedKey: Any = selected
                    composer.startReplaceableGroup(1618982084)
                    val focusedState = trackElevation as State<*>
                    val focusedStateChanged = composer.changed(focusedState)
                    // Kotlin's infix or on Booleans does not short-circuit, so all three changed
                    // calls run on every composition in the same order, keeping the remembered
                    // slots aligned; the callback is rebuilt when index, focusedState or selected
                    // changes.
                    val invalid = composer.changed(indexKey) or focusedStateChanged or composer.changed(selectedKey)
                    var onFocusChanged = composer.rememberedValue()
                    if (invalid || onFocusChanged == Composer.Empty) {
                        onFocusChanged = app.forms.X_2(index, selected, focusedState)
                        composer.updateRememberedValue(onFocusChanged)
                    }
                    composer.endReplaceableGroup()
                    val keyModifier = k7.m_2.w(
                        androidx.compose.ui.focus.a_2.c(fieldModifier, onFocusChanged as Function1<*, *>),
                        L.J_2(index, iconEnd as e0.f_2, element, value),
                    )
                    val semanticsKey: Any = index
                    composer.startReplaceableGroup(1157296644)
                    val indexChanged = composer.changed(semanticsKey)
                    var semantics = composer.rememberedValue()
                    // The semantics callback depends only on index, so changes to selected or
                    // focus state keep the remembered one.
                    if (indexChanged || semantics == Composer.Empty) {
                        semantics = G.H_2(index, 1)
                        composer.updateRememberedValue(semantics)
                    }
                    composer.endReplaceableGroup()
                    val semanticsModifier = k7.k.m(keyModifier, false, semantics as Function1<*, *>)
                    // Only the first field takes the focus requester
                    val modifier = if (index == 0) {
                        androidx.compose.ui.focus.a_2.b(semanticsModifier, options as e0.n_2)
                    } else {
                        semanticsModifier
                    }
                    // The flags copy bits 1 to 3 of transformX into bits 19 to 21 and bits 10 to
                    // 12 into bits 22 to 24, and always set 0x8200; transformX = 0x402 gives
                    // 0x80000 | 0x400000 | 0x8200 = 0x488200.
                    m1.c0_2.m(
                        value.value as String,
                        content,
                        element,
                        page,
                        iconEnd as e0.f_2,
                        modifier,
                        checkable,
                        trailingContent as p8.W_2,
                        composer,
                        ((transformX shl 18) and 0x380000) or 0x8200 or ((transformX shl 12) and 0x1c00000),
                    )
                }
            }

            else -> {
                // Branch 2, and any value above it, passes the stored modifier as given; bit 0
                // forces m1.c0_2.m to recompose.
                m1.c0_2.m(
                    largeRadius as String,
                    content,
                    options as p8.V_2,
                    page,
                    iconEnd as e0.f_2,
                    trackElevation as Modifier,
                    checkable,
                    trailingContent as p8.W_2,
                    composer,
                    updateChangedFlags(transformX or 1),
                )
            }
        }
    }
}
