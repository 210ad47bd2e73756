/*
 * Passes the full text of an email field to the setup fragment after each edit, which then updates
 * its icon tint and its button state.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmailSetupWatcher implements TextWatcher {
    public final EmailSetupFragment fragment;

    public EmailSetupWatcher(EmailSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null text becomes an empty string, so both fragment calls get non-null content.
        String content = s == null ? "" : s.toString();
        fragment.updateIconTint(content);
        fragment.updateButtonState(content);
    }
}
