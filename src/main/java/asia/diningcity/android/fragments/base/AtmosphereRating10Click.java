/*
 * Click handler for the fifth atmosphere star: it stores an atmosphere rating of 10 in the
 * fragment's shared review draft and refreshes the form to match.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class AtmosphereRating10Click implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public AtmosphereRating10Click(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.reviewDraft.setRatingAtmosphere(10);
        // Atmosphere stars are drawn under the decoration category, so redrawing after the draft
        // changes lights all five stars.
        this.fragment.updateRatingStars(DCCreateReviewFragment.RatingCategory.decoration);
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
    }
}
