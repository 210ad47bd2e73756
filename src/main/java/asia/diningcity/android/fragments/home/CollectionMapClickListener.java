/*
 * When clicked, opens a DCCollectionMapFragment for the current collection, handing it the
 * collection and content type and replacing the current fragment with it.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class CollectionMapClickListener implements View.OnClickListener {
    public final DCCollectionFragment fragment;

    public CollectionMapClickListener(DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no collection loaded yet, the click does nothing.
        if (fragment.collectionModel == null) return;
        // The filter layout stops taking clicks before navigating; nothing here makes it clickable
        // again.
        fragment.filterLayout.setClickable(false);
        DCCollectionMapFragment mapFragment = new DCCollectionMapFragment();
        mapFragment.collection = fragment.collectionModel;
        mapFragment.itemType = fragment.contentType;
        fragment.replaceFragment(mapFragment, null, true);
    }
}
