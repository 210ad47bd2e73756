/*
 * Watches the reply field on the review detail screen and, after each edit, enables the send
 * button exactly when the field holds at least one character.
 */
package asia.diningcity.android.fragments.home;

import android.text.Editable;
import android.text.TextWatcher;

class ReviewTextWatcher implements TextWatcher {
    public final DCReviewDetailFragment owner;

    public ReviewTextWatcher(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the length is checked, so a single space enables sending.
        owner.setSendButtonEnabled(owner.replyEditText.getText() != null && owner.replyEditText.getText().length() != 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
