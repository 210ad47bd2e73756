package app.ui.handlers

/**
 * A dropdown field: [ClickDispatcher] kind 1 opens or closes it, [FocusChangeDispatcher] kind 1
 * keeps its end icon in step with focus.
 */
interface ExposedDropdownHelper {
    var editTextHasFocus: Boolean
    var dropdownPopupDirty: Boolean
    fun showHideDropdown()
    fun refreshIconState()
    fun setEndIconChecked(checked: Boolean)
}
