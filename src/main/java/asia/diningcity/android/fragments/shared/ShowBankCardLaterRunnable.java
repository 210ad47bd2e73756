/*
 * Shows the keyboard for the pending view when run, but only while a bank card entry is pending on
 * the bank card step.
 */
package asia.diningcity.android.fragments.shared;

class ShowBankCardLaterRunnable implements Runnable {
    public final DCMakeReservationFragment fragment;

    public ShowBankCardLaterRunnable(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // State is checked when the runnable runs, not when it is created, so changes made in
        // between skip the keyboard.
        if (this.fragment.bankCardPending && this.fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            this.fragment.showKeyboardFor(this.fragment.pendingView);
        }
    }
}
