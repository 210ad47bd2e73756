/*
 * Sets the reservation toolbar's back arrow to pop the current fragment, once the toolbar exists.
 */
package asia.diningcity.android.fragments.shared;

class ToolbarSetupTask implements Runnable {
    public final DCMakeReservationFragment owner;
    public ToolbarSetupTask(DCMakeReservationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A null toolbar is skipped, so running this before the view is built does nothing.
        if (owner.toolbar != null) {
            owner.toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }
}
