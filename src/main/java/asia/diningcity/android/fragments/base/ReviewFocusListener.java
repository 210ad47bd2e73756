/*
 * Hides the soft keyboard when the review text field loses focus.
 */
package asia.diningcity.android.fragments.base;

import android.view.View;

import androidx.annotation.NonNull;

class ReviewFocusListener implements View.OnFocusChangeListener {

    @NonNull
    public final DCCreateReviewFragment fragment;

    public ReviewFocusListener(@NonNull final DCCreateReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Only focus loss matters; gaining focus leaves the keyboard to the system.
            this.fragment.hideKeyboard(v);
        }
    }
}
