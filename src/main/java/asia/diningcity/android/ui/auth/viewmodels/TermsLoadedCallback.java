/*
 * Stores the terms and conditions loaded at AuthViewModel construction in the shared form state,
 * pushes that state to the repository and republishes it so the view can show the terms.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class TermsLoadedCallback implements AuthRepository.TermsCallback {
    public final AuthViewModel viewModel;

    public TermsLoadedCallback(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTerms(DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
        SignInState state = viewModel.formState;
        state.terms = terms;
        viewModel.repository.applyLoginState(state);
        viewModel.state.setValue(state);
    }
}
