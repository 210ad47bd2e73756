/*
 * Handles the region a deep link belongs to: when a named region arrives, the user is asked to
 * confirm switching to it, and RegionSwitchCallback acts on the answer; on error the HUD is
 * hidden.
 */
package asia.diningcity.android.fragments;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCRegionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RegionObserver extends DisposableObserver {

    public final Runnable regionAction;
    public final DCBaseFragment fragment;
    public final DCDeepLinkDataModel model;

    public RegionObserver(
            DCBaseFragment fragment,
            Runnable regionAction,
            DCDeepLinkDataModel model
    ) {
        this.fragment = fragment;
        this.regionAction = regionAction;
        this.model = model;
    }

    @Override
    public final void onNext(Object o) {
        DCRegionModel regionModel = (DCRegionModel) o;

        // A null region, or one without a name, shows no dialog and leaves the HUD as it is.
        if(regionModel == null || regionModel.getName() == null)
            return;

        // The message puts the region name into the region_switch_message format string.
        DCBaseFragment.showConfirmDialog(
                fragment.getContext(),
                String.format(fragment.getString(R.string.region_switch_message), regionModel.getName()),
                null,
                fragment.getString(R.string.button_ok),
                fragment.getString(R.string.button_cancel),
                false,
                new RegionSwitchCallback(this, regionModel)
        );
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        fragment.hideHud();
    }

    @Override
    public final void onComplete() {

    }
}
