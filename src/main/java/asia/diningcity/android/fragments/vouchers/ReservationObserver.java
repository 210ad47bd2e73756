/*
 * Observer for a reservation request from the buy-voucher fragment that stores the returned
 * reservation and calls pay once the stream completes, so payment starts only after the
 * reservation is set.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReservationObserver extends DisposableObserver<Object> {
    public final DCBuyVoucherFragment fragment;

    public ReservationObserver(DCBuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.pay();
    }

    @Override
    public void onNext(Object value) {
        DCReservationModel reservationModel = (DCReservationModel) value;
        fragment.reservation = reservationModel;
    }

    /**
     * On error it only logs, and pay is never called.
     */
    @Override
    public void onError(Throwable e) {
        if(e.getLocalizedMessage()!=null){
            Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }
}
