/*
 * Receives the reservation fetched by BookingQrCodeFetchRunnable. onNext replaces the fragment's
 * reservation model. onComplete then calls onCheckedIn only when that model has a check-in time.
 * Errors are logged under the fragment's tag and their stack trace is printed.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observer for the refreshed reservation.
 * On completion, notifies the fragment if the reservation has a check-in timestamp.
 */

class BookingQrCodeSubscriber extends DisposableObserver {
    public final DCBookingQRCodeSheetFragment fragment;

    public BookingQrCodeSubscriber(final DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(final Object value) {
        // This overwrites the model that the fetch runnable reads on its next run, so later
        // fetches use the id and code returned here.
        fragment.dcReservationModel = (DCReservationModel) value;
    }

    @Override
    public final void onError(final Throwable e) {
        if(e.getLocalizedMessage() != null) {
            Log.e(fragment.tag, String.valueOf(e.getLocalizedMessage()));
        }
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
        // A completed stream that emitted nothing still checks the earlier model, and onCheckedIn
        // runs if that model already had a check-in time.
        if(fragment.dcReservationModel != null && fragment.dcReservationModel.getCheckedAt() != null) {
            fragment.onCheckedIn();
        }
    }
}
