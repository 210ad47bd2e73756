/*
 * Refreshes the lock icon tint of a DsPasswordEditLayout after each edit of the watched text. The
 * before-change and on-change callbacks do nothing, so the tint is updated once per change, after
 * the text is final.
 */
package asia.diningcity.android.ds;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {

    public final DsPasswordEditLayout layout;
    public PasswordTextWatcher(DsPasswordEditLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence ignored1, int ignored2, int ignored3, int ignored4) {

    }

    @Override
    public final void onTextChanged(CharSequence ignored1, int ignored2, int ignored3, int ignored4) {

    }

    @Override
    public final void afterTextChanged(Editable ignored) {
        layout.updateLockIconTint();
    }
}
