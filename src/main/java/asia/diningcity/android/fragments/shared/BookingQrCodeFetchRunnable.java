/*
 * Refreshes the fragment's reservation from the booking service and hands the result to
 * BookingQrCodeSubscriber, which writes it back onto the same fragment. The request runs on the IO
 * scheduler and its result is delivered on the Android main thread. The subscription goes into the
 * fragment's disposables container, which BookingQrCodePollTask also uses.
 */
package asia.diningcity.android.fragments.shared;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A Runnable that attempts to retrieve updated reservation information
 * from a webservice.
 */

class BookingQrCodeFetchRunnable implements Runnable {
    public final DCBookingQRCodeSheetFragment fragment;

    public BookingQrCodeFetchRunnable(final DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The lookup needs both the reservation id and its code, so a run with no model, or with
        // either value null, does nothing.
        if(fragment.dcReservationModel == null || fragment.dcReservationModel.getId() == null || fragment.dcReservationModel.getReservationCode() == null) {
            return;
        }

        final Integer reservationId = fragment.dcReservationModel.getId();
        final String key = fragment.dcReservationModel.getReservationCode();

        final DisposableObserver sub = fragment.apiClient.getBooking(reservationId, key).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BookingQrCodeSubscriber(fragment));
        // The disposable is added to the fragment's set rather than kept here, so this runnable
        // can be run again without holding earlier subscriptions.
        fragment.disposables.add(sub);
    }
}
