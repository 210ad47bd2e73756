/*
 * Result callback for fetching one page of reviews. It appends the page to the fragment's list,
 * records whether more pages remain, updates the adapter's total count, and hands the new page
 * size with the full list to updateReviews.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.adapters.ReviewsAdapter;
import asia.diningcity.android.model.DCReviewsResponseModel;

import callbacks.ResultCallback;

class ReviewsLoadCallback implements ResultCallback<DCReviewsResponseModel> {
    public final DCRestaurantReviewsFragment reviewsFragment;

    public ReviewsLoadCallback(DCRestaurantReviewsFragment fragment) {
        this.reviewsFragment = fragment;
    }

    @Override
    public final void onError(String error) {
        Log.e("DCRestaurantReviewsFragment", error);
        // The loading flag is cleared on failure just as it is on success.
        this.reviewsFragment.loading = false;
    }

    @Override
    public final void onSuccess(DCReviewsResponseModel resp) {
        // A detached fragment or an empty response leaves loading set and the list unchanged.
        if (this.reviewsFragment.getContext() != null && resp != null && resp.getReviews() != null) {
            this.reviewsFragment.reviews.addAll(resp.getReviews());
            // ascending is true while the current page is below the total page count: page 2 of 5
            // gives true, and page 5 of 5 gives false.
            this.reviewsFragment.ascending = this.reviewsFragment.page < resp.getTotalPages();
            if (resp.getTotalCount() != null) {
                ReviewsAdapter adapter = this.reviewsFragment.adapter;
                adapter.reviewCount = resp.getTotalCount();
                adapter.notifyDataSetChanged();
            }
            this.reviewsFragment.loading = false;
            this.reviewsFragment.updateReviews(resp.getReviews().size(), this.reviewsFragment.reviews);
        }
    }
}
