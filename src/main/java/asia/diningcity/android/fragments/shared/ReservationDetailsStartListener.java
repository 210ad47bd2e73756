/*
 * Opens the booking share flow for the reservation details screen through a static helper.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReservationDetailsStartListener implements View.OnClickListener {
    public final DCReservationDetailsFragment owner;
    public ReservationDetailsStartListener(DCReservationDetailsFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        DCReservationDetailsFragment.showBookingShare(owner);
    }
}
