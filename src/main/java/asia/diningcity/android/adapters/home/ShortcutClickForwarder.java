/*
 * Forwards shortcut taps to the holder's current fragment. The fragment is read at tap time, so a
 * rebind with a new fragment takes effect, and taps are dropped while none is set.
 */
package asia.diningcity.android.adapters.home;

import asia.diningcity.android.customs.shortcutsview.ShortcutClickCallback;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCShortcutModel;

final class ShortcutClickForwarder implements ShortcutClickCallback {
    public final EventCardViewHolder holder;
    public ShortcutClickForwarder(EventCardViewHolder holder) { this.holder = holder; }
    @Override
    public void onShortcutTap(DCShortcutModel shortcut) {
        DCHomeFragment fragment = holder.fragment;
        if (fragment != null) fragment.onShortcutTap(shortcut);
    }
}
