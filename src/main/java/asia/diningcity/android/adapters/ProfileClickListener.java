/*
 * Click listener tied to one review and its position in the list, which reports the click to the
 * adapter's userFragment through onReviewClicked.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCReviewModel;

class ProfileClickListener implements View.OnClickListener {

    public final ReviewListAdapter adapter;
    public final DCReviewModel review;
    public final int position;

    public ProfileClickListener(ReviewListAdapter adapter, DCReviewModel review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The fragment is read when the click happens, not when the listener is built, and a null
        // fragment makes the click do nothing.
        DCPublicUserProfileFragment userFragment = this.adapter.userFragment;
        if (userFragment != null) {
            userFragment.onReviewClicked(this.review, this.position);
        }
    }

}
