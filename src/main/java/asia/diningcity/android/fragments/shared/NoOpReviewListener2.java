/*
 * Implements every ReviewActionListener callback as an empty method, so a review detail screen
 * given this listener reports edits, deletions, likes and clicks on users, reviews or restaurants
 * to nothing.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCReviewModel;

import callbacks.ReviewActionListener;

class NoOpReviewListener2 implements ReviewActionListener {
    @Override
    public final void onEditClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onUserClicked(Integer integer) {
    }

    @Override
    public final void onReviewClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onReviewDeleted(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onLikeClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onRestaurantClicked(Integer integer) {
    }
    /**
     * Holds no state; ReviewDetailOpener creates a fresh instance for each review it opens.
     */
    public NoOpReviewListener2() {
    }
}
