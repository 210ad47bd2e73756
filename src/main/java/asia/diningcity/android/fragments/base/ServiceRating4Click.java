/*
 * Click handler for the second service star: it stores a service rating of 4 in the fragment's
 * shared review draft and refreshes the form to match.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class ServiceRating4Click implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public ServiceRating4Click(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reviewDraft.setRatingService(4);
        // Redraws the service row so the first two stars turn red, then rechecks submit because
        // this rating may complete the form.
        this.fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.service);
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
    }
}
