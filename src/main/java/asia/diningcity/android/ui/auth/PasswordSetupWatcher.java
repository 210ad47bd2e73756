/*
 * Updates the password reset form on each edit of the new-password field and redraws the rule
 * indicators. The password is stored in the form, saved as the repository's UI state and published
 * through formLiveData. checkPasswordRules then gives three flags (length, digit, letter). These
 * tick the matching checkboxes and pick a drawable for each of the three strength-bar segments.
 * Last, any shown error is hidden and emptied, and the confirm field's background is refreshed.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm;
import asia.diningcity.android.ui.auth.viewmodels.PasswordResetViewModel;

class PasswordSetupWatcher implements TextWatcher {
    public final DCSetupPasswordFragment fragment;

    public PasswordSetupWatcher(DCSetupPasswordFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
    public void afterTextChanged(Editable s) {
        String pw = s.toString();
        PasswordResetViewModel viewModel = fragment.viewModel;
        PasswordResetForm form = viewModel.form;
        form.password = pw;
        viewModel.repository.uiState = form;
        viewModel.formLiveData.setValue(form);

        // The array is read by position: index 0 is the length rule, 1 the digit rule and 2 the
        // letter rule. Each entry is unboxed to a boolean.
        Boolean[] passwordRules = DCSetupPasswordFragment.checkPasswordRules(pw);
        boolean lengthRuleChecked = passwordRules[0];
        fragment.setRuleChecked(fragment.lengthRuleCheckbox, lengthRuleChecked);
        boolean digitRuleChecked = passwordRules[1];
        fragment.setRuleChecked(fragment.digitRuleCheckbox, digitRuleChecked);
        boolean letterRuleChecked = passwordRules[2];
        fragment.setRuleChecked(fragment.letterRuleCheckbox, letterRuleChecked);

        // Number of satisfied rules drives the strength bar
        int checkedCount = lengthRuleChecked ? 1 : 0;
        if (digitRuleChecked) checkedCount ++;
        if (letterRuleChecked) checkedCount ++;

        // When all three rules pass, every segment uses ic_length_rule_view_2.
        if (checkedCount >= 3) {
            fragment.lengthRuleView.setBackgroundResource(R.drawable.ic_length_rule_view_2);
            fragment.digitRuleView.setBackgroundResource(R.drawable.ic_length_rule_view_2);
            fragment.letterRuleView.setBackgroundResource(R.drawable.ic_length_rule_view_2);

        } else {
            // Otherwise segments fill from left to right by count, not by which rule passed.
            // Example: digit and letter pass but length fails, so checkedCount is 2. The first two
            // segments then use ic_length_rule_view_3 and the third stays plain.
            fragment.lengthRuleView.setBackgroundResource(checkedCount >= 1 ? R.drawable.ic_length_rule_view_3 : R.drawable.ic_length_rule_view);
            fragment.digitRuleView.setBackgroundResource(checkedCount >= 2 ? R.drawable.ic_length_rule_view_3 : R.drawable.ic_length_rule_view);
            // The third segment is filled only when all three rules pass.
            fragment.letterRuleView.setBackgroundResource(R.drawable.ic_length_rule_view);
        }

        if (fragment.errorText != null) {
            fragment.errorText.setVisibility(View.GONE);
            fragment.errorText.setText("");
        }

        if (fragment.confirmPasswordLayout != null) {
            fragment.confirmPasswordLayout.updateBackground();
        }
    }
}
