/*
 * Reacts to the user's choice on an advertisement pop-up: picking one with an Android client link
 * opens that deep link, and dismissing one moves on to the next pop-up in the sequence.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.model.DCAdvertisementPopUpModel;
import asia.diningcity.android.callbacks.DCAdvertisementPopUpListener;

class AdvertisementClickListener implements DCAdvertisementPopUpListener {
    public final AdvertisementPopUpRunnable owner;

    public AdvertisementClickListener(AdvertisementPopUpRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdvertisementPopUpSelected(DCAdvertisementPopUpModel model) {
        // A selection without an Android link does nothing, so the pop-up is not marked as viewed
        // in that case.
        if (model.getClientLinks() != null && model.getClientLinks().getAndroid() != null) {
            owner.activity.showLoadingHud(null, true);
            owner.activity.mainViewModel.fetchDeepLink(null, model.getClientLinks().getAndroid());
            owner.activity.feedViewModel.setAdvertisementPopUpViewed(true);
        }
    }

    @Override
    public final void onAdvertisementPopUpDismissed(Integer position) {
        // The Integer position is unboxed for the addition, so it must not be null; dismissing
        // position 0 shows position 1.
        MainActivity.showAdvertisementPopUps(owner.activity, position + 1);
    }
}
