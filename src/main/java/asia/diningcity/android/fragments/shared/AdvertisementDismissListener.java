/*
 * Click handler that dismisses the advertisement pop-up; it skips the selection callback and
 * leaves closedByAction unchanged.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class AdvertisementDismissListener implements View.OnClickListener {
    public final DCAdvertisementPopUpFragment fragment;

    public AdvertisementDismissListener(DCAdvertisementPopUpFragment dCAdvertisementPopUpFragment) {
        this.fragment = dCAdvertisementPopUpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
