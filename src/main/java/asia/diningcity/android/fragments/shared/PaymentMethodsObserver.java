/*
 * Observer that stores the payment methods loaded for the make-reservation fragment. On completion
 * it re-attaches the pager adapter and updates the summary's benefits.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class PaymentMethodsObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public PaymentMethodsObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // The adapter is set again after paymentMethods changes so the pager binds its pages anew.
        // If either is null, this step is skipped.
        if (this.fragment.viewPager != null && this.fragment.pagerAdapter != null) {
            this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
        }
        this.fragment.summaryView.updateBenefits();
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are logged at debug level and printed, and benefits are not updated.
        if (e.getLocalizedMessage() != null) {
            Log.d("DCMakeReservationFragment", String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onNext(Object paymentMethods) {
        this.fragment.paymentMethods = (List) paymentMethods;
    }
}
