/*
 * Observable source that emits one LiveDataPair joining VoucherStatus.available with the list
 * given at construction, then completes.
 */
package asia.diningcity.android.rest;

import app.enums.VoucherStatus;

import app.ui3.LiveDataPair;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

class VouchersListEmitter implements ObservableOnSubscribe {

    public final List vouchers;

    public VouchersListEmitter(List vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // The status is fixed at available, whatever the list holds.
        emitter.onNext(new LiveDataPair(VoucherStatus.available,vouchers));
        emitter.onComplete();
    }
}
