/*
 * Toggles whether the reviewer recommends the place, keeping the thumbs-up icon in step with the
 * draft.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

import asia.diningcity.android.R;

class RecommendClickListener implements View.OnClickListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public RecommendClickListener(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Ignored once the fragment is detached; otherwise the flag is flipped and the icon turns
        // red for recommended and grey if not.
        if (this.fragment.getContext() == null) return;
        this.fragment.reviewDraft.setRecommended(!this.fragment.reviewDraft.isRecommended());
        this.fragment.recommendIcon.setImageResource(this.fragment.reviewDraft.isRecommended() ? R.drawable.icon_thumbs_up_red : R.drawable.icon_thumbs_up_grey);
    }
}
