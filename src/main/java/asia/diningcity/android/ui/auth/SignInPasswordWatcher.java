/*
 * On each edit, writes the trimmed password field into the sign-in form state and saves the state.
 * It then passes a (canSubmit, loading) pair to buttonState, clears the error and refreshes icon
 * colours.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.util.Pair;

import asia.diningcity.android.ui.auth.viewmodels.AuthViewModel;

class SignInPasswordWatcher implements TextWatcher {
    public final DCSignInBaseFragment fragment;

    public SignInPasswordWatcher(DCSignInBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(Editable s) {
        AuthViewModel viewModel = fragment.viewModel;

        // Leading and trailing spaces are dropped, so "  abc " is stored as "abc".
        String currentText = s.toString().trim();
        if (currentText != null) {
            currentText = currentText.trim();
        }

        // Unlike the account watcher, a password edit never changes the verified flag.
        viewModel.formState.password = currentText;
        viewModel.repository.saveState(viewModel.formState);
        viewModel.buttonState.j(new Pair(viewModel.canSubmit(), viewModel.formState.loading));

        fragment.showError(null);
        fragment.updateIconColors();
    }
}
