package app.sheet

import android.os.Build
import android.view.Window
import app.window.a_2
import g0.p_2
import app.view.util.G0_2

/**
 * Sets the navigation bar color and turns light navigation bar icons off; contrast is enforced on API 29+.
 */
class NavBarColorCoroutine(val systemUi: a_2) {
    suspend fun run() {
        val insetsController: G0_2? = systemUi.c
        insetsController?.a(false)
        val window: Window? = systemUi.b
        // setNavigationBarContrastEnforced exists only on API 29 and later, so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            window.setNavigationBarContrastEnforced(true)
        }
        // The color is set on every API level.
        window?.setNavigationBarColor(g0.z_2.x(p_2.h))
    }
}
