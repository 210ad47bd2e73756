/*
 * Opens a whole collection when a collection row's "more" text is tapped, by passing the
 * collection captured at construction to the adapter's collectionCallback.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final DCCollectionModel collection;

    public CollectionClickListener(HomeAdapter adapter, DCCollectionModel collection) {
        super();
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.collectionCallback.openCollection(this.collection);
    }
}
