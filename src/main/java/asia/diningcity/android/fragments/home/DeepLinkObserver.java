/*
 * Observes deep link data for the collection fragment. Each non-null value is first stored in the
 * fragment's list view model, then handled by handleDeepLinkInternal with a null second argument.
 * Null values are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class DeepLinkObserver implements Observer {
    public final DCCollectionFragment owner;

    public DeepLinkObserver(DCCollectionFragment context) {
        owner = context;
    }

    @Override
    public final void onChanged(Object deepLink) {
        DCDeepLinkDataModel data = (DCDeepLinkDataModel)deepLink;
        Log.d("DCCollectionFragment", "localDeepLinkViewModel - getDeepLinkLiveData - called");

        if (data != null) {
            owner.listViewModel.setDeepLinkModel(data);
            owner.handleDeepLinkInternal(data, null);

            Log.d("DCCollectionFragment", "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
