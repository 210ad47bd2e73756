/*
 * Receives the reason and comment chosen on the cancel-booking screen and schedules the cancel
 * request on the main thread after 500 ms. The step value picks the owner: 0 means a payment
 * screen, and any other value means a reservation-details screen.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Handler;
import android.os.Looper;

import asia.diningcity.android.fragments.DCBaseFragment;

public final class CancelBookingCallback implements DCCancelBookingFragment.ReasonSelectedListener {
    public final int step;
    public final DCBaseFragment fragment;

    public CancelBookingCallback(DCBaseFragment dCBaseFragment, int i) {
        this.step = i;
        this.fragment = dCBaseFragment;
    }

    @Override
    public final void onReasonSelected(String str, String str2) {
        switch (this.step) {
            // The cast must match the step: step 0 with a fragment that is not a
            // DCMakePaymentFragment throws ClassCastException.
            case 0: {
                DCMakePaymentFragment dCMakePaymentFragment = (DCMakePaymentFragment) this.fragment;
                dCMakePaymentFragment.getClass();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedCancelTask(dCMakePaymentFragment, str, str2, 0), 500);
                return;
            }
            default: {
                DCReservationDetailsFragment dCReservationDetailsFragment = (DCReservationDetailsFragment) this.fragment;
                dCReservationDetailsFragment.getClass();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedCancelTask(dCReservationDetailsFragment, str, str2, 1), 500);
                return;
            }
        }
    }
}
