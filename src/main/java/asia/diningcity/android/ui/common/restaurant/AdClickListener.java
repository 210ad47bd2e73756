/*
 * Click listener that hands its stored advertisement to a Composer callback when the bound view is
 * tapped, with the mode choosing which private handler runs.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.view.View;

import asia.diningcity.android.model.DCAdvertisementModel;

public final class AdClickListener implements View.OnClickListener {
    public final int mode;
    public final Composer callback;
    public final DCAdvertisementModel ad;

    public AdClickListener(Composer callback, DCAdvertisementModel ad, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes to onClick0 and every other value goes to onClick1. Both pass the same ad to
        // callback.accept, and neither reads the tapped view.
        switch (mode) {
            case 0:
                onClick0(v);
                break;
            default:
                onClick1(v);
                break;
        }
    }

    private void onClick0(View view) {
        callback.accept(ad);
    }

    private void onClick1(View view) {
        callback.accept(ad);
    }
}
