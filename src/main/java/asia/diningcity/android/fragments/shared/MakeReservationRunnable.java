/*
 * Runnable that calls the fragment's updateStepIcons when it runs, so the icon refresh can be
 * scheduled anywhere that accepts a Runnable.
 */
package asia.diningcity.android.fragments.shared;

class MakeReservationRunnable implements Runnable {

    final DCMakeReservationFragment fragment;

    public MakeReservationRunnable(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateStepIcons();
    }
}
