package appcompat

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * The app-wide default night mode, held by AppCompat, and the live theme delegates that follow it.
 */
abstract class ThemeDelegate {
    companion object {
        /** AppCompat's default night mode; setting it re-applies it to AppCompat's live activities. */
        var nightMode: Int
            get() = AppCompatDelegate.getDefaultNightMode()
            set(value) = AppCompatDelegate.setDefaultNightMode(value)

        @JvmField
        val lock = Any()

        /** Held weakly, so delegates of finished activities drop out. Guarded by [lock]. */
        @JvmField
        val activeDelegates = ArrayList<WeakReference<ThemeDelegate>>()
    }
}
