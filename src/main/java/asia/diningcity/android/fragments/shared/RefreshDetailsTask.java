package asia.diningcity.android.fragments.shared;

/**
 * Runnable that refreshes the given details fragment when it runs.
 */
class RefreshDetailsTask implements Runnable {
    public final DCReservationDetailsFragment fragment;

    public RefreshDetailsTask(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fetchReservationDetail(true);
    }
}
