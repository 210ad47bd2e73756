/*
 * Observer for the refund request. onNext stores the returned voucher on the details fragment.
 * onComplete redraws the view and posts a voucherUpdated request holding that voucher to the
 * activity-scoped ValueViewModel, so other screens observing it can react. An error only logs and
 * redraws, and posts no event.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RefundObserver extends DisposableObserver {

    public final DCVoucherDetailsFragment fragment;


    public RefundObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.updateView(true);

        // Scoping the ViewModel to the activity rather than the fragment is what lets observers in
        // other fragments receive this request.
        ValueViewModel valueViewModel = new ViewModelProvider(fragment.requireActivity()).get(ValueViewModel.class);


        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.voucherUpdated;
        pendingRequest.payload = fragment.voucher;
        valueViewModel.setValue(pendingRequest);



    }

    @Override
    public void onNext(Object value) {

        DCVoucherModel voucherModel = (DCVoucherModel)value;
        fragment.voucher = voucherModel;


    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }

        e.printStackTrace();


        fragment.updateView(true);
    }
}
