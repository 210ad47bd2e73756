package app.support

import app.geometry.Position
import app.gestures.PressScope
import app.interaction.InteractionEmitter
import app.interaction.PressStart
import app.model.AnnotationTag
import app.runtime.MutableValue
import app.text.AnnotatedText
import app.text.AnnotationRange
import app.text.LayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Press handler: starts a press, waits for the release and then ends the press as released or cancelled. */
internal suspend fun PressScope.pageFlowSuspend(
    pageId: Position,
    scope: CoroutineScope,
    matchFlags: MutableValue<PressStart?>,
    interactionSource: InteractionEmitter?,
) {
    val position = pageId.packedValue
    // The start is launched in scope, so the handler goes on to wait for the release without
    // waiting for the emit.
    scope.launch { matchFlags.pageLoadSuspend(position, interactionSource) }
    // True means released and false means cancelled. pageClearSuspend turns these into
    // PressRelease or PressCancel.
    val released = tryAwaitRelease()
    scope.launch { matchFlags.pageClearSuspend(released, interactionSource) }
}

/** Press handler: exposes the clickable annotation under the press until the press ends. */
internal suspend fun PressScope.trackPressedAnnotation(
    pageId: Position,
    text: AnnotatedText,
    layoutResult: MutableValue<LayoutResult?>,
    pressedAnnotation: MutableValue<String?>,
) {
    val layout = layoutResult.value
    val range: AnnotationRange? = if (layout != null) {
        // Only a clickable annotation that covers this single offset counts. If several do, the
        // first one wins.
        val offset = layout.offsetForPosition(pageId.packedValue)
        text.annotations(offset, offset, AnnotationTag.CLICKABLE.value).firstOrNull()
    } else {
        null
    }
    pressedAnnotation.value = if (range != null) range.item as String else null
    tryAwaitRelease()
    // Cleared whether the press was released or cancelled.
    pressedAnnotation.value = null
}
