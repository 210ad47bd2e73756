package app.sheet

/**
 * Shows the sheet of [owner].
 */
class SheetShowCoroutine(val owner: ModalSheetController) {
    suspend fun run() {
        // The suspend call ends only when the state call returns, and SheetHideCoroutine waits for
        // that.
        owner.state.d()
    }
}
