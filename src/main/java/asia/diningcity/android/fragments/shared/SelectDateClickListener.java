/*
 * Moves the booking to the date-selection step when clicked, but only if bank card verification is
 * off or the entered card number is valid; otherwise the click does nothing.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class SelectDateClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment fragment;

    public SelectDateClickListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.isVerifyCardEnabled() || fragment.contactInfo.isValidBankCardNumber()) {
            fragment.currentStep = DCMakeReservationFragment.BookingStep.selectDate;
            fragment.updateStepIcons();
        }
    }
}
