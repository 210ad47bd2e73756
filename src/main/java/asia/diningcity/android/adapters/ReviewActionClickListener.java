/*
 * Calls reviewListener.onReviewClicked on the ReviewsAdapter2 when tapped, passing the review and
 * the position captured at bind time. Nothing happens when no listener is set. The listener is
 * read at tap time.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewActionClickListener implements View.OnClickListener {

    public final ReviewsAdapter2 adapter;
    public final DCReviewModel review;
    public final int position;

    public ReviewActionClickListener(ReviewsAdapter2 adapter, DCReviewModel review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.reviewListener != null) {
            adapter.reviewListener.onReviewClicked(review, position);
        }
    }

}
