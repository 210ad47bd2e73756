/*
 * Enables the Done text, at full opacity, while the review input has text, and disables it, dimmed
 * to half opacity, while the input is empty.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Attaches listener to the text field that enables pressing the Done button if there is text.
 */

class TagPhotosTextWatcher implements TextWatcher {
    public final DCTagPhotosFragment fragment;

    public TagPhotosTextWatcher(final DCTagPhotosFragment fragment) { this.fragment = fragment; }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This reads the fragment's review input, not the s argument. A null text counts as empty.
        if (fragment.reviewInput.getText() == null || fragment.reviewInput.getText().length() == 0) {
            fragment.doneText.setEnabled(false);
            // Half alpha is the visual cue that goes with the disabled state, and 1.0 restores it
            // below.
            fragment.doneText.setAlpha(0.5f);
        } else {
            fragment.doneText.setEnabled(true);
            fragment.doneText.setAlpha(1.0f);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
