/*
 * Drives the password step shared by the sign-up and forgotten-password flows. Each setter edits
 * the state object loaded from the repository, stores it back and re-emits it; the two password
 * setters also trim their input. doNextAction checks the busy flag, then that both passwords are
 * present and equal. It then picks signUp for email or mobile accounts and resetPassword for
 * forgotPassword. Both set the busy flag, call the repository with a listener and clear the flag
 * in the callback, then post either an error to warningLiveData or a target screen to
 * navigateToScreenLiveData.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCSetupPasswordViewModel extends ViewModel {

    private DCSetupPasswordUiState uiState;
    private MutableLiveData<DCSetupPasswordUiState> uiStateLiveData = new MutableLiveData<>(null);
    private DCAuthRepository repository;

    private MutableLiveData<String> warningLiveData = new MutableLiveData<String>(null);
    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);
    /**
     * Set to signIn after a successful reset and to setupEmail after a sign-up that returns no
     * error message.
     */
    private MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);

    public DCSetupPasswordViewModel(DCAuthRepository repository) {
        super();

        this.repository = repository;
        uiState = this.repository.getSetupPasswordUiState();
    }

    public MutableLiveData<DCSetupPasswordUiState> getUiStateLiveData() {
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<String> getWarningLiveData() {
        return warningLiveData;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }
    public MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> getNavigateToScreenLiveData() {
        return navigateToScreenLiveData;
    }

    public void setSignInAccountType(DCSignInAccountType signInAccountType) {
        uiState.setSignInAccountType(signInAccountType);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setAccount(String account) {
        uiState.setAccount(account);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setVerificationCode(String verificationCode) {
        uiState.setVerificationCode(verificationCode);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setPassword(String password) {
        // Trimming means leading or trailing spaces never count in the match check in
        // doNextAction. A null argument throws NullPointerException here.
        uiState.setPassword(password.trim());
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setConfirmPassword(String confirmPassword) {
        uiState.setConfirmPassword(confirmPassword.trim());
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setResetPasswordToken(String resetPasswordToken) {
        uiState.setResetPasswordToken(resetPasswordToken);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setResetMethodType(DCSignInAccountType resetMethodType) {
        uiState.setResetMethodType(resetMethodType);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setProcessing(Boolean processing) {
        uiState.setProcessing(processing);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setBindDataFinished(Boolean bindDataFinished) {
        bindDataFinishedLiveData.setValue(bindDataFinished);
    }


    public void doNextAction() {
        // A null state or a running request ends the call with no effect.
        if (uiState == null || uiState.getProcessing())
            return;

        if (uiState.getPassword() == null ||
                uiState.getPassword().isEmpty() ||
                uiState.getConfirmPassword() == null ||
                uiState.getConfirmPassword().isEmpty()) {
            // A missing or empty password field gives no warning; the call only re-emits the state
            // with the busy flag cleared.
            setProcessing(false);
            return;
        }
        // Compares the trimmed values exactly and with case, e.g. "Abc1" against "abc1" posts the
        // mismatch warning.
        if (!uiState.getPassword().contentEquals(uiState.getConfirmPassword())) {
            warningLiveData.setValue(repository.getText(R.string.auth_password_mismatch).toString());
            setProcessing(false);
            return;
        }

        // Only email, mobile and forgotPassword lead anywhere. Any other type falls through with
        // nothing done, and a null type makes the switch throw NullPointerException.
        switch (uiState.getSignInAccountType()) {
            case email:
            case mobile:
                signUp();
                break;
            case forgotPassword:
                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        setProcessing(true);

        // The first argument is passed as null; the code, both passwords, the token and the reset
        // method come from the state.
        this.repository.resetPasswordRx(null,
                uiState.getVerificationCode(),
                uiState.getPassword(),
                uiState.getConfirmPassword(),
                uiState.getResetPasswordToken(),
                uiState.getResetMethodType(), new DCAuthBaseRepository.DCResetPasswordListener() {
            @Override
            public void onResetPasswordResult(DCMemberModel member) {

                // Cleared before any check, so every callback, including one with a null member,
                // ends the busy state.
                setProcessing(false);

                if (member == null)
                    return;

                // A positive id marks success. A member with a null or non-positive id is treated
                // as an error and shows its message if it has one.
                if (member.getId() != null && member.getId() > 0) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.signIn);
                } else {
                    if (member.getErrorMessage() != null) {
                        warningLiveData.setValue(member.getErrorMessage());
                    }
                }
            }
        });
    }

    private void signUp() {
        String accountForMobile = null;
        String accountForEmail = null;
        String areaCode = null;
        // For mobile, the account and area code go in the mobile slots. For any other type the
        // account goes in the email slot and the area code stays null.
        if (uiState.getSignInAccountType() != null && uiState.getSignInAccountType() == DCSignInAccountType.mobile) {
            areaCode =  uiState.getAreaCode();
            accountForMobile = uiState.getAccount();
        }
        else {
            accountForEmail =  uiState.getAccount();
        }

        setProcessing(true);

        this.repository.signUpRx(uiState.getSignInAccountType(),
                accountForMobile,
                areaCode,
                uiState.getVerificationCode(),
                accountForEmail,
                uiState.getPassword(),
                new DCAuthBaseRepository.DCSignUpListener() {
            @Override
            public void onSignUpResult(DCMemberModel member) {
                // Cleared before the result is read, so both outcomes end the busy state.
                setProcessing(false);

                // An error message on the member means failure; with none, the call counts as a
                // success and leads to the email setup screen.
                if (member.getErrorMessage() != null) {
                    warningLiveData.setValue(member.getErrorMessage());
                }
                else
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.setupEmail);
            }
        });
    }


}
