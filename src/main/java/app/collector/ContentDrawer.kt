/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor that built it. The
 * first constructor stores a label, an enabled flag, a sheet view model, a clear flag and a click
 * callback, and invoke returns an ActionHolder whose action is a DeferredAction with id 0. The
 * second stores a direction, two flags, a shape and a brush, and invoke draws the scope's content,
 * then the outline, either plainly or mirrored. The untyped fields are cast back in invoke, so
 * each branch relies on the matching constructor having filled them.
 */
package app.collector

import app.draw.DrawingScope
import app.drawing.drawOutline
import app.graphics.OutlineShape
import app.graphics.PaintBrush
import app.model.CheckoutSheetViewModel
import app.payments.ActionHolder
import app.sheet.SheetViewModel
import app.transform.CanvasTransform
import app.unit.Direction

/**
 * Two single-argument callbacks sharing one class: building the primary button state,
 * and drawing an outline that is mirrored when the layout direction asks for it.
 */
internal class ContentDrawer : (Any?) -> Any? {
    /**
     * 0 for the button-state constructor and 1 for the outline constructor; any value other than 0
     * takes the drawing branch.
     */
    private val id: Int
    private val first: Any?
    private val flag: Boolean
    private val second: Any?
    private val secondFlag: Boolean
    private val third: Any?

    constructor(
        label: String,
        enabled: Boolean,
        viewModel: SheetViewModel,
        clearOnClick: Boolean,
        onClick: () -> Unit
    ) {
        id = 0
        first = label
        flag = enabled
        second = viewModel
        secondFlag = clearOnClick
        third = onClick
    }

    constructor(
        mirrorForLtr: Boolean,
        direction: Direction,
        reversed: Boolean,
        shape: OutlineShape,
        brush: PaintBrush
    ) {
        id = 1
        flag = mirrorForLtr
        first = direction
        secondFlag = reversed
        second = shape
        third = brush
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                val onClick = third as () -> Unit
                val clearOnClick = secondFlag
                val viewModel = second as SheetViewModel
                // The action clears the processing state first when clearOnClick is true, then
                // runs onClick, then disables the primary button through PaymentMethodMapper.
                val action = DeferredAction(0, viewModel, onClick, clearOnClick)
                val isCheckout = viewModel is CheckoutSheetViewModel
                val label = first as String
                return ActionHolder(label, action, flag, isCheckout)
            }
            else -> {
                val scope = input as DrawingScope
                scope.drawContent()
                val shape = second as OutlineShape
                val brush = third as PaintBrush
                val direction = first as Direction
                val reversed = secondFlag
                // With mirrorForLtr set, the outline is mirrored only when the effective direction
                // is left-to-right (Ltr not reversed, or Rtl reversed); without it, exactly those
                // cases draw plainly. Example: mirrorForLtr true, Rtl, reversed false draws
                // plainly, while mirrorForLtr false with the same inputs mirrors.
                if (flag) {
                    if ((direction != Direction.Ltr || reversed) && (direction != Direction.Rtl || !reversed)) {
                        scope.drawOutline(shape, brush)
                        return Unit
                    }
                } else {
                    if (direction == Direction.Ltr && !reversed || direction == Direction.Rtl && reversed) {
                        scope.drawOutline(shape, brush)
                        return Unit
                    }
                }
                // Draw mirrored around the center of the canvas.
                val canvasScope = scope.canvasScope
                val center = canvasScope.center()
                val context = canvasScope.drawContext
                val size = context.u()
                // Only the outline draw sits between save and restore; the content was already
                // drawn unmirrored above.
                context.r().save()
                (context.b as CanvasTransform).mirror(center)
                scope.drawOutline(shape, brush)
                context.r().restore()
                context.y(size)
                return Unit
            }
        }
    }
}
