/*
 * Saves a booking operation result on the reservation details fragment and, once the stream
 * completes, asks the fragment to refresh its content. An error is only printed and skips the
 * refresh.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCBookingOperationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class BookingOperationObserver extends DisposableObserver {
    public final DCReservationDetailsFragment fragment;

    public BookingOperationObserver(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // Runs after onNext has stored operationModel, so the refresh sees the new model.
        fragment.refreshContent();
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public final void onNext(Object data) {
        DCBookingOperationModel response = (DCBookingOperationModel) data;
        fragment.operationModel = response;
    }
}
