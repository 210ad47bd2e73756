/*
 * Click listener that deletes one collection item through the owning adapter's fragment, and does
 * nothing if the adapter has no fragment.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCCollectionItemModel;

class CollectionItemDeleteClickListener implements View.OnClickListener {

    public final DCMyCollectionItemsAdapter host;
    public final DCCollectionItemModel item;

    public CollectionItemDeleteClickListener(DCMyCollectionItemsAdapter adapter, DCCollectionItemModel item) {
        this.host = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        final DCMyCollectionFragment fragment = this.host.fragment;
        if (fragment == null) {
            return;
        }

        // Records the item's 1-based position before deletion: an item at index 2 gives 3, and an
        // item not in the list gives 0.
        fragment.lastPosition = fragment.items.indexOf(this.item) + 1;
        // The item is marked selected first so that deleteSelectedItems includes it.
        this.item.setSelected(Boolean.TRUE);
        fragment.deleteSelectedItems();
    }
}
