/*
 * Observer for one more page of payments on the voucher details screen. onNext appends the page to
 * fragment.items and sets showQrCode to whether the page was full. onComplete redraws with false
 * and clears isProcessing. Unlike VoucherDetailsObserver, it expects only a Pair and leaves
 * selectedPaymentId untouched.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import androidx.core.util.Pair;

import java.util.Collection;
import java.util.List;

class VoucherDetailsRefreshObserver extends DisposableObserver {

    public final DCVoucherDetailsFragment fragment;


    public VoucherDetailsRefreshObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.updateView(false);
        fragment.isProcessing = false;
    }

    @Override
    public void onNext(Object value) {
        Pair result = (Pair) value;

        if (result.second != null) {
            fragment.items.addAll((Collection) result.second);
            fragment.showQrCode = ((List) result.second).size() >= fragment.pageSize;
        } else {
            fragment.showQrCode = false;
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }
}
