/*
 * Click handler that closes the advertisement pop-up by dismissing it, without calling the
 * selection callback or setting closedByAction.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class AdvertisementCloseListener implements View.OnClickListener {
    public final DCAdvertisementPopUpFragment fragment;

    public AdvertisementCloseListener(DCAdvertisementPopUpFragment dCAdvertisementPopUpFragment) {
        this.fragment = dCAdvertisementPopUpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
