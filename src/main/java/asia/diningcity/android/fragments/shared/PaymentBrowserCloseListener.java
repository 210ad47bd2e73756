package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;

// Called when the payment browser is closed
class PaymentBrowserCloseListener implements DCInAppBrowserFragment.BackCallback {
    /**
     * Runs when the in-app payment browser is closed. The pay URL is cleared before the refresh,
     * and the payment container is shown again afterwards.
     */
    public final DCMakePaymentFragment fragment;
    public PaymentBrowserCloseListener(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
        // Make sure the pending pay url is cleared
        fragment.reservation.setPayUrl(null);
        // Refresh the payment
        fragment.fetchBooking();
        // Make the payment UI visible again
        fragment.payCard.setVisibility(View.VISIBLE);
    }
}
