/*
 * Result callback for fetching a deal item before booking. On success it opens the reservation
 * screen as a deal reservation, wrapping the item with DCDealModel.init and passing on the booking
 * request captured at construction. Failures go only to the debug log. Once the fragment has no
 * context, neither path does anything.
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

class DealReservationCallback implements ResultCallback<DCDealItemModel> {
    public final DCCollectionFragment collectionFragment;
    /**
     * Booking details gathered before the request and handed unchanged to the reservation screen.
     */
    public final DCBookingRequestModel bookingRequest;

    public DealReservationCallback(DCCollectionFragment collectionFragment, DCBookingRequestModel bookingRequest) {
        this.collectionFragment = collectionFragment;
        this.bookingRequest = bookingRequest;
    }

    @Override
    public final void onError(String message) {
        if (this.collectionFragment.getContext() != null) {
            Log.d("DCCollectionFragment", message);
        }
    }

    @Override
    public final void onSuccess(DCDealItemModel result)  {
        // A null item is also ignored, so the user stays on the collection screen.
        if (this.collectionFragment.getContext() != null && result != null) {
            this.collectionFragment.replaceFragment(DCMakeReservationFragment.newInstance(SearchResultType.deal, DCDealModel.init(result), null, null, this.bookingRequest, ReservationAction.dealReservation), null, true);
        }
    }
}
