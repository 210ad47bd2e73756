/*
 * Click handler for the third atmosphere star: it stores an atmosphere rating of 6 in the
 * fragment's shared review draft and refreshes the form to match.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class AtmosphereRating6Click implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public AtmosphereRating6Click(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reviewDraft.setRatingAtmosphere(6);
        // Atmosphere is the decoration category; with 6 the first three stars turn red, and submit
        // is rechecked because this rating may complete the form.
        this.fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.decoration);
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
    }
}
