/*
 * Observes region changes for the collection fragment. A non-null region is written to the global
 * AppState.region, and if AppState holds a deep link, that link is then passed to
 * handleDeepLinkInternal.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCRegionModel;

import app.enums.AppState;

class RegionObserver implements Observer {
    public final DCCollectionFragment owner;

    public RegionObserver(DCCollectionFragment context) {
        owner = context;
    }

    @Override
    public final void onChanged(Object data) {
        DCRegionModel region = (DCRegionModel)data;

        if (region != null) {
            // The region is stored first, before any deep link handling runs; a null region
            // changes nothing.
            AppState.region = region;

            DCDeepLinkDataModel deepLink = AppState.deepLink;
            if (deepLink != null) {
                owner.handleDeepLinkInternal(deepLink, null);
            }
        }
    }
}
