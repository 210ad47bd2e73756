/*
 * Handles the reply to updating a review. A successful reply is shown and the stored draft for the
 * review's source is removed. A reviewUpdated event with the returned review is then published
 * through paymentViewModel. An error clears the shared draft and the uploading photos.
 */
package asia.diningcity.android.activities;

import android.util.Log;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ShareTargetType;
import asia.diningcity.android.model.DCReviewResponseModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.viewmodels.PendingRequest;
import callbacks.ResultCallback;

class ReviewUpdateCallback implements ResultCallback<DCReviewResponseModel> {
    public final MainActivity activity;

    public ReviewUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DCReviewResponseModel dcReviewResponseModel) {
        // A null reply or a false status leaves everything untouched, including the draft.
        if (dcReviewResponseModel != null && dcReviewResponseModel.getStatus()) {
            activity.showResponseDialog(dcReviewResponseModel);
            // The draft is removed only when its source type is not restaurant and it carries a
            // source id.
            if (AppState.draftReview != null && AppState.draftReview.getSourceType() != ShareTargetType.restaurant && AppState.draftReview.getSourceId() != null) {
                PreferenceUtils.removeRestaurantDraftReview(activity, AppState.draftReview.getSourceId());
            }
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.source = BusEvent.reviewUpdated;
            pendingRequest.payload = dcReviewResponseModel.getReview();
            // Observers of paymentViewModel receive the updated review, tagged reviewUpdated.
            activity.paymentViewModel.setValue(pendingRequest);
        }

    }

    @Override
    public final void onError(String s) {
        // After an error, neither the draft nor the photo set remains in AppState.
        AppState.draftReview = null;
        AppState.uploadingPhotos = null;
        Log.e("MainActivity", s);
    }
}
