/*
 * Handles taps on the password reset method screen, with type choosing the action: 0 goes back, 1
 * and 2 pick the mobile or email tab, and any other value submits. A tab tap is ignored unless the
 * loaded method model offers that method. Submitting copies the chosen account and method into the
 * view model state and sets the shared sign-up repository's fragmentTag. It then opens the
 * verification screen with that repository.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import app.enums.AuthMethod;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordMethodViewModel;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordState;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final DCResetPasswordFragment fragment;

    public ResetPasswordClickListener(DCResetPasswordFragment dCResetPasswordFragment, int i) {
        this.type = i;
        this.fragment = dCResetPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DCResetPasswordFragment dCResetPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                dCResetPasswordFragment.getClass();
                DCBaseFragment.popFragment();
                return;
            case 1:
                DCResetPasswordMethodModel dCResetPasswordMethodModel2 = dCResetPasswordFragment.methodModel;
                // Needs a loaded method model with a mobile value; otherwise the tap does nothing
                // and the current selection stays.
                if (dCResetPasswordMethodModel2 != null && dCResetPasswordMethodModel2.getMobile() != null) {
                    dCResetPasswordFragment.selectedMethod = AuthMethod.mobile;
                    dCResetPasswordFragment.updateMethodTabs();
                    return;
                }
                return;
            case 2:
                DCResetPasswordMethodModel dCResetPasswordMethodModel3 = dCResetPasswordFragment.methodModel;
                if (dCResetPasswordMethodModel3 != null && dCResetPasswordMethodModel3.getEmail() != null) {
                    dCResetPasswordFragment.selectedMethod = AuthMethod.email;
                    dCResetPasswordFragment.updateMethodTabs();
                    return;
                }
                return;
            default:
                if (dCResetPasswordFragment.methodModel != null) {
                    // Picks the value matching the selected method: the mobile value when mobile
                    // is selected and present, and the email value when email is selected and
                    // present. Otherwise it is null and the tap ends without navigating; for
                    // example, email selected with a null email gives null.
                    String mobile = (dCResetPasswordFragment.selectedMethod != AuthMethod.mobile || dCResetPasswordFragment.methodModel.getMobile() == null) ? (dCResetPasswordFragment.selectedMethod != AuthMethod.email || dCResetPasswordFragment.methodModel.getEmail() == null) ? null : dCResetPasswordFragment.methodModel.getEmail() : dCResetPasswordFragment.methodModel.getMobile();
                    if (mobile != null) {
                        ResetPasswordMethodViewModel resetPasswordMethodViewModel = dCResetPasswordFragment.viewModel;
                        ResetPasswordState resetPasswordState = resetPasswordMethodViewModel.state;
                        // Each field is written to the state, then the same state is stored in the
                        // repository and set on stateLiveData. Active observers are therefore
                        // notified twice, first for the account and then for the method.
                        resetPasswordState.account = mobile;
                        resetPasswordMethodViewModel.repository.resetPasswordState = resetPasswordState;
                        resetPasswordMethodViewModel.stateLiveData.setValue(resetPasswordState);
                        ResetPasswordMethodViewModel resetPasswordMethodViewModel2 = dCResetPasswordFragment.viewModel;
                        AuthMethod authMethod = dCResetPasswordFragment.selectedMethod;
                        ResetPasswordState resetPasswordState2 = resetPasswordMethodViewModel2.state;
                        resetPasswordState2.method = authMethod;
                        resetPasswordMethodViewModel2.repository.resetPasswordState = resetPasswordState2;
                        resetPasswordMethodViewModel2.stateLiveData.setValue(resetPasswordState2);
                        SignUpRepository signUpRepository = dCResetPasswordFragment.repository;
                        // The verification fragment receives this repository with the tag already
                        // set.
                        signUpRepository.fragmentTag = "DCResetPasswordFragment";
                        DCVerifyAccountFragment2 dCVerifyAccountFragment2 = new DCVerifyAccountFragment2();
                        dCVerifyAccountFragment2.accountRepository = signUpRepository;
                        // finished is preset to true, so OtpTextWatcher highlights the first empty
                        // pin box from the start.
                        dCVerifyAccountFragment2.finished = true;
                        dCResetPasswordFragment.replaceFragment(dCVerifyAccountFragment2, null, Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
