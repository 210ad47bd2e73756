/*
 * Forwards each non-null deep link from the local deep link LiveData to the restaurant fragment.
 * The link is first stored on reviewViewModel and then passed to handleDeepLinkInternal with null
 * as the second argument.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/**
 * Observer for deep link data from the local deep link view model.
 */
class RestaurantLocalDeepLinkObserver implements Observer<DCDeepLinkDataModel> {

    public final DCRestaurantFragment fragment;

    public RestaurantLocalDeepLinkObserver(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DCDeepLinkDataModel deepLinkData) {
        Log.d("DCRestaurantFragment", "localDeepLinkViewModel - getDeepLinkLiveData - called");
        if (deepLinkData != null) {
            // The link is stored on the review view model before handling, so handling runs after
            // that model already holds the same object.
            fragment.reviewViewModel.setDeepLinkModel(deepLinkData);
            fragment.handleDeepLinkInternal(deepLinkData, null);
            Log.d("DCRestaurantFragment", "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
