/*
 * Shows the keyboard for the pending view when run, if bank card entry is still pending and the
 * booking is still on the bank card step.
 */
package asia.diningcity.android.fragments.shared;

class ShowBankCardRunnable implements Runnable {
    public final DCMakeReservationFragment fragment;

    public ShowBankCardRunnable(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Leaving the bank card step or clearing bankCardPending before this runs makes it do
        // nothing.
        if (this.fragment.bankCardPending && this.fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            this.fragment.showKeyboardFor(this.fragment.pendingView);
        }
    }
}
