/*
 * Copies the support form's phone, code and e-mail fields into the registration view model on
 * every text change. Submit is enabled only when all three are non-empty after trimming. Each
 * field is written separately into the same form object, which is stored as the repository's
 * verificationState and pushed again each time. Observers of formLiveData therefore receive three
 * updates for each keystroke.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import asia.diningcity.android.ui.auth.viewmodels.RegistrationForm;
import asia.diningcity.android.ui.auth.viewmodels.RegistrationViewModel;
import text.StringSearch;

public final class SupportFormTextWatcher implements TextWatcher {

	public final AccountSetupSupportFragment fragment;

	public SupportFormTextWatcher(AccountSetupSupportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// A null view or null text falls back to "", so an absent field keeps submit disabled.
		String phone = "";
		if (fragment.phoneInput != null) {
			Editable phoneE = fragment.phoneInput.getText();
			if (phoneE != null) {
				phone = StringSearch.trim(phoneE.toString()).toString();
			}
		}
		String code = "";
		if (fragment.codeInput != null) {
			Editable codeE = fragment.codeInput.getText();
			if (codeE != null) {
				code = StringSearch.trim(codeE.toString()).toString();
			}
		}
		String email = "";
		if (fragment.emailInput != null) {
			Editable emailE = fragment.emailInput.getText();
			if (emailE != null) {
				email = StringSearch.trim(emailE.toString()).toString();
			}
		}
		RegistrationViewModel viewModel = fragment.viewModel;
		if (viewModel != null) {
			RegistrationForm form = viewModel.form;
			form.phoneNumber = phone;
			viewModel.repository.verificationState = form;
			viewModel.formLiveData.setValue(form);
		}
		viewModel = fragment.viewModel;
		if (viewModel != null) {
			RegistrationForm form = viewModel.form;
			// The code input is stored in the form's password field.
			form.password = code;
			viewModel.repository.verificationState = form;
			viewModel.formLiveData.setValue(form);
		}
		viewModel = fragment.viewModel;
		if (viewModel != null) {
			RegistrationForm form = viewModel.form;
			form.email = email;
			viewModel.repository.verificationState = form;
			viewModel.formLiveData.setValue(form);
		}
		// For example, phone "123", code "", e-mail "x" gives enabled false.
		boolean enabled = (phone.length() > 0) && (code.length() > 0) && (email.length() > 0);
		if (fragment.submitButton != null) {
			fragment.submitButton.setEnabled(enabled);
		}
		if (email.length() > 0
		&& fragment.footerText != null
		&& fragment.footerText.getVisibility() == View.VISIBLE
		&& email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
			if (fragment.footerText != null) {
                fragment.footerText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { }
}
