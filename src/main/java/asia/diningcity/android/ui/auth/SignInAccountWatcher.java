/*
 * Tracks the account field, email or mobile, on the sign-in screen. After each edit it clears the
 * error and refreshes icon colours. While the password container is hidden, it enables the input
 * action icon only when there is text. It then writes the trimmed text into the form state by the
 * fragment's login type, saves the state and passes a (canSubmit, loading) pair to buttonState.
 * Other login types get only the UI updates.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.util.Pair;

import asia.diningcity.android.ui.auth.viewmodels.AuthViewModel;
import asia.diningcity.android.ui.auth.viewmodels.SignInState;
import app.enums.AuthMethod;

class SignInAccountWatcher implements TextWatcher {
    public final DCSignInBaseFragment fragment;

    public SignInAccountWatcher(DCSignInBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(Editable s) {
        AuthViewModel viewModel;
        String currentText;
        fragment.showError(null);
        fragment.updateIconColors();

        // If the password container is visible or null, the action icon is left as it is.
        if (fragment.passwordContainer != null && fragment.passwordContainer.getVisibility() != View.VISIBLE) {
            // The emptiness check uses the untrimmed text, so a lone space enables the icon.
            if (!s.toString().isEmpty()) {
                fragment.inputActionIcon.setEnabled(true);
                fragment.inputActionIcon.setClickable(true);
            } else {
                fragment.inputActionIcon.setEnabled(false);
                fragment.inputActionIcon.setClickable(false);
            }
        }

        AuthMethod loginType = fragment.loginType;
        if (loginType == AuthMethod.email) {
            viewModel = fragment.viewModel;

            currentText = s.toString().trim();
            if (currentText != null) {
                currentText = currentText.trim();
            }

            // In email mode the stored email is always overwritten and verification is not
            // touched.
            viewModel.formState.email = currentText;
            viewModel.repository.saveState(viewModel.formState);
            viewModel.buttonState.j(new Pair(viewModel.canSubmit(), viewModel.formState.loading));

        } else if (loginType == AuthMethod.mobile) {
            viewModel = fragment.viewModel;

            currentText = s.toString().trim();
            if (currentText != null) {
                currentText = currentText.trim();
            }

            SignInState currentState = viewModel.formState;
            Boolean verified = currentState.verified;

            // Keep the verified state while the number is unchanged
            if (verified != null && verified && currentState.mobile != null && currentState.mobile.equals(currentText)) {
                // The early return also skips saving and the buttonState update.
                return;
            }

            // Example: the state is verified with mobile "555". An edit leaving " 555 " trims to
            // "555" and keeps verification. "5556" clears the password and verification and stores
            // the new number.
            currentState.password = null;
            currentState.verified = false;
            currentState.mobile = currentText;

            viewModel.repository.saveState(viewModel.formState);
            viewModel.buttonState.j(new Pair(viewModel.canSubmit(), viewModel.formState.loading));
        }
    }
}
