package app.ui.handlers

import android.widget.EditText

/**
 * A text field with a clear icon: [ClickDispatcher] kind 0 clears it, [FocusChangeDispatcher]
 * kind 0 shows or hides the icon as focus changes.
 */
interface SearchInputHolder {
    val editText: EditText?
    fun shouldShowIcon(): Boolean
    fun setIconVisible(visible: Boolean)
    fun refreshIconState()
}
