/*
 * Reacts to touch exploration turning on or off. Kind 0 toggles whether a dropdown's end icon is
 * exposed to accessibility, and every other kind refreshes a Compose accessibility delegate's
 * cached list of enabled services.
 */
package app.ui.handlers

import android.view.View
import android.view.accessibility.AccessibilityManager
import textutils.LazyUtils
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

class TouchExplorationDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            0 -> {
                val helper = target as ExposedDropdownHelper
                val autoCompleteTextView = helper.autoCompleteTextView
                if (autoCompleteTextView != null && !LazyUtils.isEditable(autoCompleteTextView)) {
                    // Only non-editable dropdowns are changed. With touch exploration on the icon
                    // is hidden from accessibility, and with it off the icon is exposed again.
                    helper.endIconView.importantForAccessibility =
                        if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
            else -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // -1 sets every feedback-type bit, so enabled services of all feedback types are
                // listed.
                delegate.enabledServices = delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1)
            }
        }
    }
}
