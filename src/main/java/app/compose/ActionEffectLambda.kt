/*
 * Holds three unrelated one-argument callbacks. The public constructor used fixes kind and the
 * order in which its arguments fill first, second and third. Kind 0 fills a SemanticsConfig with
 * an optional role, a labelled click action and a disabled marker. Kind 1 is a disposable-effect
 * body that launches press cleanup when disabled. Kind 2 handles a tap at a text offset by running
 * onClick and opening any URL annotation there. Each branch casts its argument and slots without
 * checks, so invoke must get the argument type its constructor's kind expects.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.DisposableScope
import app.internal.MutableState
import semantics.AccessibilityAction
import semantics.ActionKeys
import semantics.PropertyKeys
import semantics.Role
import semantics.SemanticsConfig
import semantics.setRole
import text.StyledText

class ActionEffectLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : (Any?) -> Any? {

    constructor(role: Role?, label: String, enabled: Boolean, onClick: () -> Any?) :
        this(0, enabled, role, label, onClick)

    constructor(enabled: Boolean, scope: CoroutineScope, pressState: MutableState<*>, source: InteractionSource) :
        this(1, enabled, scope, pressState, source)

    /**
     * Kind 2 stores text first and context second, so onClick lands in third even though it is the
     * second parameter.
     */
    constructor(enabled: Boolean, onClick: () -> Any?, text: StyledText, context: Context) :
        this(2, enabled, text, context, onClick)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = p1 as SemanticsConfig
                val role = first as Role?
                if (role != null) {
                    setRole(config, role.value)
                }
                // Wrapped as DelegatingActionLambda kind 0, so the accessibility action runs
                // onClick and then returns true.
                val onClick = DelegatingActionLambda(third as () -> Unit, 0)
                config.set(ActionKeys.onClick, AccessibilityAction(second as String, onClick))
                if (!enabled) {
                    config.set(PropertyKeys.disabled, Unit)
                }
                Unit
            }

            1 -> {
                p1 as DisposableScope
                // Only a disabled element launches the press cleanup; either way a fresh
                // EmptyDisposable is returned.
                if (!enabled) {
                    val pressState = second as MutableState<*>
                    val source = third as InteractionSource
                    val cleanup = PressCleanupLambda(source, pressState)
                    (first as CoroutineScope).launch(block = cleanup)
                }
                EmptyDisposable()
            }

            else -> {
                val offset = (p1 as Number).toInt()
                if (enabled) {
                    (third as () -> Unit).invoke()
                    // Takes only the first "URL" annotation over the range offset..offset; with
                    // none found, the tap just runs onClick.
                    val mappedUrl = (first as StyledText).annotations(offset, offset, "URL").firstOrNull()
                    if (mappedUrl != null) {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(mappedUrl.item as String)
                        (second as Context).startActivity(intent)
                    }
                }
                Unit
            }
        }
    }
}
