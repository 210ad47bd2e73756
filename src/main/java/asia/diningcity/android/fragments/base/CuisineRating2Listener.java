/*
 * Sets the draft's cuisine rating to 2 on tap and redraws the food stars.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

class CuisineRating2Listener implements View.OnClickListener {

    public final DCCreateReviewFragment fragment;

    public CuisineRating2Listener(DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.reviewDraft.setRatingCuisine(2);
        fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.food);
        // Validity is rechecked on every tap, so the submit button can be disabled as well as
        // enabled.
        fragment.setSubmitEnabled(fragment.isReviewValid());
    }
}
