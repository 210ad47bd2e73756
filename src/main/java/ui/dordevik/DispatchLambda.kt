/*
 * A restartable two-argument body that captures up to three arguments and a changed value and, by
 * variant, calls one of seven renderers: a sheet header, a data dialog, legal details, a row, a
 * top app bar, resized content or a link. Most variants call their renderer directly; only the top
 * bar variant checks whether it may skip. The captured arguments are untyped, so each variant
 * casts them back to what its renderer expects, and a mismatch throws ClassCastException on
 * invoke.
 */
package ui.dordevik

import alignment.Modifier
import app.account.ui.ContentResizeRunnable
import app.ui3.BulletUi
import app.compose.ScrollState
import app.features.linksignup.LinkSignupModel
import app.features.linksignup.LinkSignupState
import app.internal.ComposeInternals
import app.internal.Composer
import app.sheet.BottomSheetHelper
import app.view.util.Row
import dordevik.serializers.MakePaymentClickListener
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import jallelor.JalleLorState
import app.dispatch.ReferenceDispatcher
import serializers.DeepLinkSender
import serializers.LegalDetailsPane
import styles.LayoutStyle
import topbar.TopBarConfig
import topbar.TopBarState
import ui.common.CommonLocals
import widgets.LazyUtils

internal class DispatchLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(sender: DeepLinkSender, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, changed: Int) :
        this(1, sender, onSelect, onDismiss, changed)

    /**
     * Any variant can be chosen through this constructor; the other two constructors fix variants
     * 1 and 6.
     */
    constructor(first: Any?, second: Any?, third: Serializable?, changed: Int, variant: Int) :
        this(variant, first, second, third, changed)

    /**
     * The modifier is stored first and the text second, and invoke puts them back in the
     * renderer's order: text, onClick, modifier.
     */
    constructor(text: String, onClick: () -> Unit, modifier: Modifier, changed: Int) :
        this(6, modifier, text, onClick, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming changed value is only cast and then discarded; the flags come from
                // the captured changed with its lowest bit forced on.
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                BottomSheetHelper.renderHeader(first as Modifier, second as String, third as String, composer, flags)
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                BulletUi.renderDataDialog(first as DeepLinkSender, second as (Any?) -> Unit, third as () -> Unit, composer, flags)
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                BulletUi.renderLegalDetails(first as LegalDetailsPane, second as ReferenceDispatcher, third as JalleLorState, composer, flags)
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                Row.renderRow(first as Modifier, second as MakePaymentClickListener, third as LinkSignupModel, composer, flags)
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-236494333)
                    // The elevated flag is true whenever the config is always shown; otherwise it
                    // follows the previewMode local.
                    val elevated = if ((first as TopBarConfig).alwaysShown) true else (composer.consume(CommonLocals.previewMode) as Boolean)
                    composer.end(false)
                    val elevation = LazyUtils.scrollElevation(second as ScrollState)
                    // Shifts the captured bits three places right and keeps mask 0x1c00; for
                    // example, changed 0x2000 yields 0x400.
                    val flags = (changed shr 3) and 0x1c00
                    LazyUtils.topAppBar(elevated, elevation, false, third as TopBarState, composer, flags, 4)
                }
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                ContentResizeRunnable.renderContent(first as Modifier, second as LayoutStyle, third as LinkSignupState, composer, flags)
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                Row.renderLink(second as String, third as () -> Unit, first as Modifier, composer, flags)
            }
        }
        return Unit
    }
}
