package app.ime.compose

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * [ImeController] implementation which uses a View instance to show and hide the soft keyboard.
 */
internal class ViewImeController(
    val view: View
) : ImeController {
    /**
     * Uses the view's window token, so the view must be attached for the request to reach its
     * window.
     */
    override fun hideKeyboard(imm: InputMethodManager) {
        imm.hideSoftInputFromWindow(view.windowToken, 0 /* flags */)
    }

    override fun showKeyboard(imm: InputMethodManager) {
        // The request is posted to the view's message queue instead of being made directly
        view.post(DispatchRunnable(imm, 0, this))
    }
}
