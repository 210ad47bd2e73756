/*
 * Runnable that taps the fragment's action button in code, rerunning whatever click listener it
 * currently has.
 */
package asia.diningcity.android.fragments.deals;

class TriggerClickRunnable implements Runnable {
    public final DCDealFragment fragment;

    public TriggerClickRunnable(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.actionButton.callOnClick();
    }
}
