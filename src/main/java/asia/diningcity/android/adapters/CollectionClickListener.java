/*
 * Forwards a click to the owning adapter's deals fragment, passing the collection captured when
 * this listener was built. dealsFragment is looked up at click time and must be set by then.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionClickListener implements View.OnClickListener {

    public final HomeCollectionAdapter owner;
    public final DCCollectionModel collection;

    public CollectionClickListener(HomeCollectionAdapter owner, DCCollectionModel collection) {
        this.owner = owner;
        this.collection = collection;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dealsFragment.onCollectionClick(collection);
    }
}
