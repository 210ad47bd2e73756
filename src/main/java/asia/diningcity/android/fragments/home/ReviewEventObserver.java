/*
 * Reacts to PendingRequest values about reviews on the restaurant reviews screen. A reviewCreated
 * event reloads the list from page 1 through the api with a ReviewsLoadCallback. A reviewUpdated
 * event carrying a DCReviewModel swaps that review into the list at the edited position and then
 * clears the draft state.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ShareTargetType;

class ReviewEventObserver implements Observer {
    public final DCRestaurantReviewsFragment fragment;

    public ReviewEventObserver(DCRestaurantReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if (o instanceof PendingRequest && ((PendingRequest)o).source != null) {
            if (((PendingRequest)o).source.equals(BusEvent.reviewCreated)) {
                this.fragment.page = 1;
                this.fragment.ascending = true;
                // The page, the sort order and the list are all reset before the fetch starts.
                this.fragment.reviews.clear();
                this.fragment.api.fetchReviews(ShareTargetType.restaurant, null, this.fragment.page, this.fragment.pageSize, new ReviewsLoadCallback(this.fragment));
            } else if (((PendingRequest)o).source.equals(BusEvent.reviewUpdated) && this.fragment.getContext() != null && ((PendingRequest)o).payload instanceof DCReviewModel) {
                // editingPosition is 1-based: with 5 reviews, a value of 5 replaces index 4, while
                // 0 or the -1 reset value skips the update and leaves the draft state untouched.
                if (this.fragment.editingPosition >= 1 && this.fragment.reviews != null && this.fragment.reviews.size() >= this.fragment.editingPosition) {
                    this.fragment.reviews.set(this.fragment.editingPosition - 1, (DCReviewModel)((PendingRequest)o).payload);
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.g(this.fragment.editingPosition);
                    }
                    AppState.draftReview = null;
                    AppState.uploadingPhotos = null;
                    this.fragment.editingPosition = -1;
                    this.fragment.viewModel.setValue(null);
                }
            }
        }
    }
}
