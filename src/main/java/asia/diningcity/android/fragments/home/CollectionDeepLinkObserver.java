/*
 * LiveData observer that passes each non-null deep link it receives to the collection fragment's
 * handleDeepLinkInternal, with null as the second argument, logging before and after.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class CollectionDeepLinkObserver implements Observer<DCDeepLinkDataModel> {
    public final DCCollectionFragment collectionFragment;

    public CollectionDeepLinkObserver(DCCollectionFragment fragment) {
        this.collectionFragment = fragment;
    }

    @Override
    public final void onChanged(DCDeepLinkDataModel linkDataModel) {
        Log.d("DCCollectionFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - called");
        // A null value is skipped, and only the first log line is written for it.
        if (linkDataModel != null) {
            this.collectionFragment.handleDeepLinkInternal(linkDataModel, null);
            Log.d("DCCollectionFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
