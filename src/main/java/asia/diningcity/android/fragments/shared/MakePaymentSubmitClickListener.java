/*
 * Submits the payment step. Without a reservation, restaurant or restaurant id it calls
 * launchPayment(null) at once. Otherwise it calls showHud and fetches the payment channels, then
 * continues with PaymentStepRunnable at step 0.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

/**
 * Starts the payment step when the reservation has a restaurant, otherwise completes without one.
 */

class MakePaymentSubmitClickListener implements View.OnClickListener {
    public final DCMakePaymentFragment fragment;

    public MakePaymentSubmitClickListener(final DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if(fragment.reservation == null || fragment.reservation.getRestaurant() == null || fragment.reservation.getRestaurant().getId() == null) {
            fragment.launchPayment(null);
            return;
        }

        // The HUD is shown only on the path that waits for the channel fetch. The direct launch
        // above skips it.
        fragment.showHud(Boolean.FALSE);
        fragment.fetchPaymentChannels(true, new PaymentStepRunnable(fragment, 0));
    }
}
