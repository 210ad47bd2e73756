/*
 * Outermost layer of the field. It wraps a call to TextFieldLayoutLambda in a composable block and
 * gives that block to the caller's decorationBox, which then decides where the inner field is
 * placed. Every field parameter passes unchanged down to the layout layer, and from there to
 * TextFieldContentLambda.
 */
package app.support

import app.composable.ComposableBlock
import app.input.DisplayTransformation
import app.input.FieldValue
import app.input.OffsetMap
import app.relocation.BringIntoViewHandle
import app.runtime.NodeComposer
import app.selection.SelectionController
import app.text.LayoutResult
import app.text.TextAppearance
import app.ui.UiModifier
import app.unit.ScreenDensity

/** Passes the inner text field layout to [decorationBox]. */
internal fun TextFieldWrapperLambda(
    decorationBox: (ComposableBlock, NodeComposer, Int) -> Unit,
    changedFlags: Int,
    state: TextFieldState,
    textStyle: TextAppearance,
    minLines: Int,
    maxLines: Int,
    scrollerPosition: ScrollerPosition,
    value: FieldValue,
    visualTransformation: DisplayTransformation,
    contentModifier: UiModifier,
    drawModifier: UiModifier,
    positionedModifier: UiModifier,
    trailingModifier: UiModifier,
    bringIntoViewHandle: BringIntoViewHandle,
    selectionController: SelectionController,
    showHandleAndMagnifier: Boolean,
    isReadOnly: Boolean,
    onTextLayout: (LayoutResult) -> Unit,
    offsetMap: OffsetMap,
    density: ScreenDensity,
    composer: NodeComposer,
    changed: Int,
) {
    // Masked changed bits equal to 2 plus a skipping composer skip the call to decorationBox
    // entirely.
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The block captures every parameter and calls TextFieldLayoutLambda with the composer and
        // changed value it is later invoked with.
        val innerContent = com.bumptech.glide.d_2.x(composer, 2032502107, { innerComposer: NodeComposer, innerChanged: Int ->
            TextFieldLayoutLambda(
                state, textStyle, minLines, maxLines, scrollerPosition, value, visualTransformation,
                contentModifier, drawModifier, positionedModifier, trailingModifier, bringIntoViewHandle,
                selectionController, showHandleAndMagnifier, isReadOnly, onTextLayout, offsetMap, density,
                innerComposer, innerChanged,
            )
        })
        // The flags are ((changedFlags shr 12) and 0x70) or 6; for example 0x30000 shifts to 0x30,
        // keeps 0x30, and becomes 0x36.
        decorationBox(innerContent, composer, (changedFlags shr 12) and 0x70 or 6)
    }
}
