/*
 * Acts on the answer to the region-switch dialog for a RegionObserver, using its fragment, deep
 * link and fallback action.
 */
package asia.diningcity.android.fragments;

import app.enums.AppState;

import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.AppUtils2;

import callbacks.ActionCallback2;

class RegionSwitchCallback implements ActionCallback2 {

    public final DCRegionModel regionModel;
    public final RegionObserver observer;

    public RegionSwitchCallback(RegionObserver observer, DCRegionModel regionModel) {
        this.observer = observer;
        this.regionModel = regionModel;
    }

    @Override
    public final void onConfirm() {
        // The region is applied and the deep link is stored in AppState before handleDeepLink is
        // called again with the same link.
        AppUtils2.applyRegion(observer.fragment.requireActivity(), regionModel);
        AppState.deepLink = observer.model;
        observer.fragment.handleDeepLink(observer.model);
    }

    @Override
    public final void onCancel() {
        observer.fragment.hideHud();

        // With no fallback action, cancelling only hides the HUD.
        if(observer.regionAction != null)
            observer.regionAction.run();
    }
}
