/*
 * Receives each outcome of a WeChat sign-in started by AuthViewModel.startWechatSignIn; every
 * outcome except showLoading clears skipVerify, and both navigating outcomes clear errorMessage
 * last.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

import android.util.Log;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class SignInCallback implements AuthRepository.AuthView {
    public final RepositoryViewModel viewModel;

    public SignInCallback(RepositoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Boolean exists) {
        Log.d(((AuthViewModel) viewModel).tag, "onCheckAccount");
        ((AuthViewModel) viewModel).setSkipVerify(false);
        // An existing account goes to updateAccount, any other to home.
        if (exists) {
            ((AuthViewModel) viewModel).navigation.setValue(AuthRepository.AuthStep.updateAccount);
        } else {
            ((AuthViewModel) viewModel).navigation.setValue(AuthRepository.AuthStep.home);
        }
        ((AuthViewModel) viewModel).errorMessage.setValue(null);
    }

    @Override
    public final void showLoading() {
        viewModel.loading.setValue(true);
    }

    @Override
    public final void showError(String message) {
        // Returns the form to the login method saved as verificationMethod before the switch to
        // WeChat.
        Log.e(((AuthViewModel) viewModel).tag, "onWechatSignInCancelled");
        ((AuthViewModel) viewModel).setSkipVerify(false);
        if (message != null) {
            ((AuthViewModel) viewModel).errorMessage.setValue(message);
        }
        ((AuthViewModel) viewModel).setLoginMethod(((AuthViewModel) viewModel).formState.verificationMethod);
    }

    /**
     * Used when WeChat sign-in needs the account verified: the existence flag is stored, mobile
     * and email are wiped so the user enters them again, and an email verification method is
     * switched to mobile before navigating to verifyAccount.
     */
    @Override
    public final void onExistence(String message, Boolean exists) {
        Log.d(((AuthViewModel) viewModel).tag, "onCheckAccount");
        ((AuthViewModel) viewModel).setExisted(exists);
        // A message set here is cleared again at the end, so errorMessage ends as null.
        if (message != null) {
            ((AuthViewModel) viewModel).errorMessage.setValue(message);
        }
        ((AuthViewModel) viewModel).setSkipVerify(false);
        SignInState state = ((AuthViewModel) viewModel).formState;
        state.mobile = null;
        state.email = null;
        if (state.verificationMethod == AuthMethod.email) {
            ((AuthViewModel) viewModel).setLoginMethod(AuthMethod.mobile);
        }
        Log.d(((AuthViewModel) viewModel).tag, "need go to the verify account screen");
        ((AuthViewModel) viewModel).navigation.setValue(AuthRepository.AuthStep.verifyAccount);
        ((AuthViewModel) viewModel).errorMessage.setValue(null);
    }
}
