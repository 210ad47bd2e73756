/*
 * Handles a click that opens the appeal screen for the reservation loaded in the details fragment.
 * It copies the reservation id and formatted date into a new DCAppealFragment, then replaces the
 * current screen with it.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCReservationModel;

class AppealClickListener implements View.OnClickListener {

    private final DCReservationDetailsFragment fragment;

    public AppealClickListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCReservationDetailsFragment f = fragment;
        DCReservationModel reservation = f.reservation;
        // Acts only when a reservation is loaded, its id is not 0 and it has a formatted date; any
        // other state makes the click do nothing.
        if ((reservation != null) && (reservation.getId() != 0) && (f.reservation.getFormattedDate() != null)) {
            Integer bookingId = f.reservation.getId();
            String bookingName = f.reservation.getFormattedDate();
            DCAppealFragment frag = new DCAppealFragment();
            frag.appealId = bookingId;
            // The formatted date, not a separate title, becomes the appeal's reservationName.
            frag.reservationName = bookingName;
            f.replaceFragment(frag, null, Boolean.TRUE);
        }
    }
}
