/*
 * Observer for the refund-detail request started by the refund button. onNext stores the latest
 * payment model on the details fragment, and onComplete opens a payment status fragment with that
 * stored model. The order matters: the status screen reads fragment.payment only after the stream
 * completes, so it gets the last value emitted.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import asia.diningcity.android.fragments.shared.DCPaymentStatusFragment;
import asia.diningcity.android.model.DCPaymentModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class PaymentStatusObserver extends DisposableObserver {

    public final DCVoucherDetailsFragment fragment;


    public PaymentStatusObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        DCPaymentModel payment = fragment.payment;

        DCPaymentStatusFragment paymentStatusFragment = new DCPaymentStatusFragment();
        paymentStatusFragment.payment = payment;

        fragment.replaceFragment(paymentStatusFragment,null,true);
    }

    @Override
    public void onNext(Object value) {

        DCPaymentModel model = (DCPaymentModel) value;
        fragment.payment = model;


    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }
}
