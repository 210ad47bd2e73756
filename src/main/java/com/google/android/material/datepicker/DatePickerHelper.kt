package com.google.android.material.datepicker

/** Handles a click for [app.ui.handlers.ClickDispatcher] kind 19. */
fun interface DatePickerHelper {
    fun handleClick()
}
