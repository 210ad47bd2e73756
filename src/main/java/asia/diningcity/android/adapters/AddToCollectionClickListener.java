/*
 * Click listener bound to one collection row of a CollectionAdapter. A tap first reports that
 * collection to the owning fragment's listener and then calls the fragment's a0, in that order.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCCollectionModel;

class AddToCollectionClickListener implements View.OnClickListener {

    public final DCCollectionModel collection;
    public final CollectionAdapter adapter;

    public AddToCollectionClickListener(CollectionAdapter a, DCCollectionModel m) {
        adapter = a; collection = m;
    }

    @Override
    public final void onClick(View v) {
        adapter.fragment.listener.onCollectionSelected(collection);
        adapter.fragment.a0();
    }
}
