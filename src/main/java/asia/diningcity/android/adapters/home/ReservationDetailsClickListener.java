/*
 * Opens reservation details when a reservation card is tapped. It hides the main tab bar, then
 * asks the home fragment to replace the current screen with a details fragment for this
 * reservation, created with the homeBookingShortcuts action.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import app.enums.ReservationAction;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;

class ReservationDetailsClickListener implements View.OnClickListener {

    public final DCHomeFragment fragment;
    public final DCReservationModel reservation;

    public ReservationDetailsClickListener(DCHomeFragment fragment, DCReservationModel reservation) {
        this.fragment = fragment;
        this.reservation = reservation;
    }

    @Override
    public final void onClick(View view) {
        fragment.hideMainTabBar();
        ReservationAction homeBookingShortcuts = ReservationAction.homeBookingShortcuts;
        fragment.replaceFragment(
                DCReservationDetailsFragment
                        .newInstance(reservation, homeBookingShortcuts),
                null, true);
    }
}
