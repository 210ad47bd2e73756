package app.support

import app.geometry.Bounds
import app.input.FieldValue
import app.input.OffsetMap
import app.relocation.BringIntoViewHandle
import app.text.TextRanges

/**
 * Brings the cursor at the end of the selection into view. Without text, a one pixel wide
 * rectangle of the default line height is used.
 */
internal suspend fun BringIntoViewHandle.cursorRectSuspend(
    value: FieldValue,
    state: TextFieldState,
    layoutProxy: LayoutResultProxy,
    offsetMap: OffsetMap,
) {
    val textDelegate = state.textDelegate
    val layoutResult = layoutProxy.value
    val selectionEnd = TextRanges.max(value.selection)
    val transformedEnd = offsetMap.originalToTransformed(selectionEnd)
    // An offset inside the text uses its own cursor rectangle. At the end of the text the last
    // character's rectangle is used: text length 5 and end 5 give cursorRect(4). Empty text has no
    // character to measure.
    val cursorRect = if (transformedEnd < layoutResult.input.text.text.length) {
        layoutResult.cursorRect(transformedEnd)
    } else if (transformedEnd != 0) {
        layoutResult.cursorRect(transformedEnd - 1)
    } else {
        val density = textDelegate.density
        val fontResolver = textDelegate.fontResolver
        val defaultSize = TextSizes.defaultSize(textDelegate.style, density, fontResolver)
        // The height comes from the low 32 bits of the default size.
        Bounds(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
    }
    bringIntoView(cursorRect)
}
