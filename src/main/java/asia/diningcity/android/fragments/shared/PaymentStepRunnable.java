/*
 * Runs one of two steps for the booking payment screen, chosen by step. Step 0 closes the HUD and
 * starts payment in one of three ways. With no channels it launches payment directly; with only
 * Stripe channels it uses the payment sheet or first loads Stripe info; otherwise it opens the
 * payment methods screen with the cached channels. Any other step opens the cancel-booking screen,
 * with a callback that cancels this screen's reservation.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;

import app.enums.PaymentChannelChecker;

import java.util.List;

public final class PaymentStepRunnable implements Runnable {
    public final int step;
    public final DCMakePaymentFragment fragment;

    public PaymentStepRunnable(DCMakePaymentFragment dCMakePaymentFragment, int i) {
        this.step = i;
        this.fragment = dCMakePaymentFragment;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                DCMakePaymentFragment dCMakePaymentFragment = this.fragment;
                dCMakePaymentFragment.hideHud();
                List channels = dCMakePaymentFragment.channels;
                // A null or empty channel list skips channel choice and calls launchPayment with
                // null.
                if (channels == null || channels.isEmpty()) {
                    dCMakePaymentFragment.launchPayment(null);
                } else if (PaymentChannelChecker.isStripeOnly(dCMakePaymentFragment.channels)) {
                    // Stripe info that is already loaded lets the payment sheet open at once.
                    if (dCMakePaymentFragment.paymentFlowViewModel.stripeInfo != null) {
                        dCMakePaymentFragment.presentPaymentSheet(true);
                    } else if (dCMakePaymentFragment.reservation == null || dCMakePaymentFragment.reservation.getRestaurant() == null || dCMakePaymentFragment.reservation.getRestaurant().getId() == null || dCMakePaymentFragment.reservation.getPayment() == null || dCMakePaymentFragment.reservation.getPayment().getPrice() <= 0.0f) {
                        dCMakePaymentFragment.launchPayment(null);
                    } else {
                        // paymentStarted is set and the HUD is shown before the Stripe info
                        // request is made.
                        dCMakePaymentFragment.paymentStarted = true;
                        dCMakePaymentFragment.showHud(Boolean.FALSE);
                        // The project defaults to "diningcity" when the reservation has none. The
                        // price is cast to int, which drops the fraction, so 12.9 is sent as 12.
                        String project = dCMakePaymentFragment.reservation.getProject() != null ? dCMakePaymentFragment.reservation.getProject() : "diningcity";
                        dCMakePaymentFragment.paymentFlowViewModel.loadStripeInfo(project, dCMakePaymentFragment.reservation.getRestaurant().getId(), (int) dCMakePaymentFragment.reservation.getPayment().getPrice());
                    }
                } else {
                    List channels2 = dCMakePaymentFragment.channels;
                    // The payment flow view model is reset before the methods screen opens.
                    dCMakePaymentFragment.paymentFlowViewModel.reset();
                    Integer id;
                    Integer num;
                    String str;
                    if (dCMakePaymentFragment.reservation != null) {
                        id = dCMakePaymentFragment.reservation.getRestaurant() != null ? dCMakePaymentFragment.reservation.getRestaurant().getId() : null;
                        num = dCMakePaymentFragment.reservation.getDeal() != null ? Integer.valueOf(dCMakePaymentFragment.reservation.getDeal().getId()) : null;
                        str = dCMakePaymentFragment.reservation.getProject();
                    } else {
                        id = null;
                        num = null;
                        str = null;
                    }
                    // Each id falls back to null when the reservation, or the object that holds
                    // that id, is missing.
                    Integer num2 = (dCMakePaymentFragment.reservation == null || dCMakePaymentFragment.reservation.getPayment() == null || dCMakePaymentFragment.reservation.getPayment().getId() == null) ? null : dCMakePaymentFragment.reservation.getPayment().getId();
                    PaymentMethodSelectListener paymentMethodSelectListener = new PaymentMethodSelectListener(dCMakePaymentFragment);
                    DCPaymentMethodsFragment dCPaymentMethodsFragment = new DCPaymentMethodsFragment();
                    // The methods screen receives the project as query, the restaurant id as page,
                    // the deal id as pageSize and the payment id as offset.
                    dCPaymentMethodsFragment.query = str;
                    dCPaymentMethodsFragment.page = id;
                    dCPaymentMethodsFragment.pageSize = num;
                    dCPaymentMethodsFragment.offset = num2;
                    dCPaymentMethodsFragment.cachedMethods = channels2;
                    dCPaymentMethodsFragment.listener = paymentMethodSelectListener;
                    // The chosen method comes back through PaymentMethodSelectListener, which the
                    // methods list calls before popping itself.
                    dCMakePaymentFragment.replaceFragment(dCPaymentMethodsFragment, null, Boolean.TRUE);
                }
                break;
            }
            default: {
                DCBaseFragment dCBaseFragment = this.fragment;
                dCBaseFragment.getClass();
                // Step 0 makes CancelBookingCallback treat this fragment as a
                // DCMakePaymentFragment.
                CancelBookingCallback cancelBookingCallback = new CancelBookingCallback(dCBaseFragment, 0);
                DCCancelBookingFragment cancelBookingFragment = new DCCancelBookingFragment();
                cancelBookingFragment.reasonSelectedListener = cancelBookingCallback;
                dCBaseFragment.replaceFragment(cancelBookingFragment, null, Boolean.TRUE);
                break;
            }
        }
    }
}
