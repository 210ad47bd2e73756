package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.me.DCMyCollectionFragment;
import asia.diningcity.android.model.DCCollectionModel;

/**
 * Opens a collection full screen with the status bar hidden.
 */
class OpenCollectionClickListener implements View.OnClickListener {
    public final MeCollectionsAdapter adapter;
    public final DCCollectionModel collection;

    public OpenCollectionClickListener(MeCollectionsAdapter adapter, DCCollectionModel collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment meFragment = adapter.meFragment;
        // A null collection, a null id or an id of 0 opens nothing. For example, id 0 is ignored.
        if (collection != null && collection.getId() != null && collection.getId().intValue() != 0) {
            Integer id = collection.getId();
            DCMyCollectionFragment fragment = new DCMyCollectionFragment();
            fragment.collectionId = id;
            fragment.fullscreenMode = FullscreenMode.fullscreen_hide_status;
            meFragment.replaceFragment(fragment, null, Boolean.TRUE);
        }
    }
}
