/*
 * Stores each QR code model the stream emits on the sheet fragment, and on completion has the
 * fragment fill in its details from it and then start polling. An error is only printed and logged
 * under the fragment's tag, and neither step runs after it.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCQRCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer for the QR code detail
class BookingQrDetailObserver extends DisposableObserver {
    public final DCBookingQRCodeSheetFragment fragment;
    public BookingQrDetailObserver(DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCQRCodeModel qrCode = (DCQRCodeModel)o;
        fragment.dcqrCodeModel = qrCode;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.tag, String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public void onComplete() {
        fragment.populateDetails();
        fragment.startPolling();
    }
}
