/*
 * Stores each payment info model the stream emits on the payment fragment and at once rebinds the
 * reservation view with it; an error only dismisses the HUD, and completion does nothing.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCPaymentInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer for the payment info
class PaymentInfoObserver2 extends DisposableObserver {
    public final DCMakePaymentFragment fragment;
    public PaymentInfoObserver2(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCPaymentInfoModel info = (DCPaymentInfoModel)o;
        fragment.paymentInfo = info;
        fragment.bindReservation();
    }

    @Override
    public void onError(Throwable e) {
        fragment.dismissHud();
    }

    @Override
    public void onComplete() {

    }
}
