/*
 * Fetches the reservation details again when the view is clicked, passing true to the fetch.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReservationDetailsRefreshListener implements View.OnClickListener {
    public final DCReservationDetailsFragment owner;
    public ReservationDetailsRefreshListener(DCReservationDetailsFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        owner.fetchReservationDetail(true);
    }
}
