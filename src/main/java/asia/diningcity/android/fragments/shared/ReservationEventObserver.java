/*
 * Lifecycle observer for the reservation details fragment that reacts to PendingRequest events. A
 * review created for this booking turns off its review option. An updated booking replaces the
 * shown reservation. Both cases then re-fetch the operation status and refresh the content.
 */
package asia.diningcity.android.fragments.shared;

import androidx.lifecycle.Observer;
import app.enums.AppState;
import asia.diningcity.android.model.DCCreateReviewModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.viewmodels.PendingRequest;

class ReservationEventObserver implements Observer {
    public final DCReservationDetailsFragment fragment;

    public ReservationEventObserver(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        // Events delivered while the fragment is not attached are dropped.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (event instanceof PendingRequest) {
            PendingRequest pendingRequest = (PendingRequest) event;
            // Requests that carry no source are ignored.
            if (pendingRequest.source == null) {
                return;
            }
            switch (pendingRequest.source) {
                case reviewCreated: {
                    DCCreateReviewModel review = AppState.draftReview;
                    // Only a draft review whose book id equals this reservation's id counts, and
                    // reviews of other bookings are ignored.
                    if (review != null && review.getBookId() != null && AppState.draftReview.getBookId().equals(this.fragment.reservation.getId())) {
                        this.fragment.reservation.setCanReview(false);
                        this.fragment.fetchOperationStatus();
                        this.fragment.refreshContent();
                    }
                    break;
                }
                case bookingUpdated:
                    // A payload that is not a DCReservationModel is ignored.
                    if (pendingRequest.payload instanceof DCReservationModel) {
                        this.fragment.reservation = (DCReservationModel) pendingRequest.payload;
                        this.fragment.fetchOperationStatus();
                        this.fragment.refreshContent();
                    }
                    break;
                // Every other source, including bookingCancelled, is ignored here.
                default:
                    break;
            }
        }
    }
}
