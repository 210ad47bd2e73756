package app.sheet

import Q.c0_2
import app.ui.runWithLimit

/**
 * Shows the sheet, runs [onHidden] once while [visibleState] is still set, then waits for the sheet
 * to close and calls [onDismiss] when the user swiped it down.
 */
class SheetHideCoroutine(
    val owner: ModalSheetController,
    val onHidden: () -> Unit,
    val onDismiss: () -> Unit,
    val visibleState: c0_2,
) {
    suspend fun run() {
        // Showing must finish before visibleState is read.
        runWithLimit(10, SheetShowCoroutine(owner)::run)
        // visibleState is cleared before onHidden runs, so onHidden runs once for each time the
        // state is set.
        if (visibleState.getValue() as Boolean) { visibleState.setValue(java.lang.Boolean.FALSE); onHidden() }
        // A programmatic close records its result, so onDismiss runs only for a user swipe.
        if (owner.awaitResult() == ItemResult.SwipedDownByUser) { onDismiss() }
    }
}
