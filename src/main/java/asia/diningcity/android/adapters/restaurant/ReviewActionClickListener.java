/*
 * On click, passes the bound review and a fixed 0 to onReviewClicked. When no listener is set, the
 * click does nothing.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewActionListener;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewActionClickListener implements View.OnClickListener
{
    public final ReviewActionListener listener;
    public final DCReviewModel review;

    public ReviewActionClickListener(ReviewActionListener listener, DCReviewModel review)
    {
        this.listener=listener;
        this.review=review;
    }

    @Override
    public void onClick(View v)
    {
        if(listener!=null)
            listener.onReviewClicked(review,0);
    }
}
