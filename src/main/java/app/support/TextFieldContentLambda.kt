/*
 * Holds three composable bodies. The first emits the text field's layout node, measured by a
 * policy built from the field state, and then decides whether selection handles or a cursor handle
 * are shown. The second re-invokes screen content with refreshed change flags. The third builds a
 * card with zero elevation, rounded corners and uniform padding, and passes it on with a content
 * block.
 */
package app.support

import app.actions.CardClickAction
import app.cards.CardBody
import app.composable.ComposableBlock
import app.entries.Entry
import app.input.FieldValue
import app.input.OffsetMap
import app.lists.ListState
import app.material.ElevationDefaults
import app.model.CardItem
import app.model.Dimens
import app.modifiers.ModifierMaterializer
import app.node.UiNodeSetters
import app.options.Option
import app.runtime.ComposerSupport
import app.runtime.NodeComposer
import app.runtime.SkippableNodeUpdater
import app.screens.ScreenModel
import app.selection.SelectionController
import app.shapes.CornerShapes
import app.sizing.EdgePadding
import app.text.LayoutResult
import app.ui.EmptyModifier
import app.ui.UiModifier
import app.unit.LayoutDir
import app.unit.ScreenDensity

/** Emits the text layout node, then the selection handles or the cursor handle. */
internal fun TextFieldContentLambda(
    selectionController: SelectionController,
    state: TextFieldState,
    showHandleAndMagnifier: Boolean,
    isReadOnly: Boolean,
    onTextLayout: (LayoutResult) -> Unit,
    value: FieldValue,
    offsetMap: OffsetMap,
    density: ScreenDensity,
    maxLines: Int,
    composer: NodeComposer,
    changed: Int,
) {
    // The body is skipped only when the changed bits masked by 0xb equal 2 and the composer is
    // skipping; the earlier output then stays as it is.
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Built again on every pass that is not skipped, from the current value, offset map and
        // line limit.
        val measurePolicy = TextMeasurePolicy(state, onTextLayout, value, offsetMap, density, maxLines)
        // This group, the node opened below and the inner group are closed in reverse by the three
        // end calls, so those calls must stay in step with these starts.
        composer.startGroup(-1323940314)
        val modifier = EmptyModifier
        // Density, layout direction and view configuration are read from the composer's current
        // locals and written into the node; the [density] parameter goes only to the measure
        // policy.
        val currentDensity = composer.consume(androidx.compose.ui.platform.W_2.e) as ScreenDensity
        val layoutDirection = composer.consume(androidx.compose.ui.platform.W_2.k_2) as LayoutDir
        val viewConfiguration =
            composer.consume(androidx.compose.ui.platform.W_2.p) as androidx.compose.ui.platform.E0_2
        val factory = UiNodeSetters.create
        val nodeContent = ModifierMaterializer.materialize(modifier)
        composer.startNode()
        // When inserting, a new node is made from the factory; otherwise the node already at this
        // position is reused, and the set calls below only update it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerSupport.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
        ComposerSupport.set(composer, currentDensity, UiNodeSetters.setDensity)
        ComposerSupport.set(composer, layoutDirection, UiNodeSetters.setLayoutDirection)
        ComposerSupport.set(composer, viewConfiguration, UiNodeSetters.setViewConfiguration)
        var showSelectionHandles = false
        // The materialized empty modifier is applied to the node through an updater before the
        // node is closed.
        nodeContent(SkippableNodeUpdater(composer), composer, 0)
        composer.startGroup(2058660585)
        composer.end(false)
        composer.end(true)
        composer.end(false)
        // showSelectionHandles stays false unless the handle state is Selection, the layout
        // coordinates exist and are attached, and handles are allowed.
        if (state.handleState() == HandleState.Selection) {
            val coordinates = state.layoutCoordinates
            if (coordinates != null && coordinates.isAttached() && showHandleAndMagnifier) {
                showSelectionHandles = true
            }
        }
        // This call runs on every pass that is not skipped, with the flag either true or false.
        com.bumptech.glide.f_2.o(selectionController, showSelectionHandles, composer, 8)
        // This call is made only for the Cursor state, in an editable field, with handles allowed.
        if (state.handleState() == HandleState.Cursor && !isReadOnly && showHandleAndMagnifier) {
            com.bumptech.glide.f_2.n(selectionController, composer, 8)
        }
    }
}

/** Restarts the screen content with updated changed flags. */
internal fun ScreenContentRestart(
    screenModel: ScreenModel,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    entry: Entry,
    primaryOption: Option,
    secondaryOption: Option,
    modifier: UiModifier,
    listState: ListState,
    defaultFlags: Int,
    composer: NodeComposer,
    changed: Int,
) {
    // The lowest bit of defaultFlags is forced on before the flags are updated.
    val updatedFlags = ComposerSupport.updateChangedFlags(defaultFlags or 1)
    // Every parameter is forwarded in the same order, with the composer and the updated flags
    // last.
    android.support.v4.media.session.a_2.j(
        screenModel, primaryFlag, secondaryFlag, entry, primaryOption, secondaryOption, modifier,
        listState, composer, updatedFlags,
    )
}

/** Shows a card for [item] with flat elevation, rounded corners and 16 padding. */
internal fun CardItemContent(
    defaults: com.bumptech.glide.d_2,
    defaultFlags: Int,
    colorsProvider: com.bumptech.glide.e_2,
    modifier: UiModifier,
    enabled: Boolean,
    item: CardItem,
    selected: Boolean,
    onClick: () -> Unit,
    content: ComposableBlock,
    composer: NodeComposer,
    changed: Int,
) {
    // Same skip rule as above: masked changed bits equal to 2 plus a skipping composer leave the
    // earlier card in place.
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val zero = 0f
        // All five elevation arguments are 0f.
        val elevation = ElevationDefaults.elevation(zero, zero, zero, zero, zero, composer, 0)
        val shape = CornerShapes.rounded(Dimens.cornerSize)
        // The padding, 16 on every side, is created inside its own group, which is closed straight
        // after.
        composer.startGroup(-982635024)
        val inner = 16f
        val padding = EdgePadding(inner, inner, inner, inner)
        composer.end(false)
        val colors = colorsProvider.r(composer)
        // The click action captures item, selected and onClick.
        val clickAction = CardClickAction(item, selected, onClick)
        val cardContent = com.bumptech.glide.d_2.x(composer, 2103161800, CardBody(selected, content, defaultFlags, 1))
        // The flags keep bits 0x70 of defaultFlags, add 0x30000000, and shift bits 0xE000 down by
        // six into 0x380; for example 0x2070 gives 0x70 or 0x30000000 or 0x80 = 0x300000F0.
        android.support.v4.media.a_2.b(
            clickAction, modifier, enabled, null, elevation, shape, null, colors, padding, cardContent, composer,
            (defaultFlags and 0x70) or 0x30000000 or ((defaultFlags shr 6) and 0x380), 72,
        )
    }
}
