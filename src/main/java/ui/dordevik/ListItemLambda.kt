/*
 * A restartable two-argument body that captures up to eight arguments and a changed value, then
 * calls renderContent for variant 0 or StatusBarUtil.render for any other variant. Each public
 * constructor fixes its variant and stores its arguments in the generic slots, and invoke casts
 * the slots back in the order its renderer takes them.
 */
package ui.dordevik

import app.ui3.BulletUi
import app.compose.ScrollState
import app.internal.ComposeInternals
import app.internal.Composer
import app.view.util.StatusBarUtil
import kotlin.jvm.internal.Lambda
import presenters.PaymentMethodPresenter
import app.dispatch.ReferenceDispatcher
import status.StatusModel
import styles.LayoutStyle
import topbar.TopBarModel
import ui.common.TextResource

internal class ListItemLambda private constructor(
    private val variant: Int,
    private val text: String,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The slots are filled as title, subtitle, footer, footnote, onClick, items, onDismiss, which
     * differs from this parameter order; invoke reads fifth and sixth before third to restore it.
     */
    constructor(
        title: TextResource,
        subtitle: TextResource,
        onClick: (Any?) -> Unit,
        items: List<*>,
        footer: TextResource,
        text: String,
        footnote: TextResource,
        onDismiss: () -> Unit,
        changed: Int
    ) : this(0, text, title, subtitle, footer, footnote, onClick, items, onDismiss, changed)

    constructor(
        text: String,
        style: LayoutStyle,
        status: StatusModel,
        topBar: TopBarModel,
        primary: PaymentMethodPresenter,
        secondary: PaymentMethodPresenter,
        dispatcher: ReferenceDispatcher,
        scrollState: ScrollState,
        changed: Int
    ) : this(1, text, style, status, topBar, primary, secondary, dispatcher, scrollState, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming changed value is cast and ignored; the captured changed with bit 0
                // set is passed on instead.
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                BulletUi.renderContent(first as TextResource, second as TextResource, fifth as (Any?) -> Unit, sixth as List<*>, third as TextResource, text, fourth as TextResource, seventh as () -> Unit, composer, flags)
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposeInternals.updateChangedFlags(changed or 1)
                // Here the slots keep the constructor's order, so first through seventh map
                // straight to the renderer's parameters.
                StatusBarUtil.render(text, first as LayoutStyle, second as StatusModel, third as TopBarModel, fourth as PaymentMethodPresenter, fifth as PaymentMethodPresenter, sixth as ReferenceDispatcher, seventh as ScrollState, composer, flags)
            }
        }
        return Unit
    }
}
