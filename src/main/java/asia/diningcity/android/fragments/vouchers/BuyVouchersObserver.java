/*
 * Rx observer that stores a loaded list on the buy-voucher fragment, where each emitted value
 * replaces fragment.items rather than appending to it, and errors are only printed.
 */
package asia.diningcity.android.fragments.vouchers;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class BuyVouchersObserver extends DisposableObserver {

    public final DCBuyVoucherFragment fragment;

    public BuyVouchersObserver(DCBuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object value) {
        fragment.items = (List) value;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
