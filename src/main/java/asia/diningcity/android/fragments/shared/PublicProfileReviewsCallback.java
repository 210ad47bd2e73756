/*
 * Handles one loaded page of reviews. Each page is appended to the fragment's list, and the
 * fragment's flag for more pages and its loading state are updated. The first page stores the
 * total count and refreshes with 0, and later pages pass how many reviews they added. Errors are
 * ignored.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCReviewsResponseModel;
import callbacks.ResultCallback;

/**
 * Appends a loaded page of reviews to the profile fragment and refreshes its list.
 */

class PublicProfileReviewsCallback implements ResultCallback<DCReviewsResponseModel> {
    public final DCPublicUserProfileFragment fragment;

    public PublicProfileReviewsCallback(final DCPublicUserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String message) {
        // No logging required
    }

    @Override
    public final void onSuccess(final DCReviewsResponseModel value) {
        if(fragment.getContext() == null) {
            // Fragment is detached
            return;
        }

        // A null response or null reviews changes nothing, and the fragment's loading flag stays
        // as it was.
        if(value != null && value.getReviews() != null) {
            fragment.reviewsJson.addAll(value.getReviews());
            // More actions are shown while pages remain. For example, request 2 of 5 pages gives
            // true, and request 5 of 5 gives false.
            fragment.showActions = fragment.requestId < value.getTotalPages();
            fragment.loading = false;

            // A loadedCount of zero marks the first page. The total is stored and the adapter is
            // refreshed with 0, and later pages pass the number of newly appended reviews.
            if(fragment.loadedCount == 0) {
                fragment.loadedCount = value.getTotalCount();
                DCPublicUserProfileFragment.updateAdapter(fragment, 0);
            } else {
                DCPublicUserProfileFragment.updateAdapter(fragment, value.getReviews().size());
            }
        }
    }
}
