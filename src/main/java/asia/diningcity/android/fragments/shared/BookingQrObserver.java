/*
 * Stores each QR code model the stream emits on the sheet fragment and, once the stream completes,
 * has the fragment fill in its details from the last stored model.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCQRCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

// Observer for the QR code
class BookingQrObserver extends DisposableObserver {
    public final DCBookingQRCodeSheetFragment fragment;
    public BookingQrObserver(DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCQRCodeModel qrCode = (DCQRCodeModel)o;
        fragment.dcqrCodeModel = qrCode;
    }

    @Override
    public void onError(Throwable e) {
        // An error is only printed and logged; onComplete does not follow, so the details are not
        // refreshed.
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.tag, String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public void onComplete() {
        fragment.populateDetails();
    }
}
