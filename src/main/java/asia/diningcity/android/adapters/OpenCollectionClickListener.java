/*
 * Opens a collection's full-screen page when its row is tapped, by having the adapter's
 * collectionsFragment replace itself with a DCMyCollectionFragment for that collection id.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCCollectionModel;

class OpenCollectionClickListener implements View.OnClickListener {

    public final CollectionListAdapter adapter;
    public final DCCollectionModel collection;

    public OpenCollectionClickListener(CollectionListAdapter adapter, DCCollectionModel collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time; it is used without a null check once the id passes the test below.
        DCBaseFragment fragment = this.adapter.collectionsFragment;
        DCCollectionModel model = this.collection;
        
        // A missing collection, a null id or an id of 0 is ignored, so no page opens without a
        // usable id.
        if (model == null || model.getId() == null || model.getId() == 0) {
            return;
        }

        Integer id = model.getId();
        DCMyCollectionFragment fullFragment = new DCMyCollectionFragment();
        fullFragment.collectionId = id;
        fullFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
        fragment.replaceFragment(fullFragment, null, true);
    }
}
