/*
 * Receives the model of a tapped shortcut item. ShortcutClickListener calls it after the tracking
 * callback.
 */
package asia.diningcity.android.customs.shortcutsview;

import asia.diningcity.android.model.DCShortcutModel;

public interface ShortcutClickCallback {
    void onShortcutTap(DCShortcutModel shortcut);
}
