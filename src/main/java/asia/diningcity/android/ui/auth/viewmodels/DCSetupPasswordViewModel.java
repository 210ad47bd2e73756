/*
 * Holds the state of a set-password step, where a password and its confirmation either finish a
 * sign-up by email or mobile or reset a forgotten password. Each setter writes one field into a
 * single DCSetupPasswordUiState taken from the repository. It then hands that same object back to
 * the repository and republishes it through uiStateLiveData, so the screen and the repository stay
 * in step. doNextAction checks the two passwords, then dispatches on the account type to signUp or
 * resetPassword. Both raise the processing flag before the repository call and lower it in the
 * callback, which then publishes either a warning or a screen to navigate to.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCSetupPasswordViewModel extends ViewModel {

    //properties
    private DCAuthRepository repository;

    /**
     * Starts as null; getUiStateLiveData overwrites it with the current uiState on every call, so
     * an observer registered through that getter gets the latest state at once.
     */
    private MutableLiveData<DCSetupPasswordUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<String> warningLiveData = new MutableLiveData<>(null);
    /**
     * Only written from outside through setBindDataFinished; nothing in this class reads it.
     */
    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);
    private MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);

    /**
     * Loaded from the repository in the constructor and written back after every change, so the
     * repository holds the latest entered values.
     */
    private DCSetupPasswordUiState uiState;

    //live data getters
    public MutableLiveData<DCSetupPasswordUiState> getUiStateLiveData() {
        // Republishing here means the state is current even if no setter has run since the view
        // subscribed.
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

    public DCSetupPasswordViewModel(DCAuthRepository repository) {
        this.repository = repository;
        // Read once; every later setter mutates this same instance rather than replacing it.
        this.uiState = this.repository.getSetupPasswordUiState();
    }

    public void setSignInAccountType(DCSignInAccountType signInAccountType) {
        uiState.setSignInAccountType(signInAccountType);
        // Every setter follows the same three steps: change the field, hand the object back to the
        // repository, republish it to the view.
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
        uiState.setPassword(password);
        repository.setSetupPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setConfirmPassword(String confirmPassword) {
        uiState.setConfirmPassword(confirmPassword);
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

        // Nothing can proceed without state loaded from the repository.
        if (uiState == null) return;

        // Taps are ignored while a request is in flight, so one press cannot start two sign-up or
        // reset calls.
        if (uiState.getProcessing()) return;

        // Both fields must be non-empty; otherwise no request is sent and processing is forced
        // off.
        if (uiState.getPassword() == null || uiState.getPassword().isEmpty() ||
                uiState.getConfirmPassword() == null || uiState.getConfirmPassword().isEmpty()){
            setProcessing(false);
            return;
        }

        //检查二次密码是否一致
        if (!uiState.getPassword().contentEquals(uiState.getConfirmPassword())) {
            // Example: password "abc1" and confirmation "abc2" fail contentEquals, so the mismatch
            // text is published and no request starts.
            warningLiveData.setValue(repository.getText(R.string.auth_password_mismatch).toString());
            setProcessing(false);
            return;
        }

        // email and mobile both lead to sign-up, forgotPassword leads to a reset; any other
        // account type leaves this call with no effect.
        switch (uiState.getSignInAccountType()) {
            case email:
            case mobile:
                //注册
                signUp();
                break;

            case forgotPassword:
                //重置密码
                resetPassword();
                break;
        }
    }

    private void resetPassword() {

        // Raised before the call so doNextAction rejects repeats until the callback lowers it.
        setProcessing(true);

        repository.resetPasswordRx(null, uiState.getVerificationCode(), uiState.getPassword(), uiState.getConfirmPassword(), uiState.getResetPasswordToken(), uiState.getResetMethodType(), new DCAuthBaseRepository.DCResetPasswordListener() {
            @Override
            public void onResetPasswordResult(DCMemberModel member) {

                setProcessing(false);

                // A null member ends the flow silently, after processing has already been lowered.
                if (member == null) return;

                // A positive id counts as success and moves to the reset-success screen; otherwise
                // only a non-null error message is shown, and with neither nothing is published.
                if (member.getId() != null && member.getId() > 0) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.passwordResetSuccess);
                } else if (member.getErrorMessage() != null) {
                    warningLiveData.setValue(member.getErrorMessage());
                }
            }
        });
    }

    //注册 sign up
    private void signUp() {

        // Only phone and areaCode, or only email, are filled, chosen by the account type; the
        // others stay null in the sign-up request.
        String phone = null, areaCode = null, email = null;

        if (uiState.getSignInAccountType() == DCSignInAccountType.mobile) {
            areaCode = uiState.getAreaCode();
            phone = uiState.getAccount();
        } else {
            email = uiState.getAccount();
        }

        setProcessing(true);

        repository.signUpRx(uiState.getSignInAccountType(), phone, areaCode, uiState.getVerificationCode(), email, uiState.getPassword(), new DCAuthBaseRepository.DCSignUpListener() {
            @Override
            public void onSignUpResult(DCMemberModel member) {

                // Lowered before the result is inspected, so the action is available again whether
                // the request failed or succeeded.
                setProcessing(false);

                // Any error message stops the flow; with none the account is taken as created and
                // the next screen is setupEmail.
                if (member.getErrorMessage() != null) {
                    warningLiveData.setValue(member.getErrorMessage());
                    return;
                }

                //更新邮箱
                navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.setupEmail);
            }
        });
    }
}
