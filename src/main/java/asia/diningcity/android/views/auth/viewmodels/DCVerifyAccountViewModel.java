/*
 * Backs the verify-account step with a mutable UI state taken from the repository, plus LiveData
 * for area codes, warnings, countdown requests and navigation targets. Each setter writes a field
 * into the state, saves the state back to the repository and republishes it, so a newly created
 * view model resumes from the repository's copy. requestVerificationCode sends an SMS code, or an
 * email code for a password reset by email, and a successful request emits a countdown.
 * sendVerificationCode submits the entered code and, when it succeeds, routes by account type to
 * social sign-up, account deletion or a navigation target.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.global.DCVerificationRequestType;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository.DCAuthScreenName;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

import java.util.List;
import java.util.Objects;

public class DCVerifyAccountViewModel extends ViewModel {

    //------ PROPERTIES -------
    private MutableLiveData<DCVerifyAccountUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<List<DCCountryCodeModel>> countryCodesLiveData = new MutableLiveData<>(null);

    private MutableLiveData<String> warningMessageLiveData = new MutableLiveData<>();
    /**
     * Pairs the request type with the expiry seconds returned by the server; it is reset to null
     * after a successful verification, sign-up or deletion.
     */
    private MutableLiveData<Pair<DCVerificationRequestType, Integer>> startCountdownLiveData = new MutableLiveData<>(null);

    private MutableLiveData<DCAuthScreenName> navigateToScreen = new MutableLiveData<>(null);

    /**
     * Starts as false and is only changed by the view through setBindDataFinished.
     */
    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);

    /**
     * The single state object shared with the repository; every setter mutates it and then stores
     * it back.
     */
    private DCVerifyAccountUiState uiState;
    private DCAuthRepository repository;

    //------ CONSTRUCTOR ------
    public DCVerifyAccountViewModel(DCAuthRepository repository) {
        this.repository = repository;

        // Restore ui state from repository in case the user is in middle of signing up/in
        uiState = this.repository.getVerifyAccountUiState();

        // Errors left in the restored state from an earlier visit are cleared so the screen opens
        // without stale messages; this change is not stored back to the repository here.
        uiState.setAccountError(null);

        uiState.setVerificationCodeError(null);

        // load country code
        if (uiState.getSignInAccountType() != DCSignInAccountType.forgotPassword || uiState.getResetMethodType() != DCSignInAccountType.email) {
            getCountryCodes();
        }
    }

    //------ PUBLIC METHODS ------
    public DCVerifyAccountUiState getUiState() {
        return uiState;
    }


    /**
     * Republishes the current state on every call, so a new observer immediately receives the
     * latest fields.
     */
    public MutableLiveData<DCVerifyAccountUiState> getUiStateLiveData() {
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }


    public MutableLiveData<List<DCCountryCodeModel>> getCountryCodesLiveData() {
        return countryCodesLiveData;
    }

    public MutableLiveData<String> getWarningMessageLiveData() {
        return warningMessageLiveData;
    }

    public MutableLiveData<Pair<DCVerificationRequestType, Integer>> getStartCountdownLiveData() {
        return startCountdownLiveData;
    }

    public MutableLiveData<DCAuthScreenName> getNavigateToScreen() {
        return navigateToScreen;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }

    public void setBindDataFinished(Boolean finished) {
        bindDataFinishedLiveData.setValue(finished);
    }

    public void setAreaCode(String areaCode) {
        uiState.setAreaCode(areaCode);
        // Each setter stores the updated state in the repository before notifying observers,
        // keeping the persisted copy in step with what the view shows.
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setPhone(String phone) {
        uiState.setPhone(phone);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setVerificationCode(String verificationCode) {
        uiState.setVerificationCode(verificationCode);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setAccountError(String error) {
        uiState.setAccountError(error);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }


    public void setVerificationCodeError(String error) {
        uiState.setVerificationCodeError(error);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setLastScreenName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    public String getLastScreenName() {
        return repository.getLastScreenName();
    }


    public void getCountryCodes() {
        repository.getCountryCodes(new DCAuthBaseRepository.DCAreaCodesListener() {
            @Override
            public void onGetAreaCodesResult(List<DCCountryCodeModel> areaCodes) {
                // Publishes the list exactly as the repository returns it.
                countryCodesLiveData.setValue(areaCodes);
            }
        });
    }


    /**
     * Only forgotPassword with the email reset method sends an email code; every other case,
     * including forgotPassword with a mobile reset method, sends an SMS with the given request
     * type. A forgotPassword state with a null reset method throws NullPointerException before any
     * request.
     */
    public void requestVerificationCode(DCVerificationRequestType requestType) {

        if (uiState.getSignInAccountType() == DCSignInAccountType.forgotPassword) {
            Objects.requireNonNull(uiState.getResetMethodType(), "Reset password method shouldn't be null");

            if (uiState.getResetMethodType() == DCSignInAccountType.email) {
                requestEmailVerificationCode();
                return;
            }
        }

        requestSmsVerificationCode(requestType);
    }

    private void requestSmsVerificationCode(DCVerificationRequestType requestType) {
        // The reset token is passed for every SMS request and is whatever the state holds for
        // types other than a password reset.
        repository.requestSmsVerificationCode(uiState.getAreaCode(), uiState.getPhone(), requestType, uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestVerificationCodeListener() {
            @Override
            public void onRequestVerificationCodeResult(DCVerificationCodeResponseModel response) {

                // Any error message is shown first, whatever the status; on success a non-empty
                // message then replaces it in the warning LiveData.
                if (response.getErrorMessage() != null) {
                    warningMessageLiveData.setValue(response.getErrorMessage());
                }

                if (response.getStatus()) {

                    if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                        warningMessageLiveData.setValue(response.getMessage());
                    }

                    startCountdownLiveData.setValue(new Pair<>(requestType, response.getExpiredSeconds()));
                }
                else {
                    // A failed request writes its message into the account error field, which is
                    // also stored in the repository.
                    setAccountError(response.getMessage());
                }
            }
        });
    }

    private void requestEmailVerificationCode() {
        // Throws NullPointerException before any request when the state has no reset token.
        Objects.requireNonNull(uiState.getResetPasswordToken(), "Reset password token is required");

        repository.requestEmailVerificationCode(uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestVerificationCodeListener() {
            @Override
            public void onRequestVerificationCodeResult(DCVerificationCodeResponseModel response) {

                if (response.getErrorMessage() != null) {
                    warningMessageLiveData.setValue(response.getErrorMessage());
                }

                if (response.getStatus()) {

                    if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                        warningMessageLiveData.setValue(response.getMessage());
                    }

                    // The email flow has no request type argument, so its countdown is tagged with
                    // the sms request type.
                    startCountdownLiveData.setValue(new Pair<>(DCVerificationRequestType.sms, response.getExpiredSeconds()));
                }
                else {
                    setAccountError(response.getMessage());
                }
            }
        });
    }


    /**
     * Does nothing while the entered code is null or empty. For forgotPassword the account sent
     * stays null and the reset type becomes email only for an email reset; other types send the
     * phone and return silently if it is empty. Example: forgotPassword with a mobile reset method
     * sends a null account, type mobile and the reset token.
     */
    public void sendVerificationCode() {


        if (uiState.getVerificationCode() != null && !uiState.getVerificationCode().isEmpty()) {

            DCSignInAccountType resetPasswordType = DCSignInAccountType.mobile;

            String sendAccount = null;

            if (uiState.getSignInAccountType() == DCSignInAccountType.forgotPassword) {
                Objects.requireNonNull(uiState.getResetMethodType(), "Reset password method shouldn't be null");

                if (uiState.getResetMethodType() == DCSignInAccountType.email) {
                    Objects.requireNonNull(uiState.getEmail(), "email is required");
                    resetPasswordType = DCSignInAccountType.email;
                }
            }
            else if (uiState.getPhone() != null && !uiState.getPhone().isEmpty()) {
                sendAccount = uiState.getPhone();
            }
            else {
                return;
            }

            // The final flag tells the repository whether this verification is for deleting the
            // account.
            repository.sendVerificationCode(sendAccount, uiState.getAreaCode(), uiState.getVerificationCode(), resetPasswordType, uiState.getResetPasswordToken(), uiState.getSignInAccountType() == DCSignInAccountType.deleteAccount, new DCAuthBaseRepository.DCSendVerificationCodeListener() {
                @Override
                public void onSendVerificationCodeResult(Boolean isSuccess, String errorMessage) {
                    if (isSuccess) {

                        // Routes by the account type held when the result arrives; a type with no
                        // case, such as email, navigates nowhere but still clears the warning and
                        // countdown below.
                        switch (uiState.getSignInAccountType()) {
                            case facebook:
                            case wechat:
                            case apple:
                                signUpWithSocialAccount();
                                break;
                            case updateAccount:
                                navigateToScreen.setValue(DCAuthScreenName.updateAccount);
                                break;
                            case accountSettings:
                                navigateToScreen.setValue(DCAuthScreenName.accountSettings);
                                break;
                            case deleteAccount:
                                deleteAccount();
                                break;
                            case forgotPassword:
                            case mobile:
                                // Both a password reset and a mobile sign-up continue to password
                                // setup.
                                navigateToScreen.setValue(DCAuthScreenName.setupPassword);
                        }

                        warningMessageLiveData.setValue(null);
                        startCountdownLiveData.setValue(null);
                    } else {
                        // A failed check writes the error into the verification code error field
                        // and stores it in the repository.
                        setVerificationCodeError(errorMessage);
                    }
                }
            });
        }
    }

    public void deleteAccount() {
        // Deletion needs both a non-empty phone and a non-empty verification code; otherwise the
        // call silently does nothing.
        if (uiState.getPhone() != null && !uiState.getPhone().isEmpty()
            && uiState.getVerificationCode() != null && !uiState.getVerificationCode().isEmpty()) {
            repository.deleteAccount(uiState.getPhone(), uiState.getVerificationCode(), new DCAuthBaseRepository.DCDeleteAccountListener() {
                @Override
                public void onDeleteAccountResult(boolean deleted, String errorMessage) {
                    // An error message takes precedence over the deleted flag, and a result with
                    // deleted false and no message changes nothing.
                    if (errorMessage != null) {
                        warningMessageLiveData.setValue(errorMessage);
                    }
                    else if (deleted) {
                        navigateToScreen.setValue(DCAuthScreenName.deleteAccount);
                        warningMessageLiveData.setValue(null);
                        startCountdownLiveData.setValue(null);
                    }
                }
            });
        }

    }

    /**
     * Signs up with the current social account type and every entered field. A non-empty error
     * message on the returned member shows a warning and stops the countdown; any other result,
     * including a null member, stops the countdown and moves to the update-account screen.
     */
    public void signUpWithSocialAccount() {


        repository.signUpWithSocialAccountRx(uiState.getSignInAccountType(), uiState.getPhone(), uiState.getAreaCode(), uiState.getVerificationCode(), uiState.getEmail(), new DCAuthBaseRepository.DCSignUpListener() {
            @Override
            public void onSignUpResult(DCMemberModel member) {
                if (member != null && member.getErrorMessage() != null && !member.getErrorMessage().isEmpty()) {
                    warningMessageLiveData.setValue(member.getErrorMessage());
                    startCountdownLiveData.setValue(null);
                }
                else {
                    startCountdownLiveData.setValue(null);
                    navigateToScreen.setValue(DCAuthScreenName.updateAccount);
                }
            }
        });
    }
}
