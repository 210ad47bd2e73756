/*
 * Observer that starts the collection fragment's first data load once a current-location result
 * arrives. Only a PendingRequest whose source is didGetCurrentLocation acts. initialFlag is
 * cleared before onLoadData, so later location results don't load again.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

import asia.diningcity.android.viewmodels.PendingRequest;

class CollectionLocationObserver implements Observer<Object> {
    public final DCCollectionFragment collectionFragment;

    public CollectionLocationObserver(DCCollectionFragment fragment) {
        this.collectionFragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        if (object instanceof PendingRequest) {
            // A request without a source is ignored, since a switch on a null enum value would
            // throw.
            if (((PendingRequest) object).source == null) {
                return;
            }
            switch (((PendingRequest) object).source) {
                case didGetCurrentLocation:
                    if (this.collectionFragment.initialFlag) {
                        this.collectionFragment.initialFlag = false;
                        this.collectionFragment.onLoadData();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
