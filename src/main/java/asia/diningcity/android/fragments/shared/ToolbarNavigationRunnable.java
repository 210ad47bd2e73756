/*
 * Sets ReservationCancelListener as the navigation-button handler of the reservation details
 * toolbar, passing itself so the listener can reach the fragment. Nothing happens while the
 * toolbar is null.
 */
package asia.diningcity.android.fragments.shared;

import androidx.appcompat.widget.Toolbar;

class ToolbarNavigationRunnable implements Runnable {
    public final DCReservationDetailsFragment fragment;

    public ToolbarNavigationRunnable(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ReservationCancelListener(this));
        }
    }
}
