/*
 * Composes the middle layer of the field. It builds a height constraint from minLines and
 * maxLines, then a scroll modifier chosen by the scroller's orientation and aimed at the selection
 * edge that moved, then the caller's modifiers and a bring-into-view requester. With that chain it
 * lays out TextFieldContentLambda. It reads and then overwrites
 * scrollerPosition.previousSelection, so each pass compares against the selection seen on the
 * previous one.
 */
package app.support

import app.bringintoview.RelocationModifiers
import app.composed.ComposedModifiers
import app.foundation.MinSizeFactory
import app.gestures.ScrollOrientation
import app.input.DisplayTransformation
import app.input.FieldValue
import app.input.OffsetMap
import app.lambdas.StateReader
import app.layouts.LayoutFunctions
import app.relocation.BringIntoViewHandle
import app.runtime.LineHeightFactory
import app.runtime.NodeComposer
import app.selection.SelectionController
import app.sizing.SizeConstraint
import app.text.LayoutResult
import app.text.TextAppearance
import app.text.TextRanges
import app.ui.UiModifier
import app.unit.ScreenDensity

/** Builds the modifier chain of the text field and lays out its content with it. */
internal fun TextFieldLayoutLambda(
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
    // Same skip rule as the other bodies: masked changed bits equal to 2 plus a skipping composer
    // skip the whole layout.
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val minHeight = state.minHeightState.value.value
        // Only the minimum height comes from state; the other constraint arguments are fixed.
        val sizeConstraint = SizeConstraint(0.0f, minHeight, 0.0f, Float.NaN, true, 5)
        val inspectorInfo = androidx.compose.ui.platform.n_2.r
        val heightModifier =
            ComposedModifiers.composed(sizeConstraint, inspectorInfo, LineHeightFactory(minLines, maxLines, textStyle))
        // The scroll layouts read the layout result through this reader over state.
        val layoutResultReader = StateReader(18, state)
        val orientation = scrollerPosition.orientationState.value
        val selection = value.selection
        // Scroll to the selection edge that moved since the last pass; if none moved, to the smaller one.
        var cursorOffset = (selection shr 32).toInt()
        val previousSelection = scrollerPosition.previousSelection
        // The start sits in the upper 32 bits and the end in the lower 32. With a previous
        // selection of (2,5), (4,5) gives 4, (2,7) gives 7, and (2,5) again gives the minimum, 2.
        if (cursorOffset == (previousSelection shr 32).toInt()) {
            cursorOffset = (selection and 0xffffffffL).toInt()
            if (cursorOffset == (previousSelection and 0xffffffffL).toInt()) {
                cursorOffset = TextRanges.min(selection)
            }
        }
        // The selection is stored only after the comparison; storing it earlier would make every
        // pass see no change.
        scrollerPosition.previousSelection = selection
        // The visually transformed text goes to the scroll layout together with the offset.
        val transformed = TextFilter.filter(visualTransformation, value.text)
        // Exactly one of the two scroll layouts is used, chosen by the orientation read above.
        val scrollModifier: UiModifier = when (orientation) {
            ScrollOrientation.Vertical ->
                VerticalScrollLayout(scrollerPosition, cursorOffset, transformed, layoutResultReader)
            ScrollOrientation.Horizontal ->
                HorizontalScrollLayout(scrollerPosition, cursorOffset, transformed, layoutResultReader)
        }
        // The chain runs in this order: clipped height constraint, scroll, content, draw, min-size
        // composition, positioned, trailing; then the whole chain is tied to the bring-into-view
        // handle.
        val fieldModifier = RelocationModifiers.withRequester(
            ComposedModifiers.composed(
                LayoutFunctions.clip(heightModifier).then(scrollModifier).then(contentModifier).then(drawModifier),
                inspectorInfo,
                MinSizeFactory(5, textStyle),
            ).then(positionedModifier).then(trailingModifier),
            bringIntoViewHandle,
        )
        // The content block passes the inner composer and changed value to TextFieldContentLambda,
        // along with all the captured field arguments.
        LayoutFunctions.simpleLayout(
            fieldModifier,
            com.bumptech.glide.d_2.x(composer, -363167407, { innerComposer: NodeComposer, innerChanged: Int ->
                TextFieldContentLambda(
                    selectionController, state, showHandleAndMagnifier, isReadOnly, onTextLayout, value,
                    offsetMap, density, maxLines, innerComposer, innerChanged,
                )
            }),
            composer,
            48,
        )
    }
}
