/*
 * Opens the restaurant reservation screen for each restaurant an Rx stream emits. Each onNext
 * hides the HUD, clears sessionViewModel and, while the fragment is attached, replaces the screen.
 * Errors are logged under the fragment's logTag and reset the same state.
 */
package asia.diningcity.android.fragments;

import android.util.Log;

import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCRestaurantModel;

import app.enums.ReservationAction;
import app.enums.SearchResultType;
import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantBookingObserver extends DisposableObserver
{
    public final DCBaseFragment fragment;

    public RestaurantBookingObserver(final DCBaseFragment fragment)
    {
        this.fragment = fragment;
    }
    
    /**
     * Nothing is left to do at completion, because onNext already navigated.
     */
    @Override
    public void onComplete() { }
    
    @Override
    public void onError(final Throwable throwable)
    {
        throwable.printStackTrace();

        final String message = throwable.getLocalizedMessage();
        final DCBaseFragment bf = this.fragment;

        if (message != null) {
            final String tag = bf.logTag;
            Log.e(tag, String.valueOf(throwable.getLocalizedMessage()));
        }

        bf.hideHud();
        bf.sessionViewModel.setValue(null);
    }

    @Override
    public void onNext(final Object api) {
        // The stream must emit DCRestaurantModel; any other type throws ClassCastException here.
        final DCRestaurantModel model = (DCRestaurantModel)api;
        final DCBaseFragment bf = this.fragment;

        bf.hideHud();
        bf.sessionViewModel.setValue(null);

        // Skipped when the fragment is detached, that is, when the context is null.
        if (bf.getContext() != null)
        {
            final DCMakeReservationFragment f =
                    DCMakeReservationFragment.newInstance(
                            SearchResultType.restaurant, null,
                            model, null,
                            null, ReservationAction.homeBookingShortcuts
                    );

            bf.replaceFragment(f, null, true);
        }
    }
}
