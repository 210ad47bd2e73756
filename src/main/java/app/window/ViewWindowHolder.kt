package app.window

import android.view.View
import android.view.Window
import app.view.util.ImeSession

/**
 * Holds a view and its window; [insetsController] is created only when a window is available.
 */
class ViewWindowHolder(
    val view: View,
    val window: Window?,
) {
    /**
     * Computed once at construction, so a null window leaves this null for the holder's lifetime.
     */
    val insetsController: ImeSession? = window?.let { ImeSession(view, it) }
}
