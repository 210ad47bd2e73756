/*
 * Works like ReviewsLoadCallback, and also copies the server's total review count into the
 * fragment's reviews info when one is given.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCReviewsResponseModel;

import app.enums.ReviewListMode;
import callbacks.ResultCallback;

import java.util.ArrayList;

class ReviewsWithCountCallback implements ResultCallback<DCReviewsResponseModel> {
    public final DCMyReviewsFragment fragment;

    public ReviewsWithCountCallback(DCMyReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCReviewsResponseModel response) {
        DCMyReviewsFragment f = fragment;
        if (f.getContext() == null || response == null || response.getReviews() == null)
            return;
        // A null total keeps the count already held in dealReviewsInfo.
        if (response.getTotalCount() != null)
            f.dealReviewsInfo.setReviewsCount(response.getTotalCount());
        ArrayList currentDeals = f.reviewList;
        currentDeals.addAll(response.getReviews());
        if (f.listMode == ReviewListMode.shortList) {
            f.hasMore = false;
        } else {
            f.hasMore = f.page < response.getTotalPages();
        }
        f.isLoading = false;
        // The first argument counts only this page. For example, 10 new reviews added to 20
        // already listed give 10 and a 30-item list.
        f.updateAdapter(response.getReviews().size(), currentDeals);
    }

    @Override
    public void onError(String error) {
        fragment.isLoading = false;
    }
}
