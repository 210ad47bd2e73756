/*
 * Receives the available payment methods as an Rx observer and decides the payment path on
 * completion. A failure or an empty result shows the generic error. A Stripe-only list starts
 * Stripe or loads its info first. Any other list opens the payment method picker with the fetched
 * methods cached.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.fragments.shared.DCPaymentMethodsFragment;
import asia.diningcity.android.model.DCPaymentInfoModel;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;
import app.enums.PaymentChannelChecker;

class PaymentMethodsSubscriber extends DisposableObserver {

    public List paymentMethods;
    public final DCOrderFragment fragment;

    public PaymentMethodsSubscriber(final DCOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object result) {
        // Each emission replaces the previous one, so only the last list received is used in
        // onComplete.
        this.paymentMethods = (List) result;
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are printed, the hud is dismissed and the generic error is shown.
        e.printStackTrace();
        // The hud is dismissed on error as well as on completion, so a failure does not leave the
        // loading indicator up.
        fragment.dismissHud();
        fragment.showError(null);
    }

    @Override
    public final void onComplete() {
        fragment.dismissHud();

        // A null or empty list is treated like a failure.
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            fragment.showError(null);
            return;
        }

        if (PaymentChannelChecker.isStripeOnly(paymentMethods)) {
            // When Stripe info is already loaded, payment starts at once without another request.
            if (fragment.paymentFlowViewModel.stripeInfo != null) {
                fragment.startStripePayment(true);
                return;
            }

            final DCPaymentInfoModel paymentInfo =
                    fragment.orderViewModel.paymentInfo;

            // Loading Stripe info needs a reservation code and an amount above zero. A null, zero
            // or negative amount shows the error instead.
            if (fragment.reservationCode == null ||
                    paymentInfo == null ||
                    paymentInfo.getAmount() == null ||
                    paymentInfo.getAmount() <= 0) {
                fragment.showError(null);
                return;
            }

            // The loaded flag is set and the hud shown before the request, and the amount is
            // passed as its intValue.
            fragment.hasLoaded = true;
            fragment.showHud(false);
            fragment.paymentFlowViewModel.loadStripeInfo("diningcity", fragment.reservationCode, paymentInfo.getAmount().intValue());
        } else {
            final List methods = paymentMethods;
            // The flow view model is reset before the picker opens, so state from an earlier
            // Stripe attempt does not carry over.
            fragment.paymentFlowViewModel.reset();

            // open the payment method picker
            final DCPaymentMethodsFragment paymentFragment = new DCPaymentMethodsFragment();
            // The picker's query, page and pageSize fields carry "diningcity", the reservation
            // code and the reservation id. offset is cleared.
            paymentFragment.query = "diningcity";
            paymentFragment.page = fragment.reservationCode;
            paymentFragment.pageSize = fragment.reservationId;
            paymentFragment.offset = null;
            paymentFragment.cachedMethods = methods;
            // The picker's choice comes back through PaymentMethodSelectListener, which updates
            // the order view model.
            paymentFragment.listener = new PaymentMethodSelectListener(fragment);
            fragment.replaceFragment(paymentFragment, null, Boolean.TRUE);
        }
    }
}
