/*
 * Toggles an item's selection on the fragment of a DCMyCollectionItemsAdapter when clicked. The
 * item is fixed at construction, while adapter.fragment is read at click time and must be set by
 * then.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCCollectionItemModel;

final class CollectionItemSelectClickListener implements View.OnClickListener {
    public final asia.diningcity.android.adapters.DCMyCollectionItemsAdapter adapter;
    public final asia.diningcity.android.model.DCCollectionItemModel item;

    public CollectionItemSelectClickListener(DCMyCollectionItemsAdapter adapter, DCCollectionItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.fragment.toggleItemSelection(item);
    }
}
