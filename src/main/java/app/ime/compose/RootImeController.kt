/*
 * Shows and hides the soft keyboard for a view through an ImeSession on its window when
 * findSession finds one, and otherwise through a ViewImeController. A window comes from the
 * nearest WindowHolder ancestor, or from the activity found by unwrapping the root view's context.
 * A fresh session is built on every show or hide call.
 */
package app.ime.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import app.view.util.ImeSession
import app.window.WindowHolder
import app.window.WindowHolderImpl

/**
 * Delegate that controls software keyboard by creating a session with the current window.
 */
internal class RootImeController(
    val view: View
) : ImeController {
    /**
     * Created on the first call that finds no session, then reused by later show and hide calls.
     */
    private var fallbackController: ViewImeController? = null

    override fun hideKeyboard(imm: InputMethodManager) {
        findSession()?.let {
            it.imeSession.hide()
        } ?: run {
            (fallbackController ?: ViewImeController(view).also { fallbackController = it })
                    .hideKeyboard(imm)
        }
    }

    override fun showKeyboard(imm: InputMethodManager) {
        findSession()?.let {
            it.imeSession.show()
        } ?: run {
            (fallbackController ?: ViewImeController(view).also { fallbackController = it })
                    .showKeyboard(imm)
        }
    }

    private fun findSession(): ImeSession? {
        // Walks up the view tree: a window holder supplies its window, otherwise the root view
        // is used only when it is the decor view of its activity's window.
        var window: Window? = null
        var current = view
        while (true) {
            if (current is WindowHolder) {
                window = (current as WindowHolderImpl).window
                break
            }
            val parent = current.parent as? View
            if (parent == null) {
                var context: Context = current.context
                while (true) {
                    if (context is Activity) {
                        window = context.window
                        break
                    }
                    if (context !is ContextWrapper) {
                        window = null
                        break
                    }
                    // Unwraps ContextWrapper layers one at a time. A context that is neither an
                    // Activity nor a wrapper ends the search with no window.
                    context = context.baseContext
                }
                if (window != null && window.decorView !== current) {
                    window = null
                }
                break
            }
            current = parent
        }
        // The session is tied to the original view, not to the root reached by the walk.
        return window?.let { ImeSession(this.view, it) }
    }
}
