/*
 * Task that AvailabilityCallback posts after a successful load. It puts focus back on the
 * reservation input when the card field is active on the bank card number step.
 */
package asia.diningcity.android.fragments.shared;

class RetryReservationTask implements Runnable {
    public final AvailabilityCallback callback;

    public RetryReservationTask(AvailabilityCallback availabilityCallback) {
        this.callback = availabilityCallback;
    }

    @Override
    public final void run() {
        DCMakeReservationFragment fragment = callback.fragment;
        if (fragment.cardFieldActive && fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            fragment.focusInput(fragment.inputView);
        }
    }
}
