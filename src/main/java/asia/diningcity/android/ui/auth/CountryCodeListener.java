/*
 * Responds to two events from the sign-in screen: a country code picked in the popup, and an open
 * or closed flag passed to p. A picked code is shown as "+code" in the title. When the code
 * differs from the one in the form state, the state drops its password and verification and stores
 * the new code. The state is then saved through the repository and passed to stateLiveData through
 * j, and verificationState is given null. The open flag sets the bottom margin of the terms
 * container.
 */
package asia.diningcity.android.ui.auth;

import android.view.ViewGroup;

import asia.diningcity.android.component.CountryCodePopup;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.ui.auth.viewmodels.AuthViewModel;
import asia.diningcity.android.ui.auth.viewmodels.SignInState;
import asia.diningcity.android.utilities.ViewResourcesKt;

public final class CountryCodeListener implements O9.b, CountryCodePopup.OnCountryCodeSelectedListener {
    public final DCSignInBaseFragment fragment;

    public CountryCodeListener(DCSignInBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountryCodeSelected(DCCountryCodeModel countryModel) {
        DCSignInBaseFragment frag = fragment;
        String code = countryModel.getCountryCode();
        // Example: picking code 86 shows "+86". The title is set even when the code has not
        // changed.
        frag.titleText.setText("+" + code);
        AuthViewModel viewModel = frag.viewModel;
        SignInState state = viewModel.formState;
        String currentCode = state.countryCode;
        // A different country code invalidates the previous verification
        if (currentCode == null || !currentCode.equals(code)) {
            // A null stored code counts as a change, so the first pick always resets the form.
            state.password = null;
            state.verified = Boolean.FALSE;
            state.countryCode = code;
            viewModel.repository.saveState(state);
            viewModel.stateLiveData.j(state);
            viewModel.verificationState.j(null);
        }
    }

    @Override
    public void p(boolean isOpen) {
        DCSignInBaseFragment frag = fragment;
        // Open removes the margin. Closed restores 56 dp, converted to pixels for the root view.
        int margin = isOpen ? 0 : ViewResourcesKt.viewDpToPx(frag.rootView, 56.0F);
        // The cast needs the container's params to be margin params. The same object is set back
        // so the new margin takes effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frag.termsContainer.getLayoutParams();
        layoutParams.bottomMargin = margin;
        frag.termsContainer.setLayoutParams(layoutParams);
    }
}
