/*
 * Result callback for loading a restaurant before booking from the collection map. On success it
 * opens the reservation form as a restaurant reservation, passing the loaded restaurant in the
 * restaurant slot along with the stored booking request. Errors are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.ReservationAction;
import app.enums.SearchResultType;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCRestaurantModel;

import callbacks.ResultCallback;

class CollectionRestaurantBookingCallback implements ResultCallback<DCRestaurantModel> {
    public final DCCollectionMapFragment mapFragment;
    public final DCBookingRequestModel bookingRequest;

    public CollectionRestaurantBookingCallback(DCCollectionMapFragment fragment, DCBookingRequestModel model) {
        this.mapFragment = fragment;
        this.bookingRequest = model;
    }

    @Override
    public final void onError(String error) {
        if (this.mapFragment.getContext() != null) {
            Log.d("DCCollectionMapFragment", error);
        }
    }

    @Override
    public final void onSuccess(DCRestaurantModel data) {
        // Nothing opens if the fragment has lost its context or the result is null.
        if (this.mapFragment.getContext() != null && data != null) {
            this.mapFragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.restaurant, null, data, null, this.bookingRequest, ReservationAction.restaurantReservation), null, true);
        }
    }
}
