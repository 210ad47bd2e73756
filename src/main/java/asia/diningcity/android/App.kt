/*
 * Configures the application process: it forces night mode 1 at class load and applies the saved
 * language to the base context and again on each configuration change. On creation it installs the
 * log tree, starts the VelvaTro SDK only after the user agreement was accepted, and initializes
 * push.
 */
package asia.diningcity.android

import ai.velvatro.sdk.VelvaTro
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import appcompat.ThemeDelegate
import appcompat.ThemeDelegateImpl
import asia.diningcity.android.utilities.LocaleHelper
import asia.diningcity.android.utilities.PreferenceUtils
import asia.diningcity.android.utilities.PushHelper
import app.enums.AppLanguage
import app.enums.AppState
import logging.LogTree
import logging.Logger
import java.lang.ref.WeakReference

open class App : Application() {

    companion object {
        // Sets night mode 1 and re-applies it to every live delegate.
        init {
            // The check skips re-applying when mode 1 is already set.
            if (ThemeDelegate.nightMode != 1) {
                ThemeDelegate.nightMode = 1
                synchronized(ThemeDelegate.lock) {
                    // Delegates are held weakly, so any that were already collected come back null
                    // and are skipped.
                    for (reference in ThemeDelegate.activeDelegates) {
                        val delegate = (reference as WeakReference<*>).get() as ThemeDelegate?
                        if (delegate != null) {
                            (delegate as ThemeDelegateImpl).applyDayNight(true, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes on only Android levels 4 and up, mapping 4, 5, 6 and 7 to info, warn, error and wtf.
     */
    open class AndroidLogTree : LogTree() {
        public final override fun isLoggable(priority: Int): Boolean {
            return priority >= 4
        }

        public final override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
            if (priority == 4) {
                Log.i(tag, message, t)
                return
            }
            if (priority == 5) {
                Log.w(tag, message, t)
            } else if (priority == 6) {
                Log.e(tag, message, t)
            } else {
                // Any other level, such as 8, is dropped without output.
                if (priority != 7) {
                    return
                }
                Log.wtf(tag, message, t)
            }
        }
    }

    public final override fun attachBaseContext(base: Context) {
        // With no saved language the base context is used as is; otherwise it is wrapped with the
        // chosen locale before the Application receives it.
        if (PreferenceUtils.getLanguage2(base) == AppLanguage.none) {
            super.attachBaseContext(base)
            Log.d("App", "attachBaseContext null")
        } else {
            super.attachBaseContext(LocaleHelper.applyLocale(base, PreferenceUtils.getLanguage2(base)))
            Log.d("App", "attachBaseContext local")
        }
    }

    final override fun onConfigurationChanged(p0: Configuration) {
        super.onConfigurationChanged(p0)
        // Re-applies the saved language after every configuration change, such as a system locale
        // switch.
        LocaleHelper.applyLocale(this, PreferenceUtils.getLanguage2(this))
        Log.d("App", "onConfigurationChanged: " + p0.locale.language)
    }

    final override fun onCreate() {
        super.onCreate()
        AppState.application = this
        android.support.v4.media.a_2.b_3 = AndroidLogTree()
        // The SDK starts only after the user agreement flag is true; until then it stays off for
        // the launch.
        if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREF_KEY_USER_AGREEMENT_ACCEPTED", false)) {
            VelvaTro.enableLogger()
            VelvaTro.setIdSimpleMode()
            VelvaTro.autoInstance(applicationContext, null, null)
        }
        val tree = AndroidLogTree()
        val root = Logger.root
        // Guards against planting the root logger into its own list.
        if ((tree as Any) === root) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = Logger.trees
        // The array snapshot is rebuilt under the same lock, so readers of treeArray see the new
        // tree.
        synchronized(trees) {
            trees.add(tree)
            Logger.treeArray = trees.toTypedArray()
        }
        PushHelper.initPush(this)
    }
}
