/*
 * Replays Dividers.Divider with the captured arguments, ignoring the incoming changed value; base
 * gets bit 0 set to force recomposition and script is passed unchanged.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.divider.Dividers
import kotlin.jvm.internal.Lambda

class ToggleButtonLambda(
    val emailError: Boolean,
    val value: Float,
    val doChildren: Boolean,
    val password: () -> Unit,
    val base: Int,
    val script: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Dividers.Divider(
            emailError,
            value,
            doChildren,
            password,
            composer,
            updateChangedFlags(base or 1),
            script,
        )
    }
}
