/*
 * Shows the keyboard for the pending view when run, provided bank card entry is still pending on
 * the bank card step.
 */
package asia.diningcity.android.fragments.shared;

class ShowBankCardAgainRunnable implements Runnable {
    public final DCMakeReservationFragment fragment;

    public ShowBankCardAgainRunnable(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both conditions are read at run time, so a step change or cleared pending flag made
        // before this runs cancels it.
        if (this.fragment.bankCardPending && this.fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            this.fragment.showKeyboardFor(this.fragment.pendingView);
        }
    }
}
