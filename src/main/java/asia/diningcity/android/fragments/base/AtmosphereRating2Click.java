/*
 * Click handler for the first atmosphere star: it stores an atmosphere rating of 2 in the
 * fragment's shared review draft and refreshes the form to match.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class AtmosphereRating2Click implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public AtmosphereRating2Click(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reviewDraft.setRatingAtmosphere(2);
        // Atmosphere is the decoration category; with 2 only the first star turns red, and submit
        // is rechecked because this rating may complete the form.
        this.fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.decoration);
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
    }
}
