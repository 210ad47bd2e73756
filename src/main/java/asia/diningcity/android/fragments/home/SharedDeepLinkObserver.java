/*
 * Handles deep links from a second live-data source the same way HomeDeepLinkObserver does. A
 * non-null model is stored in deepLinkViewModel2 and then passed to handleDeepLink; only the log
 * text differs.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class SharedDeepLinkObserver implements Observer {
    public final DCHomeFragment fragment;

    public SharedDeepLinkObserver(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pend) {
        DCDeepLinkDataModel deepLink = (DCDeepLinkDataModel) pend;
        Log.d("DCHomeFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - called");

        if (deepLink != null) {
            // Stored first, so the model is already in the view model when handleDeepLink runs.
            fragment.deepLinkViewModel2.setDeepLinkModel(deepLink);
            fragment.handleDeepLink(deepLink);
            Log.d("DCHomeFragment", "sharedDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
