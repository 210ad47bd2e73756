/*
 * Click handler for the second atmosphere star: it stores an atmosphere rating of 4 in the
 * fragment's shared review draft and refreshes the form to match.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class AtmosphereRating4Click implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public AtmosphereRating4Click(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reviewDraft.setRatingAtmosphere(4);
        // Atmosphere is the decoration category; with 4 the first two stars turn red, and submit
        // is rechecked because this rating may complete the form.
        this.fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.decoration);
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
    }
}
