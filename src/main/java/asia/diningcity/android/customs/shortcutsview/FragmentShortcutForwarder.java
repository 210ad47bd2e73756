/*
 * Turns one page's item events into calls on that page's ShortcutsFragmentListener, adding the
 * position fixed at construction. A bound item becomes onShortcutSelected and a click becomes
 * onShortcutActivated.
 */
package asia.diningcity.android.customs.shortcutsview;

import asia.diningcity.android.model.DCShortcutModel;

// 将 position 固定在 listener 内部，ShortcutItemView 只需说"哪个 shortcut 发生了什么"
class FragmentShortcutForwarder implements ShortcutTrackingCallback {
    public final DCShortcutsFragment fragment;
    public final int position;

    public FragmentShortcutForwarder(DCShortcutsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onShortcutBound(DCShortcutModel shortcut) {
        // The fragment's tabListener is looked up at each event rather than stored, so a later
        // change to it applies.
        if (fragment.tabListener != null) {
            fragment.tabListener.onShortcutSelected(shortcut, position);
        }
    }

    @Override
    public final void onShortcutClicked(DCShortcutModel shortcut) {
        if (fragment.tabListener != null) {
            fragment.tabListener.onShortcutActivated(shortcut, position);
        }
    }
}
