/*
 * Result callback for loading one deal item before booking from the collection map. On success it
 * opens the reservation form as a deal reservation, wrapping the item with DCDealModel.init and
 * carrying the booking request given at construction. On error it only logs.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.ReservationAction;
import app.enums.SearchResultType;
import asia.diningcity.android.fragments.shared.DCMakeReservationFragment;
import asia.diningcity.android.model.DCBookingRequestModel;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;

import callbacks.ResultCallback;

class CollectionDealBookingCallback implements ResultCallback<DCDealItemModel> {
    public final DCCollectionMapFragment mapFragment;
    public final DCBookingRequestModel bookingRequest;

    public CollectionDealBookingCallback(DCCollectionMapFragment fragment, DCBookingRequestModel model) {
        this.mapFragment = fragment;
        this.bookingRequest = model;
    }

    @Override
    public final void onError(String error) {
        // A null context means the map fragment is no longer attached, so the error is dropped
        // without logging.
        if (this.mapFragment.getContext() != null) {
            Log.d("DCCollectionMapFragment", error);
        }
    }

    @Override
    public final void onSuccess(DCDealItemModel data) {
        // Both an attached fragment and a non-null item are needed; otherwise the result is
        // ignored and no screen opens.
        if (this.mapFragment.getContext() != null && data != null) {
            this.mapFragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.deal, DCDealModel.init(data), null, null, this.bookingRequest, ReservationAction.dealReservation), null, true);
        }
    }
}
