/*
 * Opens the keyboard on the bank card number field, but only if auto-show is on and the booking is
 * at that step.
 */
package asia.diningcity.android.fragments.shared;

class DelayedCardCheckRunnable implements Runnable {
    public final DeferredRefreshRunnable owner;

    public DelayedCardCheckRunnable(DeferredRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        // Reaches the reservation fragment through the DeferredRefreshRunnable that posted this
        // runnable and that runnable's own owner; any other step leaves the keyboard alone.
        if (owner.owner.fragment.autoShowKeyboard && owner.owner.fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            owner.owner.fragment.showKeyboardFor(owner.owner.fragment.bankCardNumberEditText);
        }
    }
}
