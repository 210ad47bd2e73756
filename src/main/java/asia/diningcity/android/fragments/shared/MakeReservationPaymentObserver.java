/*
 * Observer for the list of payment channel ids the booking may use. Each emitted list replaces
 * availablePaymentChannelIds and clears a chosen channel that is not in it. Completion tells the
 * summary view to redraw the payment method.
 */
package asia.diningcity.android.fragments.shared;

import app.enums.PaymentMethod;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class MakeReservationPaymentObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public MakeReservationPaymentObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        if (fragment.summaryView != null) fragment.summaryView.updatePaymentMethod();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onNext(Object o) {
        fragment.availablePaymentChannelIds = (List) o;
        // Drop the selected channel when it is no longer offered
        if (fragment.bookingRequest != null
                && fragment.bookingRequest.getPaymentChannelType() != null
                && !fragment.availablePaymentChannelIds.contains(fragment.bookingRequest.getPaymentChannelType().id())) {
            // For example, with ids A and B offered and C chosen, the request falls back to
            // PaymentMethod.none.
            fragment.bookingRequest.setPaymentChannelType(PaymentMethod.none);
        }
    }
}
