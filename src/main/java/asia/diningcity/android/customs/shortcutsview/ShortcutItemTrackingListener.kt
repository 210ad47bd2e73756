/*
 * Callback contract reporting when a shortcut is shown or tapped, without position.
 */
package asia.diningcity.android.customs.shortcutsview

import asia.diningcity.android.model.DCShortcutModel

interface ShortcutItemTrackingListener {
    fun onShortcutExposure(shortcut: DCShortcutModel)
    fun onShortcutClick(shortcut: DCShortcutModel)
}
