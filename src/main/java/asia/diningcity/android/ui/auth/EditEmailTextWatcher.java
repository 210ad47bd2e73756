/*
 * Enables the Next card only while the trimmed e-mail field matches the address pattern, and dims
 * it to half opacity otherwise. The format hint appears for non-empty invalid input and is hidden
 * for a valid address.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EditEmailTextWatcher implements TextWatcher {

    public final DCEditEmailFragment fragment;

    public EditEmailTextWatcher(DCEditEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) {
        // Updates are skipped once the fragment has no context, for example after it is detached.
        if (fragment.getContext() == null) return;
        if (fragment.emailInput.getText() != null && !fragment.emailInput.getText().toString().trim().isEmpty()) {
            if (fragment.emailInput.getText().toString().trim().matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                fragment.nextCard.setEnabled(true);
                fragment.nextCard.setAlpha(1f);
                fragment.hintLayout.setVisibility(View.GONE);
            } else {
                fragment.nextCard.setEnabled(false);
                fragment.nextCard.setAlpha(0.5f);
                fragment.hintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.nextCard.setEnabled(false);
            fragment.nextCard.setAlpha(0.5f);
        }
    }
}
