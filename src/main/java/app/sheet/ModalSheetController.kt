package app.sheet

import N.a1_2
import Q.c0_2
import Q.z_2
import androidx.compose.ui.platform.X_2
import com.amap.api.col._3l.O

/**
 * Controls a modal sheet and records why it was closed.
 */
class ModalSheetController(
    modalBottomSheetState: a1_2,
    val scope: O,
) {

    val state: a1_2 = modalBottomSheetState

    /** Why the sheet was closed; null until it is closed programmatically. */
    var result: ItemResult? = null

    /** Waits until the sheet is no longer visible and returns why it was closed. */
    suspend fun awaitResult(): ItemResult {
        // Suspends until state.c() yields false.
        kotlinx.coroutines.flow.O.k(z_2.P { state.c() }) { visible -> !(visible as Boolean) }
        // A close that did not go through showAndAwait leaves result null and so counts as a user
        // swipe.
        return result ?: ItemResult.SwipedDownByUser
    }

    /** Closes the sheet programmatically, first hiding the keyboard and waiting for it to go away if it is shown. */
    suspend fun showAndAwait() {
        // result is set before any waiting, so a concurrent awaitResult sees Programmatically even
        // if the sheet closes during the keyboard wait.
        result = ItemResult.Programmatically
        if ((scope.c as c0_2).getValue() as Boolean) {
            (scope.b_3 as X_2?)?.a()
            kotlinx.coroutines.flow.O.k(z_2.P { (scope.c as c0_2).getValue() }) { shown -> !(shown as Boolean) }
        }
        // b is called only while state.c() is true.
        if (state.c()) state.b()
    }
}
