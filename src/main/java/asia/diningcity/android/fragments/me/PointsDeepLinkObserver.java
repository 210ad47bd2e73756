/*
 * Passes deep-link data from the observed live data to the points fragment's
 * handleDeepLinkInternal. Each call and each handled value is logged under the fragment's tag.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class PointsDeepLinkObserver implements Observer {
    public final DCPointsFragment fragment;

    public PointsDeepLinkObserver(DCPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Null passes the cast and is only logged, not handled.
        final DCDeepLinkDataModel deepLinkDataModel = (DCDeepLinkDataModel) o;
        final DCPointsFragment fragment = this.fragment;
        Log.d(fragment.tag, "deepLinkViewModel - getDeepLinkLiveData - called");
        if (deepLinkDataModel != null) {
            fragment.handleDeepLinkInternal(deepLinkDataModel, null);
            Log.d(fragment.tag, "deepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
