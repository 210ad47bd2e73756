/*
 * Sets the draft's service rating to 2 on tap, redraws the service stars and rechecks whether
 * submit should be enabled.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

class ServiceRating2Listener implements View.OnClickListener {

    public final DCCreateReviewFragment fragment;

    public ServiceRating2Listener(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.reviewDraft.setRatingService(2);
        fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.service);
        fragment.setSubmitEnabled(fragment.isReviewValid());
    }
}
