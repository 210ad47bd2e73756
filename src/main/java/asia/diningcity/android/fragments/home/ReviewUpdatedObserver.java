/*
 * Observes pending requests for the review detail screen and reacts only to a reviewUpdated event
 * carrying a DCReviewModel. The fragment's review is replaced by that payload, the screen is
 * rebuilt through onReady, and the global draft review and uploading photos are cleared.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.AppState;
import app.enums.BusEvent;

class ReviewUpdatedObserver implements Observer {
    public final DCReviewDetailFragment owner;

    public ReviewUpdatedObserver(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void onChanged(Object data) {
        PendingRequest request;
        // The instanceof tests run before each cast, so any other source or payload type is
        // ignored without an exception.
        if (data instanceof PendingRequest && (request = (PendingRequest) data).source != null && request.source.equals(BusEvent.reviewUpdated) && request.payload instanceof DCReviewModel) {
            // A detached fragment ignores the update and leaves the AppState draft in place.
            if (owner.getContext() != null) {
                owner.review = new DCReviewModel();
                owner.review = (DCReviewModel)request.payload;
                owner.onReady();
                // The pending review draft is no longer needed.
                AppState.draftReview = null;
                AppState.uploadingPhotos = null;
            }
        }
    }
}
