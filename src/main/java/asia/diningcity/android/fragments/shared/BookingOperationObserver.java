package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCBookingOperationModel;

class BookingOperationObserver extends X8.a_2 {
    public final DCReservationDetailsFragment fragment;

    public BookingOperationObserver(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * refreshContent runs only after the stream completes, so it sees the operationModel stored by
     * onNext.
     */
    @Override
    public final void onComplete() {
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
