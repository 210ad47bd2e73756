/*
 * Row click handler that reports its review, and the adapter position captured at bind time, to
 * the adapter's reviewListener through onReviewClicked. The call is made only if a listener is
 * set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReplyClickListener implements View.OnClickListener {
    public final ReviewsAdapter adapter;
    public final DCReviewModel model;
    /**
     * Adapter position including any header row, boxed to Integer when reported.
     */
    public final int position;

    public ReplyClickListener(ReviewsAdapter adapter, DCReviewModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callbacks.ReviewActionListener reviewActionListener = this.adapter.reviewListener;
        if (reviewActionListener != null) {
            reviewActionListener.onReviewClicked(this.model, Integer.valueOf(this.position));
        }
    }
}
