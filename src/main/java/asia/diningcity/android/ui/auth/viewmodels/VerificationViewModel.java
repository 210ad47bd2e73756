/*
 * Drives the code-verification step: sendVerificationCode asks the repository for a code by email,
 * SMS or voice, and submitCheck sends the entered values for checking. Both read the shared
 * VerificationState. Both throw a NullPointerException when a forgot-password flow lacks its reset
 * method, and the email path also needs its reset token or email. Results go to callbacks that
 * update the state, navigation and error LiveData.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui3.LiveDataPair;
import app.enums.AuthMethod;
import app.enums.VerificationMethod;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

import java.util.List;
import java.util.Objects;

public class VerificationViewModel extends ViewModel
{
    public MutableLiveData<List>                         countryLiveData;
    public MutableLiveData<LiveDataPair>                 codeSentLiveData;
    public MutableLiveData<AuthRepository.AuthStep>      navigationLiveData;
    public MutableLiveData<Boolean>                      acceptedLiveData;
    public MutableLiveData<VerificationState>            stateLiveData;
    public MutableLiveData<String>                       errorLiveData;
    public VerificationState                             state;
    public SignUpRepository                              repository;

    public final void sendVerificationCode(VerificationMethod verificationMethod)
    {
        // Only a forgot-password flow with the email reset method uses the reset token to request
        // an email code; every other case falls through to an SMS or voice request by phone.
        if (state.method == AuthMethod.forgotPassword)
        {
            Objects.requireNonNull(state.resetMethod, "Reset password method shouldn't be null");
            if (state.resetMethod == AuthMethod.email)
            {
                Objects.requireNonNull(state.resetToken, "Reset password token is required");
                repository.requestEmailVerificationCode(state.resetToken,
                    new SendEmailCodeCallback(this));
                return;
            }
        }
        repository.requestSmsVerificationCode(state.countryCode, state.phoneNumber,
            verificationMethod, state.resetToken, new SendCodeCallback(this, verificationMethod));
    }

    public final void submitCheck()
    {
        AuthMethod resetMethod = AuthMethod.mobile;
        String account = null;
        // Nothing is sent without a password; outside forgot-password, a phone number is also
        // required.
        if (state.password == null || state.password.isEmpty())
            return;
        // For forgot-password, the account stays null and the reset method is mobile unless the
        // state says email; for other flows, the phone number is the account.
        if (state.method == AuthMethod.forgotPassword)
        {
            Objects.requireNonNull(state.resetMethod, "Reset password method shouldn't be null");
            if (state.resetMethod == AuthMethod.email)
            {
                Objects.requireNonNull(state.email, "email is required");
                resetMethod = AuthMethod.email;
            }
        }
        else
        {
            if (state.phoneNumber == null || state.phoneNumber.isEmpty())
                return;
            account = state.phoneNumber;
        }
        // The last flag is true only when deleting an account.
        repository.sendVerificationCode(account, state.countryCode,
            state.password,
            resetMethod, state.resetToken,
            state.method == AuthMethod.deleteAccount, new CheckResultCallback(this));
    }
}
