/*
 * Click listener that opens one reservation by passing it to the adapter's fragment; with no
 * fragment set, the tap is ignored.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.me.DCReservationsFragment;
import asia.diningcity.android.model.DCReservationModel;

class ReservationClickListener implements View.OnClickListener {

    public final ReservationListAdapter host;
    public final DCReservationModel reservation;

    public ReservationClickListener(ReservationListAdapter adapter, DCReservationModel reservation) {
        this.host = adapter;
        this.reservation = reservation;
    }

    @Override
    public final void onClick(View v) {

        // The fragment is read from the adapter on each tap, not captured when the listener is
        // built.
        DCReservationsFragment fragment = this.host.fragment;
        if (fragment != null) {
            fragment.onReservationClick(this.reservation);
        }
    }
}
