/*
 * Holds one composable lambda that shows a progress indicator, skipping its body when the changed
 * flags mark the inputs as unchanged and the composer allows skipping.
 */
package app.payments

import composeruntime.RuntimeComposer
import composeruntime.RuntimeDefaults
import composeruntime.RuntimeMarker
import app.ui2.UiHelpers

class ComposeContentLambda {
    companion object {
        val instance: (RuntimeComposer, Int) -> Unit = { composer: RuntimeComposer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val marker: RuntimeMarker = RuntimeDefaults.marker
                UiHelpers.showProgressIndicator(0, composer)
            }
        }
    }
}
