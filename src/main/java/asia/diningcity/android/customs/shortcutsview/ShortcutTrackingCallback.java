/*
 * Receives item events: onShortcutBound when a ShortcutItemView attaches, and onShortcutClicked
 * when its click area is tapped.
 */
package asia.diningcity.android.customs.shortcutsview;

import asia.diningcity.android.model.DCShortcutModel;

public interface ShortcutTrackingCallback {

    void onShortcutBound(DCShortcutModel shortcut);
    void onShortcutClicked(DCShortcutModel shortcut);
}
