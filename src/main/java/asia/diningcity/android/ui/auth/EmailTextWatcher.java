/*
 * After each edit, refreshes the email field's icon tint and button state from the current text.
 * If an error was showing, the first edit clears the flag and empties and hides the error text. It
 * then redraws the input background according to whether the input still has focus.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class EmailTextWatcher implements TextWatcher {
    public final EmailInputFragment fragment;

    public EmailTextWatcher(EmailInputFragment emailInputFragment) {
        this.fragment = emailInputFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        // A null Editable is treated as empty text, so both update calls always get a string.
        if (editable != null) {
            str = editable.toString();
        } else {
            str = "";
        }
        this.fragment.updateIconTint(str);
        this.fragment.updateButtonState(str);
        // Editing clears a previously shown error.
        if (this.fragment.hasError) {
            EmailInputFragment emailInputFragment = this.fragment;
            emailInputFragment.hasError = false;
            TextView textView = emailInputFragment.errorText;
            if (textView != null) {
                textView.setText("");
            }
            View view = emailInputFragment.errorText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            EmailInputFragment emailInputFragment2 = this.fragment;
            View view2 = emailInputFragment2.emailInput;
            // Focus is read fresh here, and a missing input view counts as unfocused.
            emailInputFragment2.updateBackground(view2 != null && view2.hasFocus());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
