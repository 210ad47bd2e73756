/*
 * Click handler for the advertisement pop-up's confirm action: it passes the pop-up's model to the
 * selection callback, if one is set, then dismisses the pop-up.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.callbacks.DCAdvertisementPopUpListener;

class AdvertisementConfirmListener implements View.OnClickListener {
    public final DCAdvertisementPopUpFragment fragment;

    public AdvertisementConfirmListener(DCAdvertisementPopUpFragment dCAdvertisementPopUpFragment) {
        this.fragment = dCAdvertisementPopUpFragment;
    }

    @Override
    public final void onClick(View view) {
        DCAdvertisementPopUpFragment fragment = this.fragment;
        DCAdvertisementPopUpListener dismissCallback = fragment.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.onAdvertisementPopUpSelected(fragment.popUpModel);
            // closedByAction is set only when a callback received the model; with no callback the
            // pop-up still dismisses but the flag is left alone.
            fragment.closedByAction = Boolean.TRUE;
        }
        fragment.dismiss();
    }
}
