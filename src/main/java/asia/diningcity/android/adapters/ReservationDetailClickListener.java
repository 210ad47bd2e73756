/*
 * Passes a reservation to the adapter's fragment through onReservationClick() when its row is
 * tapped. ReservationListAdapter attaches one per bind, and a null fragment at click time makes
 * the tap do nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReservationModel;

final class ReservationDetailClickListener implements View.OnClickListener {
    public final asia.diningcity.android.adapters.ReservationListAdapter adapter;
    public final asia.diningcity.android.model.DCReservationModel reservation;

    public ReservationDetailClickListener(ReservationListAdapter adapter, DCReservationModel reservation) {
        this.adapter = adapter;
        this.reservation = reservation;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.fragment != null) {
            adapter.fragment.onReservationClick(reservation);
        }
    }
}
