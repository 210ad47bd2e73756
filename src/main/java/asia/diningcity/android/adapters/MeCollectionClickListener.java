/*
 * A tap on a collection row builds a collection screen carrying only that collection's id and full
 * screen mode, then asks the profile fragment held by the row's adapter to put it in place.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCCollectionModel;

/**
 * Opens a collection of the profile's list full screen with the status bar hidden, as
 * OpenCollectionClickListener does for the collections list.
 */
class MeCollectionClickListener implements View.OnClickListener {

    public final MeCollectionsAdapter adapter;
    public final DCCollectionModel collection;

    public MeCollectionClickListener(MeCollectionsAdapter adapter, DCCollectionModel collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // A null collection, a missing id or an id of 0 makes the tap do nothing, so no screen
        // opens without a real collection to load.
        if (collection == null || collection.getId() == null || collection.getId() == 0) {
            return;
        }

        DCMyCollectionFragment fullFragment = new DCMyCollectionFragment();
        fullFragment.collectionId = collection.getId();
        fullFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
        // The navigation goes through the adapter's profile fragment, which is why the listener
        // holds the adapter.
        adapter.meFragment.replaceFragment(fullFragment, null, true);
    }
}
