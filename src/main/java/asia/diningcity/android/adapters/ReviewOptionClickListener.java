/*
 * Calls reviewListener.onLikeClicked on the ReviewsAdapter when tapped, passing the review and the
 * position captured at bind time. The listener is read at tap time, and nothing happens when none
 * is set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewOptionClickListener implements View.OnClickListener {

    public final ReviewsAdapter adapter;
    public final DCReviewModel review;
    public final int position;

    public ReviewOptionClickListener(ReviewsAdapter adapter, DCReviewModel review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.reviewListener != null) {
            adapter.reviewListener.onLikeClicked(review, position);
        }
    }

}
