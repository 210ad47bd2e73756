package app.sheet

import Q.K0_2
import android.view.Window
import app.window.a_2
import g0.p_2
import app.view.util.G0_2

/**
 * Sets the status bar to [containerColor] with the alpha read from [alphaState] and turns light status bar icons off.
 */
class StatusBarColorCoroutine(
    val systemUi: a_2,
    val containerColor: Long,
    val alphaState: K0_2,
) {
    suspend fun run() {
        // The state may hold any Number, so it is converted to a float.
        val alpha = (alphaState.getValue() as Number).toFloat()
        val surfaceContainerColor = p_2.b(containerColor, alpha)
        val insetsController: G0_2? = systemUi.c
        // When the controller or window is null, that step is skipped and the other still runs.
        insetsController?.b(false)
        val window: Window? = systemUi.b
        window?.setStatusBarColor(g0.z_2.x(surfaceContainerColor))
    }
}
