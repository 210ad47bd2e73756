/*
 * Stores the booking operation emitted for the payment screen and, once the stream completes,
 * binds the reservation to the screen.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCBookingOperationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MakePaymentBookingOperationObserver extends DisposableObserver {
    public final DCMakePaymentFragment fragment;

    public MakePaymentBookingOperationObserver(DCMakePaymentFragment dCMakePaymentFragment) {
        this.fragment = dCMakePaymentFragment;
    }

    @Override
    public final void onComplete() {
        // Runs only on completion, so binding sees the last stored operation; after an error
        // bindReservation is not called.
        this.fragment.bindReservation();
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        this.fragment.bookingOperation = (DCBookingOperationModel) obj;
    }
}
