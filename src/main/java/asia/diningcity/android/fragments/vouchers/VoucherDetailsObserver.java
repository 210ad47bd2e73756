/*
 * Observer for the voucher details load, which may emit a voucher model and also a Pair holding
 * the selected payment id and a page of payments. onComplete redraws the view with true and clears
 * isProcessing, which lets VoucherDetailsPaginationListener request the next page.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import androidx.core.util.Pair;

import asia.diningcity.android.model.DCVoucherModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Collection;
import java.util.List;

class VoucherDetailsObserver extends DisposableObserver<Object> {

    public final DCVoucherDetailsFragment fragment;


    public VoucherDetailsObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.updateView(true);
        this.fragment.isProcessing = false;
    }

    @Override
    public void onNext(Object value) {
        if (value instanceof DCVoucherModel) {
            fragment.voucher = (DCVoucherModel) value;
        } else if (value instanceof Pair) {
            Pair result = (Pair) value;

            if (result.second != null) {
                fragment.items.addAll((Collection) result.second);
                // A full page keeps showQrCode true so more can be loaded: 10 items with pageSize
                // 10 gives true, while 7 items gives false.
                fragment.showQrCode = ((List) result.second).size() >= fragment.pageSize;
            } else {
                fragment.showQrCode = false;
            }

            fragment.selectedPaymentId = (Integer) result.first;
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }
    }
}
