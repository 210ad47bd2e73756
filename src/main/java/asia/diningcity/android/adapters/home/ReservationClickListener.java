/*
 * Opens the booking QR code on the home fragment for the reservation captured when the listener
 * was built; ReservationViewHolder attaches it to the check button.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.model.DCReservationModel;

class ReservationClickListener implements View.OnClickListener {

    public final DCHomeFragment fragment;
    public final DCReservationModel reservation;

    public ReservationClickListener(DCHomeFragment fragment, DCReservationModel reservation) {
        this.fragment = fragment;
        this.reservation = reservation;
    }

    @Override
    public final void onClick(View view) {
        fragment.showBookingQrCode(reservation);
    }
}
