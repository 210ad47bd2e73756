package asia.diningcity.android.fragments.shared;

/**
 * Runnable that shows the booking share (for an event booking, the rating prompt) over the given details fragment
 * when it runs.
 */
class RefreshDetailsTask implements Runnable {
    public final DCReservationDetailsFragment fragment;

    public RefreshDetailsTask(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DCReservationDetailsFragment.showBookingShare(this.fragment);
    }
}
