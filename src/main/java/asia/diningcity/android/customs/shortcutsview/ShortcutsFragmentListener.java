/*
 * Receives page item events along with a position. FragmentShortcutForwarder sends bound items to
 * onShortcutSelected and clicks to onShortcutActivated.
 */
package asia.diningcity.android.customs.shortcutsview;

import asia.diningcity.android.model.DCShortcutModel;

public interface ShortcutsFragmentListener {
    void onShortcutSelected(DCShortcutModel shortcut, int position);
    void onShortcutActivated(DCShortcutModel shortcut, int position);
}
