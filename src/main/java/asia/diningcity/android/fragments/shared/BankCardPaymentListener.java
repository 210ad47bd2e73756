/*
 * Click handler that moves the make-reservation form to the bank card number step and redraws the
 * step icons to match.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class BankCardPaymentListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;

    public BankCardPaymentListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCMakeReservationFragment makeReservationFragment = this.fragment;
        makeReservationFragment.currentStep = DCMakeReservationFragment.BookingStep.bankCardNumber;
        // Redrawn after currentStep changes so the icons show the new step.
        makeReservationFragment.updateStepIcons();
    }
}
