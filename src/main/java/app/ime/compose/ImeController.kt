package app.ime.compose

import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
internal interface ImeController {
    fun hideKeyboard(imm: InputMethodManager)

    fun showKeyboard(imm: InputMethodManager)
}
