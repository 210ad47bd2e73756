/*
 * Result callback for loading a collection model. On success it stores the model on the fragment
 * and marks it with the browse section id. It then refreshes the header, the adapter and the
 * advertisements for the given position, in that order. Errors are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.ExploreSection;
import asia.diningcity.android.model.DCCollectionModel;
import callbacks.ResultCallback;

class CollectionLoadCallback implements ResultCallback<DCCollectionModel> {

    public final DCCollectionFragment collectionFragment;
    public final int position;

    public CollectionLoadCallback(DCCollectionFragment collectionFragment, int position) {
        this.collectionFragment = collectionFragment;
        this.position = position;
    }

    @Override
    public final void onError(String error) {
        Log.e("DCCollectionFragment", error);
    }

    @Override
    public final void onSuccess(DCCollectionModel result) {
        // A fragment with no context ignores the result, so no views are updated.
        if (this.collectionFragment.getContext() == null) {
            return;
        }
        this.collectionFragment.collectionModel = result;
        // The item type is set before updateHeader runs, so the header already sees the browse id.
        this.collectionFragment.collectionModel.itemType = ExploreSection.browse.id();
        DCCollectionFragment.updateHeader(this.collectionFragment);
        this.collectionFragment.updateAdapter(0);
        DCCollectionFragment.requestAdvertisements(this.collectionFragment, this.position);
    }

}
