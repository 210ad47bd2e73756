/*
 * Handles a tap on the action card for a reservation that has no review and cannot be reviewed,
 * choosing the action from the status at click time. A cancelled reservation opens its
 * restaurant's page, a no_show opens an appeal screen, and any other status goes to the fragment's
 * onReservationClick(). With no fragment on the adapter, the tap does nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.shared.DCAppealFragment;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;

final class ReservationStatusClickListener implements View.OnClickListener {
    public final asia.diningcity.android.adapters.ReservationListAdapter adapter;
    public final asia.diningcity.android.model.DCReservationModel reservation;
    public final asia.diningcity.android.model.DCRestaurantModel restaurant;

    public ReservationStatusClickListener(ReservationListAdapter adapter, DCReservationModel reservation, DCRestaurantModel restaurant) {
        this.adapter = adapter;
        this.reservation = reservation;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.fragment == null) return;

        asia.diningcity.android.model.DCReservationModel reservation = this.reservation;

        String status = reservation.getStatus().toLowerCase();
        if (status.equalsIgnoreCase("cancelled")) {
            DCBaseFragment fragment = adapter.fragment;
            asia.diningcity.android.model.DCRestaurantModel restaurant = this.restaurant;
            Integer restaurantId = restaurant.getId();
            // Only a positive restaurant id opens the page. A null or 0 id does nothing, and the
            // method still returns without falling through to onReservationClick().
            if (restaurantId != null && restaurantId.intValue() > 0) {
                fragment.replaceFragment(DCRestaurantFragment.newInstance(restaurantId), "DCRestaurantFragment", true);
            }
            return;
        }

        if (status.equalsIgnoreCase("no_show")) {
            asia.diningcity.android.fragments.me.DCReservationsFragment fragment = adapter.fragment;

            // A reservation id of 0 or a missing formatted date ends the tap without opening the
            // appeal.
            if (reservation.getId().intValue() == 0 || reservation.getFormattedDate() == null)
                return;

            DCAppealFragment appealFragment = new DCAppealFragment();
            // The appeal screen receives the reservation id and the formatted date through its
            // public fields before it is shown.
            appealFragment.appealId = reservation.getId();
            appealFragment.reservationName = reservation.getFormattedDate();
            fragment.replaceFragment(appealFragment, null, true);
            return;
        }

        adapter.fragment.onReservationClick(reservation);
    }
}
