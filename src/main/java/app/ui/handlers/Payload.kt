package app.ui.handlers

import android.widget.EditText

/** A password field whose visibility [ClickDispatcher] kind 2 toggles. */
interface Payload {
    val editText: EditText?
    fun refreshIconState()
}
