/*
 * Result callback for a restaurant lookup tied to a booking request. On success it replaces the
 * current screen with a DCMakeReservationFragment, built for a restaurant reservation from the
 * returned restaurant and the stored request. Errors are only logged, and only while the fragment
 * has a context.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCRestaurantModel;

import callbacks.ResultCallback;

import app.enums.ReservationAction;
import app.enums.SearchResultType;

class ReservationRequestCallback implements ResultCallback<DCRestaurantModel> {
    public final DCCollectionFragment owner;
    /**
     * Captured at construction and passed unchanged to the reservation screen.
     */
    public final DCBookingRequestModel request;

    public ReservationRequestCallback(DCCollectionFragment context, DCBookingRequestModel bookingRequest) {
        owner = context;
        request = bookingRequest;
    }

    @Override
    public final void onError(String status) {
        if (owner.getContext() != null) {
            Log.d("DCCollectionFragment", status);
        }
    }

    @Override
    public final void onSuccess(DCRestaurantModel restaurantModel) {
        DCCollectionFragment fragment = owner;
        // A detached fragment or a null restaurant leaves the screen unchanged.
        if (fragment.getContext() != null && restaurantModel != null) {
            fragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.restaurant, null, restaurantModel, null, request, ReservationAction.restaurantReservation), null, true);
        }
    }
}
