/*
 * Rx observer for a payment request from the buy-voucher fragment. A response carrying an id, with
 * the fragment attached to an activity, is serialized back to JSON and handed to Pingpp to start
 * payment. A null response or an error dismisses the progress HUD.
 */
package asia.diningcity.android.fragments.vouchers;

import com.google.gson.JsonObject;

import android.util.Log;

import com.pingplusplus.android.Pingpp;
import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.DisposableObserver;

class PaymentObserver extends DisposableObserver {

    public final DCBuyVoucherFragment fragment;

    public PaymentObserver(DCBuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object value) {
        JsonObject response = (JsonObject)value;

        // The result is dropped if the fragment was detached while the request ran, since there is
        // no screen left to update.
        if (!fragment.isAdded()){
            return;
        }

        if (response == null) {
            fragment.dismissHud();
        } else {
            // A response without an id starts nothing and leaves the HUD as it is.
            if (response.get("id")!=null && fragment.getActivity() != null) {
                String pingPayment = new Gson().toJson(response);
                Pingpp.useSEPay(true);
                Pingpp.createPayment(fragment.getActivity(), pingPayment);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()));
        }
        fragment.dismissHud();
    }
}
