/*
 * After each edit, copies the confirm-password field into the reset form. It saves the form as the
 * repository's UI state and publishes it through formLiveData. It then hides and empties any shown
 * error and refreshes the confirm field's background.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm;
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetViewModel;

class PasswordConfirmWatcher implements TextWatcher {
    public final DCSetupPasswordFragment fragment;

    public PasswordConfirmWatcher(DCSetupPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    public void afterTextChanged(Editable s) {
        PasswordResetViewModel viewModel = fragment.viewModel;
        PasswordResetForm form = viewModel.form;
        // The text is stored as typed, without trimming.
        form.confirmPassword = s.toString();
        viewModel.repository.uiState = form;
        viewModel.formLiveData.setValue(form);

        // Both views are null-checked, so edits before they are bound only update the form.
        if (fragment.errorText != null) {
            fragment.errorText.setVisibility(View.GONE);
            fragment.errorText.setText("");
        }

        if (fragment.confirmPasswordLayout != null) {
            fragment.confirmPasswordLayout.updateBackground();
        }
    }
}
