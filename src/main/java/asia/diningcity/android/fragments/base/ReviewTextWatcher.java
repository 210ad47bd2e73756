/*
 * Keeps the review draft in step with the text field and refreshes the length hint, submit button
 * and next button on each edit.
 */
package asia.diningcity.android.fragments.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

class ReviewTextWatcher implements TextWatcher {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public ReviewTextWatcher(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // The draft holds the latest text before the checks below read it back.
        this.fragment.reviewDraft.setReviewText(s.toString());
        // The count hint stays visible while the text is shorter than minReviewLength; for
        // example, "Great food" (10 characters) shows it, and 15 characters hide it.
        if (s.length() >= this.fragment.minReviewLength) {
            this.fragment.charCountText.setVisibility(View.INVISIBLE);
        } else {
            this.fragment.charCountText.setVisibility(View.VISIBLE);
        }
        this.fragment.setSubmitEnabled(this.fragment.isReviewValid());
        // The next button becomes usable as soon as the text is non-empty, independent of the
        // ratings and the length minimum.
        this.fragment.setNextButtonState(this.fragment.reviewDraft.getReviewText() != null && !this.fragment.reviewDraft.getReviewText().isEmpty());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
