/*
 * Observes a booking-condition stream: each emitted item replaces the fragment's booking
 * condition, and on completion the kids-policy text is shown if present or the view is hidden
 * otherwise.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantBookingConditionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class KidsPolicyCallback extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public KidsPolicyCallback(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // A null condition, a null policy and empty policy text all hide the view.
        if (this.fragment.bookingCondition == null || this.fragment.bookingCondition.getKidsPolicy() == null || this.fragment.bookingCondition.getKidsPolicy().isEmpty()) {
            this.fragment.kidsPolicyView.setVisibility(View.GONE);
            return;
        }
        this.fragment.kidsPolicyView.setVisibility(View.VISIBLE);
        this.fragment.kidsPolicyView.setText(this.fragment.bookingCondition.getKidsPolicy());
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        this.fragment.bookingCondition = (DCRestaurantBookingConditionModel) obj;
    }
}
