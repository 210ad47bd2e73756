/*
 * Receives time slots for the restaurant fragment and binds them through the static
 * DCRestaurantFragment.bindTimeSlots.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCTimeslotsModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class TimeslotsSubscriber extends DisposableObserver {
    public final DCRestaurantFragment owner;

    public TimeslotsSubscriber(DCRestaurantFragment context) {
        owner = context;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null && e.getLocalizedMessage() != null) {
            Log.e("DCRestaurantFragment", e.getLocalizedMessage());
        }
        // An error still calls bindTimeSlots with whatever timeSlots the fragment already holds,
        // and does not check isAdded.
        DCRestaurantFragment.bindTimeSlots(owner);
    }

    @Override
    public final void onNext(Object data) {
        DCTimeslotsModel responseDataModel = (DCTimeslotsModel) data;
        DCRestaurantFragment fragment = owner;

        // Results for a detached fragment are dropped without being stored or bound.
        if (fragment.isAdded()) {
            fragment.timeSlots = responseDataModel;
            DCRestaurantFragment.bindTimeSlots(fragment);
        }
    }
}
