/*
 * Drives the account-verification screen. It requests a one-time code by SMS, voice or email,
 * records when each code's countdown ends, checks the code the user entered, and routes to the
 * next step for the flow type held in the shared UI state. The state object comes from the
 * repository, and every change is written back to it and republished on uiStateLiveData, so the
 * screen and later screens read the same values. Results reach the view only through LiveData:
 * warnings, country codes, countdown starts and a target screen. Callbacks update these with
 * setValue, which LiveData allows only on the main thread.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.global.DCVerificationRequestType;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository.DCAuthScreenName;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;
import asia.diningcity.android.utilities.Utils;

import java.util.Objects;

import java.util.List;

public class DCVerifyAccountViewModel extends ViewModel {
    private DCAuthRepository repository;
    private DCVerifyAccountUiState uiState;
    private MutableLiveData<DCVerifyAccountUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<List<DCCountryCodeModel>> countryCodesLiveData = new MutableLiveData<>(null);
    private MutableLiveData<String> warningMessageLiveData = new MutableLiveData<>();
    // Int - expired seconds
    private MutableLiveData<Pair<DCVerificationRequestType,Integer>> startCountdownLiveData = new MutableLiveData<>(null);
    /**
     * Target screen for the view to open; starts null.
     */
    private MutableLiveData<DCAuthScreenName> navigateToScreen = new MutableLiveData<>(null);
    /**
     * Starts false and changes only through setBindDataFinished.
     */
    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);


    /**
     * Starts from the repository's stored state but clears both error texts, so errors from an
     * earlier visit do not reappear.
     */
    public DCVerifyAccountViewModel(DCAuthRepository repository) {
        this.repository = repository;
        uiState = repository.getVerifyAccountUiState();
        uiState.setAccountError(null);
        uiState.setVerificationCodeError(null);
        // Country codes are fetched unless the flow is a forgot-password reset by email.
        if (uiState.getSignInAccountType() != DCSignInAccountType.forgotPassword ||
                uiState.getResetMethodType() != DCSignInAccountType.email) {
            getCountryCodes();
        }
    }

    /**
     * Builds the key under which a phone countdown's end time is stored. For example, voice, area
     * code 86 and phone 123 give voice_86_123, and a null area code gives voice__123. Any type
     * other than voice maps to sms, and a missing or empty phone returns null so no end time is
     * stored.
     */
    private String buildCountdownKey(DCVerificationRequestType requestType, String areaCode, String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        String prefix = requestType == DCVerificationRequestType.voice ? "voice" : "sms";
        String safeAreaCode = areaCode == null ? "" : areaCode;
        return prefix + "_" + safeAreaCode + "_" + phone;
    }

    /**
     * Sends the current area code, phone and reset token; the listener handles both the success
     * and the failure path.
     */
    private void requestSmsVerificationCode(DCVerificationRequestType requestType) {
        repository.requestSmsVerificationCode(uiState.getAreaCode(),
                uiState.getPhone(), requestType, uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestVerificationCodeListener() {
                    @Override
                    public void onRequestVerificationCodeResult(DCVerificationCodeResponseModel responseModel) {
                        // The error message is shown even when status is true. On success, a
                        // non-empty message then replaces it, because both write to the same
                        // LiveData.
                        if (responseModel.getErrorMessage() != null) {
                            warningMessageLiveData.setValue(responseModel.getErrorMessage());
                        }
                        if (responseModel.getStatus()) {
                            if (responseModel.getMessage() != null && !responseModel.getMessage().isEmpty()) {
                                warningMessageLiveData.setValue(responseModel.getMessage());
                            }
                            String countdownKey = buildCountdownKey(requestType, uiState.getAreaCode(), uiState.getPhone());
                            if (countdownKey != null) {
                                // The end time is in absolute epoch milliseconds: with 60 expired
                                // seconds it is now plus 60000. Casting to long before multiplying
                                // keeps large second counts from overflowing int.
                                uiState.getCountdownEndTimes().put(countdownKey,
                                        System.currentTimeMillis() + (long) responseModel.getExpiredSeconds() * 1000L);
                            }
                            // State is saved before the countdown is announced, so an observer
                            // reacting to the countdown already finds the end time in the
                            // repository copy.
                            repository.setVerifyAccountUiState(uiState);
                            startCountdownLiveData.setValue(new Pair<DCVerificationRequestType, Integer>(requestType, responseModel.getExpiredSeconds()));
                        } else {
                            // Failure text goes to the account error field, not to the warning
                            // stream.
                            setAccountError(responseModel.getMessage());
                        }
                    }
                });
    }

    private void requestEmailVerificationCode() {
        // Throws NullPointerException before any request when no reset token is held, since the
        // email request sends only the token.
        Objects.requireNonNull(uiState.getResetPasswordToken(), "Reset password token is required");
        repository.requestEmailVerificationCode(uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestVerificationCodeListener() {
            @Override
            public void onRequestVerificationCodeResult(DCVerificationCodeResponseModel responseModel) {
                if (responseModel.getErrorMessage() != null) {
                    warningMessageLiveData.setValue(responseModel.getErrorMessage());
                }
                if (responseModel.getStatus()) {
                    if (responseModel.getMessage() != null && !responseModel.getMessage().isEmpty()) {
                        warningMessageLiveData.setValue(responseModel.getMessage());
                    }
                    // Email countdowns use the key email_ plus the address instead of
                    // buildCountdownKey; a null email gives email_null.
                    String countdownKey = "email_" + uiState.getEmail();
                    uiState.getCountdownEndTimes().put(countdownKey,
                            System.currentTimeMillis() + (long) responseModel.getExpiredSeconds() * 1000L);
                    repository.setVerifyAccountUiState(uiState);
                    // The countdown pair carries the sms type here even though the code was sent
                    // by email.
                    startCountdownLiveData.setValue(new Pair<DCVerificationRequestType, Integer>(DCVerificationRequestType.sms, responseModel.getExpiredSeconds()));
                } else {
                    setAccountError(responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Pushes the current state into the LiveData on every call before returning it, so each call
     * emits again to existing observers.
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

    public void setBindDataFinished(Boolean bindDataFinished) {
        bindDataFinishedLiveData.setValue(bindDataFinished);
    }

    public DCVerifyAccountUiState getUiState() {
        return uiState;
    }

    /**
     * Each setter below follows the same three steps: change the shared state, save it to the
     * repository, then republish it.
     */
    public void setAreaCode(String areaCode) {
        uiState.setAreaCode(areaCode);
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

    public void setAccountError(String accountError) {
        uiState.setAccountError(accountError);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setVerificationCodeError(String verificationCodeError) {
        uiState.setVerificationCodeError(verificationCodeError);
        repository.setVerifyAccountUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setLastScreenName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    public String getLastScreenName() {
        return repository.getLastScreenName();
    }

    /**
     * Publishes the list exactly as the repository returns it, null included.
     */
    public void getCountryCodes() {
        repository.getCountryCodes(new DCAuthBaseRepository.DCAreaCodesListener() {
            @Override
            public void onGetAreaCodesResult(List<DCCountryCodeModel> countryCodes) {
                countryCodesLiveData.setValue(countryCodes);
            }
        });
    }

    /**
     * Only a forgot-password flow with email reset goes to email. Every other case, including
     * forgot-password by phone, goes to SMS or voice with the requested type. A forgot-password
     * flow with no reset method throws.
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

    public void sendVerificationCode() {
        // Does nothing until a code has been entered.
        if (uiState.getVerificationCode() == null || uiState.getVerificationCode().isEmpty()) {
            return;
        }
        // Defaults to a mobile check with no account value. In a forgot-password flow the account
        // stays null whether the reset is by email or by phone, and only the type switches to
        // email.
        DCSignInAccountType accountType = DCSignInAccountType.mobile;
        String account = null;
        if (uiState.getSignInAccountType() == DCSignInAccountType.forgotPassword) {
            Objects.requireNonNull(uiState.getResetMethodType(), "Reset password method shouldn't be null");
            if (uiState.getResetMethodType() == DCSignInAccountType.email) {
                Objects.requireNonNull(uiState.getEmail(), "email is required");
                accountType = DCSignInAccountType.email;
            }
        } else {
            // Outside forgot-password a phone is required, and it becomes the account that is
            // sent.
            if (uiState.getPhone() == null || uiState.getPhone().isEmpty()) {
                return;
            }
            account = uiState.getPhone();
        }

        // The boolean argument is true only for the delete-account flow.
        repository.sendVerificationCode(account, uiState.getAreaCode(),
                uiState.getVerificationCode(), accountType, uiState.getResetPasswordToken(),
                uiState.getSignInAccountType() == DCSignInAccountType.deleteAccount,
                new DCAuthBaseRepository.DCSendVerificationCodeListener() {
                    @Override
                    public void onSendVerificationCodeResult(Boolean success, String error) {
                        if (success) {
                            // On success the flow type picks the next step. Social types finish
                            // sign-up, mobile and forgot-password move to password setup,
                            // delete-account removes the account, and the update and settings
                            // types open their screens. Any other type only clears state.
                            switch (uiState.getSignInAccountType()) {
                                case wechat:
                                case apple:
                                case facebook:
                                    signUpWithSocialAccount();
                                    break;
                                case mobile:
                                case forgotPassword:
                                    navigateToScreen.setValue(DCAuthScreenName.setupPassword);
                                    break;
                                case deleteAccount:
                                    deleteAccount();
                                    break;
                                case updateAccount:
                                    navigateToScreen.setValue(DCAuthScreenName.updateAccount);
                                    break;
                                case accountSettings:
                                    navigateToScreen.setValue(DCAuthScreenName.accountSettings);
                                    break;
                                default:
                                    break;
                            }
                            // Runs after the switch on every success, clearing warnings, the
                            // countdown and the code error once the next step has been started.
                            warningMessageLiveData.setValue(null);
                            startCountdownLiveData.setValue(null);
                            setVerificationCodeError(null);
                        } else {
                            // Failure text goes to the verification-code error field.
                            setVerificationCodeError(error);
                        }
                    }
                });
    }

    public void deleteAccount() {
        // Needs both a phone and a code; otherwise it returns without making a request.
        if (uiState.getPhone() == null || uiState.getPhone().isEmpty() ||
                uiState.getVerificationCode() == null || uiState.getVerificationCode().isEmpty()) {
            return;
        }
        repository.deleteAccount(uiState.getPhone(), uiState.getVerificationCode(), new DCAuthBaseRepository.DCDeleteAccountListener() {
            @Override
            public void onDeleteAccountResult(boolean success, String errorMessage) {
                // An error message takes precedence over success. With no error and no success,
                // nothing changes.
                if (errorMessage != null) {
                    warningMessageLiveData.setValue(errorMessage);
                } else if (success) {
                    navigateToScreen.setValue(DCAuthScreenName.deleteAccount);
                    warningMessageLiveData.setValue(null);
                    startCountdownLiveData.setValue(null);
                    setVerificationCodeError(null);
                }
            }
        });
    }

    public void signUpWithSocialAccount() {
        // Sends the flow type, phone, area code, code and email to create an account linked to the
        // social login.
        repository.signUpWithSocialAccountRx(uiState.getSignInAccountType(), uiState.getPhone(),
                uiState.getAreaCode(), uiState.getVerificationCode(), uiState.getEmail(),
                new DCAuthBaseRepository.DCSignUpListener() {
                    @Override
                    public void onSignUpResult(DCMemberModel member) {
                        // A member with a non-empty error message is shown as a warning. Otherwise
                        // a null member reports Unknown error, a member without an email goes to
                        // email setup, and one with an email goes home. The countdown is cleared
                        // in every case.
                        if (member != null && member.getErrorMessage() != null &&
                                !member.getErrorMessage().isEmpty()) {
                            warningMessageLiveData.setValue(member.getErrorMessage());
                            startCountdownLiveData.setValue(null);
                        } else {
                            startCountdownLiveData.setValue(null);
                            if (member == null) {
                                warningMessageLiveData.setValue("Unknown error");
                            } else if (Utils.isEmpty(member.getEmail())) {
                                navigateToScreen.setValue(DCAuthScreenName.setupEmail);
                            } else {
                                navigateToScreen.setValue(DCAuthScreenName.home);
                            }
                        }
                    }
                });
    }
}
