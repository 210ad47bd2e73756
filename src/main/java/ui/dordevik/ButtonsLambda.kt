/*
 * Two shared two-argument composable bodies chosen by variant: variant 0 shows one string resource
 * as text, and any other variant renders dialog actions whose confirm and dismiss callbacks are
 * the no-op lambdas from EmptyContentLambda. Both skip their work when the composer allows it.
 */
package ui.dordevik

import app.account.ui.DialogActions
import app.account.ui.StringResources
import app.internal.Composer
import asia.diningcity.android.R
import kotlin.jvm.internal.Lambda
import material.Texts
import ui.common.IdTextResource

internal class ButtonsLambda(arity: Int, private val variant: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the changed argument masked with 0xb equals 2, for example 2 or
                // 6, and the composer reports that it may skip; otherwise it emits the text.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(StringResources.stringResource(R.string.string_resources_3, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    DialogActions.render(IdTextResource(R.string.id_text_resource), EmptyContentLambda.onConfirm, EmptyContentLambda.onDismiss, composer, 440)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val allowText = ButtonsLambda(2, 0)

        @JvmField
        val dialogButtons = ButtonsLambda(2, 1)
    }
}
