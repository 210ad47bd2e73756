/*
 * Callback contract reporting a shortcut's exposure or click together with its integer position.
 */
package asia.diningcity.android.customs.shortcutsview

import asia.diningcity.android.model.DCShortcutModel

interface ShortcutTrackingListener {
    fun onShortcutExposure(shortcut: DCShortcutModel, position: Int)
    fun onShortcutClick(shortcut: DCShortcutModel, position: Int)
}
