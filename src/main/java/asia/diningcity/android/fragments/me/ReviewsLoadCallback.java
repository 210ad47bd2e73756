/*
 * Appends each loaded page of the member's reviews to the fragment's list and works out whether
 * more pages remain. It then passes the page size and the full list to the adapter.
 */
package asia.diningcity.android.fragments.me;

import app.enums.ReviewListMode;
import asia.diningcity.android.model.DCReviewsResponseModel;
import callbacks.ResultCallback;

import java.util.ArrayList;

class ReviewsLoadCallback implements ResultCallback<DCReviewsResponseModel> {
    public final DCMyReviewsFragment fragment;

    public ReviewsLoadCallback(DCMyReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCReviewsResponseModel response) {
        DCMyReviewsFragment f = fragment;
        // A detached fragment, null response or null review list drops the result.
        if (f.getContext() == null || response == null || response.getReviews() == null)
            return;
        ArrayList currentDeals = f.reviewList;
        currentDeals.addAll(response.getReviews());
        if (f.listMode == ReviewListMode.shortList) {
            f.hasMore = false;
        } else {
            // For example, page 2 of 3 total pages keeps hasMore true, and page 3 of 3 sets it
            // false.
            f.hasMore = f.page < response.getTotalPages();
        }
        f.isLoading = false;
        f.updateAdapter(response.getReviews().size(), currentDeals);
    }

    @Override
    public void onError(String error) {
        fragment.isLoading = false;
    }
}
