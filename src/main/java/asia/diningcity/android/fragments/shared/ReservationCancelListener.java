/*
 * Click handler that sends the reservation details fragment held by the given
 * ToolbarNavigationRunnable through navigateBack, the same path as the back press.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReservationCancelListener implements View.OnClickListener {
    public final ToolbarNavigationRunnable holder;

    public ReservationCancelListener(ToolbarNavigationRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DCReservationDetailsFragment.navigateBack(this.holder.fragment);
    }
}
