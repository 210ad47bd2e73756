package appcompat

import androidx.appcompat.app.AppCompatDelegate

/** A theme delegate backed by an activity's AppCompat delegate. */
class ThemeDelegateImpl(private val delegate: AppCompatDelegate) : ThemeDelegate() {

    /** Applies the current night mode to the activity; true when its configuration changed. */
    fun applyDayNight(allowRecreation: Boolean, isLocalesApplied: Boolean): Boolean = delegate.applyDayNight()
}
