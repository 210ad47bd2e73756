/*
 * Forwards each non-null deep link from the shared deep link LiveData to the restaurant fragment's
 * handleDeepLinkInternal, with null as the second argument. Log lines are written before and after
 * handling.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/**
 * Observer for deep link data from the shared deep link view model.
 */
class RestaurantDeepLinkObserver implements Observer<DCDeepLinkDataModel> {

    public final DCRestaurantFragment fragment;

    public RestaurantDeepLinkObserver(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DCDeepLinkDataModel deepLinkData) {
        Log.d("DCRestaurantFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - called");
        // A null value still writes the first log line but is not handled.
        if (deepLinkData != null) {
            fragment.handleDeepLinkInternal(deepLinkData, null);
            Log.d("DCRestaurantFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
