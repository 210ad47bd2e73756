/*
 * Stores each restaurant booking condition result on the reservation details fragment. Completion
 * and errors are ignored, so a failed request leaves bookingCondition at whatever value it had
 * before.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCRestaurantBookingConditionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class BookingConditionObserver extends DisposableObserver {
    public final DCReservationDetailsFragment fragment;

    public BookingConditionObserver(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable error) {}

    @Override
    public final void onNext(Object data) {
        DCRestaurantBookingConditionModel response = (DCRestaurantBookingConditionModel) data;
        // A later result overwrites an earlier one.
        fragment.bookingCondition = response;
    }
}
