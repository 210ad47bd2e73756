/*
 * Calls reviewListener.onLikeClicked on the ReviewsAdapter2 when tapped, passing the review and
 * the position captured when this listener was built. A tap with no listener set is dropped. The
 * listener is read at tap time, so one assigned after binding still receives it.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailClickListener implements View.OnClickListener {

    public final ReviewsAdapter2 adapter;
    public final DCReviewModel review;
    public final int position;

    public ReviewDetailClickListener(ReviewsAdapter2 adapter, DCReviewModel review, int position) {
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
