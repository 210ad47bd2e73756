/*
 * When run, opens the order screen for one reservation, tagged DCReservationDetailsFragment.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.order.DCOrderFragment;

public final class ReservationDetailsRunnable implements Runnable {
    public final DCNotificationsFragment fragment;
    public final String reservationId;

    public ReservationDetailsRunnable(DCNotificationsFragment fragment, String reservationId) {
        this.fragment = fragment;
        this.reservationId = reservationId;
    }

    @Override
    public void run() {
        DCBaseFragment f = this.fragment;
        DCOrderFragment orderFragment = new DCOrderFragment();
        // The reservation id is set as the order number before the fragment is shown; a null id is
        // passed on unchecked.
        orderFragment.orderNumber = this.reservationId;
        f.replaceFragment(orderFragment, "DCReservationDetailsFragment", true);
    }
}
