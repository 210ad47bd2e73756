/*
 * Captures the arguments of ControllerLists.ControllerList and re-invokes it with them when the
 * composer restarts this scope.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.controllerlist.ControllerLists
import app.controllers.ControllerListSpec
import kotlin.jvm.internal.Lambda

class DialogLambda(
    val icon: ControllerListSpec,
    val value: Function1<*, *>,
    val currency: B0.G_2,
    val label: Modifier,
    val LIBRARY: Map<*, *>,
    val keyboard: Int,
    val num: Int,
    val use: Int,
    val ZERO: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored: use gets bit 0 set so the call cannot skip, and ZERO
     * is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ControllerLists.ControllerList(
            icon,
            value,
            currency,
            label,
            LIBRARY,
            keyboard,
            num,
            composer,
            updateChangedFlags(use or 1),
            ZERO,
        )
    }
}
