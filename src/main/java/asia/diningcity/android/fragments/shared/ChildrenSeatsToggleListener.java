/*
 * Toggles whether the booking request asks for children seats: null means off, and switching on
 * starts the count at 0. It then refreshes the children-seat UI and rebuilds the seat adapters.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ChildrenSeatsToggleListener implements View.OnClickListener {

    private final DCMakeReservationFragment fragment;

    public ChildrenSeatsToggleListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCMakeReservationFragment f = fragment;
        if (f.bookingRequest.getChildrenSeats() == null) {
            f.bookingRequest.setChildrenSeats(0);
        } else {
            f.bookingRequest.setChildrenSeats(null);
        }
        f.updateChildrenSeatsUi();
        f.setupSeatAdapters();
    }
}
