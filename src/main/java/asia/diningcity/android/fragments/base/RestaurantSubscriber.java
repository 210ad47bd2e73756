/*
 * Consumes the restaurant stream for the review screen. Each emitted restaurant is stored on the
 * fragment and its name is shown as the title. Errors are only logged at debug level, and
 * completion does nothing.
 */
package asia.diningcity.android.fragments.base;

import android.util.Log;

import asia.diningcity.android.model.DCRestaurantModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantSubscriber extends DisposableObserver {

    public final DCCreateReviewFragment fragment;

    public RestaurantSubscriber(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null){
            Log.d(fragment.tag, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object o) {
        DCRestaurantModel restaurant = (DCRestaurantModel) o;
        // Emissions that arrive after the fragment has lost its context are ignored, so the views
        // of a detached fragment are never touched.
        if (restaurant == null || fragment.getContext() == null) return;
        if (fragment.getContext() != null) {
            fragment.restaurant = restaurant;
            if (restaurant.getName() != null) {
                fragment.titleText.setText(restaurant.getName());
            }
        }
    }
}
