/*
 * Handles each deep link from the home screen's live data. A non-null DCDeepLinkDataModel is first
 * stored in deepLinkViewModel2 and then passed to handleDeepLink; a null value is only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class HomeDeepLinkObserver implements Observer {
    public final DCHomeFragment fragment;

    public HomeDeepLinkObserver(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pend) {
        DCDeepLinkDataModel deepLink = (DCDeepLinkDataModel) pend;
        Log.d("DCHomeFragment", "homeDeepLinkViewModel - getDeepLinkLiveData - called");
        if (deepLink != null) {
            // Stored first, so the model is already in the view model when handleDeepLink runs.
            fragment.deepLinkViewModel2.setDeepLinkModel(deepLink);
            fragment.handleDeepLink(deepLink);
            Log.d("DCHomeFragment", "homeDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
