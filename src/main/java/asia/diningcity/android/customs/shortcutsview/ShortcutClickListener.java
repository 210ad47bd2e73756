/*
 * Handles a tap on a ShortcutItemView by passing the item's model to its trackingListener and then
 * its clickListener, skipping whichever is null.
 */
package asia.diningcity.android.customs.shortcutsview;

import android.view.View;

class ShortcutClickListener implements View.OnClickListener{
    public final ShortcutItemView item;

    public ShortcutClickListener(ShortcutItemView item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Both listeners and the model are read at tap time.
        if(item.trackingListener != null) {
            item.trackingListener.onShortcutClicked(item.model);
        }
        if(item.clickListener != null) {
            item.clickListener.onShortcutTap(item.model);
        }
    }
}
