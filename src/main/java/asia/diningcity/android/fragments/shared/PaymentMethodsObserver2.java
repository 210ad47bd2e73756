/*
 * Collects the payment methods emitted for the methods screen and builds its recycler view when
 * the stream completes. On error the list is not set up and the exception is only printed.
 */
package asia.diningcity.android.fragments.shared;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class PaymentMethodsObserver2 extends DisposableObserver {
    public final DCPaymentMethodsFragment fragment;

    public PaymentMethodsObserver2(DCPaymentMethodsFragment dCPaymentMethodsFragment) {
        this.fragment = dCPaymentMethodsFragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.setupRecyclerView();
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        this.fragment.methods = (List) obj;
    }
}
