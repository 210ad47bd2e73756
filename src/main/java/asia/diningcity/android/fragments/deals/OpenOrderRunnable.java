/*
 * Opens the order screen for a walk-in deal, running 500 ms after BookingClickListener shows the
 * HUD. The deal id, restaurant id and prepay flag are read when it runs, not at click time, and go
 * into reservationId, reservationCode and paymentEnabled.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.ui.order.DCOrderFragment;

class OpenOrderRunnable implements Runnable {
    public final BookingClickListener listener;

    public OpenOrderRunnable(BookingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Integer dealId = listener.fragment.dealId;
        Integer restaurantId = listener.fragment.deal.getRestaurantId();
        Boolean enablePrePay = listener.fragment.deal.getEnablePrePay();
        DCOrderFragment dcOrderFragment = new DCOrderFragment();
        dcOrderFragment.reservationId = dealId;
        dcOrderFragment.reservationCode = restaurantId;
        dcOrderFragment.paymentEnabled = enablePrePay;
        listener.fragment.replaceFragment(dcOrderFragment, null, true);
    }
}
