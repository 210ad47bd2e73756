/*
 * Validates and submits a password form in two flows: a forgot-password reset that uses a reset
 * token, and a credential sign-up by email or mobile. submitPasswordReset checks that a form
 * exists, that no request is pending and that two non-empty passwords match. It then turns loading
 * on and calls the repository. ResetPasswordCallback or SetupEmailCallback later turn loading off
 * and publish navigation or an error. setLoading sets inProgress and copies the form to the
 * repository's uiState and to formLiveData together.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.enums.AuthMethod;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class PasswordResetViewModel extends ViewModel
{
    public MutableLiveData<PasswordResetForm> formLiveData;
    public MutableLiveData<Boolean>           loadingLiveData;
    public MutableLiveData<String>            errorLiveData;
    public MutableLiveData<AuthRepository.AuthStep> navigationLiveData;
    public PasswordResetForm     form;
    public SignUpRepository      repository;

    public final void submitPasswordReset()
    {
        if (form == null)
            return;
        // Ignores repeat submits while a request is still pending.
        if (form.inProgress)
            return;
        // Empty fields end quietly with loading off and no error message; only a password mismatch
        // posts a message.
        if (form.password == null || form.password.isEmpty() || form.confirmPassword == null ||
            form.confirmPassword.isEmpty())
        {
            setLoading(false);
            return;
        }
        if (!form.password.contentEquals(form.confirmPassword))
        {
            errorLiveData.setValue(repository.app.getText(R.string.password_reset_view_model).toString());
            setLoading(false);
            return;
        }
        switch (form.method)
        {
        case forgotPassword:
            setLoading(true);
            repository.resetPassword(form.identifier, form.password,
                form.confirmPassword, form.resetToken,
                form.resetMethod, new ResetPasswordCallback(this));
            break;
        case email:
        case mobile:
        {
            AuthMethod method = form.method;
            String account, phoneNumber, email;
            // For email, the account is sent as the email argument and the other two arguments are
            // null; for mobile, the email argument is null.
            if (method != null && method == AuthMethod.mobile)
            {
                phoneNumber = form.countryCode;
                account = form.account;
                email = null;
            }
            else
            {
                email = form.account;
                account = null;
                phoneNumber = null;
            }
            setLoading(true);
            repository.signUpWithCredentials(form.method,
                account, phoneNumber, form.identifier, email,
                form.password,
                new SetupEmailCallback(this));
            break;
        }
        default:
            break;
        }
    }

    public final void setLoading(Boolean loading)
    {
        form.inProgress = loading;
        repository.uiState = form;
        formLiveData.setValue(form);
    }
}
