/*
 * Drives a sign-in screen by editing one DCSignInUiState taken from the repository, writing it
 * back after each change and republishing it through LiveData. Each setter that touches a field
 * read by canProcess also pushes a new can-proceed pair. doNextAction starts a callback chain:
 * checkAccountFormat, then confirmMemberExistence, which marks the account as existing or
 * navigates to verification; with an existing account and a password it runs signIn, then
 * checkUpdateAccount, which navigates to home or updateAccount. The WeChat flow saves the mobile
 * or email type before switching to wechat and restores it on cancel. Terms and country codes load
 * once, from the constructor.
 */
package asia.diningcity.android.views.auth.viewmodels;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

import java.util.List;

public class DCSignInBaseViewModel extends ViewModel {

    /**
     * The same uiState object is set again on each change, so observers are notified but always
     * receive the same reference.
     */
    protected MutableLiveData<DCSignInUiState> uiStateLiveData = new MutableLiveData<>();
    /**
     * The pair stays (false, false) until a setter or getCanProcessLiveData first computes it.
     */
    protected MutableLiveData<Pair<Boolean, Boolean>> canProcessLiveData = new MutableLiveData<>(new Pair<>(false, false));
    protected MutableLiveData<String> warningMessageLiveData = new MutableLiveData<>();
    /**
     * Null means no pending navigation; the view can reset it through setNavigateToScreenLiveData
     * after acting on a screen name.
     */
    protected MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);
    protected MutableLiveData<Boolean> needFacebookPermissionLiveData = new MutableLiveData<>(false);
    protected MutableLiveData<Boolean> needWechatLoginLiveData = new MutableLiveData<>(false);
    /**
     * Country codes go only to this LiveData and are not kept in uiState.
     */
    protected MutableLiveData<List<DCCountryCodeModel>> countryCodesLiveData = new MutableLiveData<>(null);
    protected MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);

    protected DCAuthRepository repository;
    /**
     * The repository's own state object; every mutation is also written back with
     * setSignInUiState.
     */
    protected DCSignInUiState uiState;
    final String TAG = DCSignInBaseViewModel.class.getSimpleName();

    /**
     * uiState must be loaded before the two requests start, because the terms callback writes into
     * uiState through setTerms.
     */
    public DCSignInBaseViewModel(DCAuthRepository repo) {
        repository = repo;
        uiState = repository.getSignInUiState();
        getTermsOfConditions();
        getCountryCodes();
    }

    /**
     * Proceeding requires no request in flight and the checkbox ticked, and a password must be
     * present exactly when the account is known to exist. For example, mobile with area code "86",
     * phone "123", no password and existed false gives true (sign-up path); the same input with a
     * password gives false. Any other sign-in type, such as wechat, gives false.
     */
    private Boolean canProcess() {
        if (!uiState.getProcessing() && uiState.getChecked()) {
            if (uiState.getSignInType() == DCSignInAccountType.mobile) {
                boolean hasPhone = uiState.getAreaCode() != null && !uiState.getAreaCode().isEmpty() &&
                        uiState.getPhone() != null && !uiState.getPhone().isEmpty();
                if (uiState.getPassword() != null && !uiState.getPassword().isEmpty()) {
                    return hasPhone && uiState.getExisted(); // and login approach
                } else {
                    // no password, has phone
                    return hasPhone && !uiState.getExisted(); // and sign up approach
                }
            } else if (uiState.getSignInType() == DCSignInAccountType.email) {
                boolean hasEmail = uiState.getEmail() != null && !uiState.getEmail().isEmpty();
                if (uiState.getPassword() != null && !uiState.getPassword().isEmpty()) {
                    return hasEmail && uiState.getExisted(); // and login approach
                } else {
                    // no password, has email
                    return hasEmail && !uiState.getExisted(); // and sign up approach
                }
            }
        }

        return false;
    }

    /**
     * processing is still true when this is called from signIn; the callback is where it is
     * cleared.
     */
    private void checkUpdateAccount() {
        repository.checkUpdateAccount(new DCAuthBaseRepository.DCCheckAccountListener() {
            @Override
            public void onCheckAccount(Boolean needUpdateAccount) {
                setProcessing(false);
                // User has been login
                if (needUpdateAccount) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.updateAccount);
                } else {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.home);
                }

                // A successful sign-in clears any earlier warning.
                warningMessageLiveData.setValue(null);
            }
        });
    }

    /**
     * Pushes the current state before returning, so a newly attached observer sees the latest
     * values.
     */
    public MutableLiveData<DCSignInUiState> getUiStateLiveData() {
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }


    /**
     * <Boolean, Boolean> -> <canProceed, needDisplayProgress>
     */
    public MutableLiveData<Pair<Boolean, Boolean>> getCanProcessLiveData() {
        // Recomputed on every call rather than returning the last stored pair.
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        return canProcessLiveData;
    }

    public MutableLiveData<String> getWarningMessageLiveData() {
        return warningMessageLiveData;
    }

    public MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> getNavigateToScreenLiveData() {
        return navigateToScreenLiveData;
    }

    public void setNavigateToScreenLiveData(DCAuthBaseRepository.DCAuthScreenName screenName) {
        navigateToScreenLiveData.setValue(screenName);
    }

    public MutableLiveData<Boolean> getNeedFacebookPermissionLiveData() {
        return needFacebookPermissionLiveData;
    }

    public void setNeedFacebookPermissionLiveData(Boolean isNeed) {
        needFacebookPermissionLiveData.setValue(isNeed);
    }

    public MutableLiveData<Boolean> getNeedWechatLoginLiveData() {
        return needWechatLoginLiveData;
    }

    public MutableLiveData<List<DCCountryCodeModel>> getCountryCodesLiveData() {
        return countryCodesLiveData;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }

    public void setBindDataFinished(Boolean finished) {
        bindDataFinishedLiveData.setValue(finished);
    }

    /**
     * The field of the type being left is cleared. Any type other than mobile, wechat included,
     * switches to mobile.
     */
    public void toggleSignInType() {
        // update data before we do the type change
        if (uiState.getSignInType() == DCSignInAccountType.mobile) {
            uiState.setPhone(null);
            setSignInType(DCSignInAccountType.email);
        } else {
            uiState.setEmail(null);
            setSignInType(DCSignInAccountType.mobile);
        }
    }

    public void setSignInType(DCSignInAccountType type) {
        uiState.setSignInType(type);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }


    /**
     * Stored without publishing; the WeChat cancel callback reads it back to restore the type.
     */
    public void setSignInTypeBackup(DCSignInAccountType type) {
        uiState.setSignInTypeBackup(type);
        repository.setSignInUiState(uiState);
    }


    /**
     * Setting the same area code returns early and publishes nothing. Any change, including null
     * when a code was set, drops the password and the existed flag, because they belonged to the
     * old number.
     */
    public void setAreaCode(String areaCode) {
        if (uiState.getAreaCode() == null || !uiState.getAreaCode().equals(areaCode)) {
            uiState.setPassword(null);
            uiState.setExisted(false);
        } else {
            return;
        }
        uiState.setAreaCode(areaCode);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    /**
     * Only an already confirmed account with the same phone returns early. Otherwise, even with
     * the same phone and existed false, the password is cleared.
     */
    public void setPhone(String phone) {
        if (uiState.getExisted() != null && uiState.getExisted()
                && uiState.getPhone() != null && uiState.getPhone().equals(phone)) {
            return;
        }
        uiState.setPassword(null);
        uiState.setExisted(false);
        uiState.setPhone(phone);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    /**
     * A changed email drops the password and existence flag; the same email keeps them.
     */
    public void setEmail(String email) {
        if (uiState.getEmail() == null || !uiState.getEmail().equals(email)) {
            uiState.setPassword(null);
            uiState.setExisted(false);
        }
        // Unlike setAreaCode, an unchanged email is still stored and published.
        uiState.setEmail(email);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    /**
     * Does not touch existed, so with an existing account, typing a password switches canProcess
     * to the login path.
     */
    public void setPassword(String password) {
        uiState.setPassword(password);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    public void setExisted(Boolean existed) {
        uiState.setExisted(existed);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    public void toggleChecked() {
        setChecked(!uiState.getChecked());
    }

    public void setChecked(Boolean checked) {
        uiState.setChecked(checked);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    /**
     * While true, canProcess returns false, and the second element of the pair tells the view to
     * show progress.
     */
    public void setProcessing(Boolean processing) {
        uiState.setProcessing(processing);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    public void setWarningMessageLiveData(String message) {
        warningMessageLiveData.setValue(message);
    }

    /**
     * The following setters change fields canProcess does not read, so they publish only the
     * state, not the can-proceed pair.
     */
    public void setAgreed(Boolean agreed) {
        uiState.setAgreed(agreed);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setTerms(DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
        uiState.setTerms(terms);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setWeChatSignInProcessing(Boolean processing) {
        uiState.setWeChatSignInProcessing(processing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setFacebookSignInProcessing(Boolean processing) {
        uiState.setFacebookSignInProcessing(processing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setAppleSignInProcessing(Boolean processing) {
        uiState.setAppleSignInProcessing(processing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setLastScreeName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    // Screen actions
    public void doNextAction() {
        // A request is already running; ignoring the tap prevents duplicate requests.
        if (uiState.getProcessing()) {
            return;
        }
        if (!uiState.getChecked()) {
            // The warning text comes from a string resource through the repository.
            warningMessageLiveData.setValue(repository.getText(R.string.auth_check_term_warning).toString());
            return;
        }
        String areaCode = null;
        String phoneOrEmail = null;
        // For any type other than mobile or email, phoneOrEmail stays null and the later null
        // checks make the call do nothing.
        switch (uiState.getSignInType()) {
            case mobile:
                if (uiState.getPhone() != null && !uiState.getPhone().isEmpty()) {
                    phoneOrEmail = uiState.getPhone();
                    // Only the mobile path has an area code; email checks pass null.
                    areaCode = uiState.getAreaCode();
                } else return;
                break;
            case email:
                if (uiState.getEmail() != null && !uiState.getEmail().isEmpty()) {
                    phoneOrEmail = uiState.getEmail();
                } else return;
                break;
        }
        // An account not yet known to exist goes to the format and existence checks instead of
        // signing in.
        if (!uiState.getExisted()) {
            if (phoneOrEmail != null) {
                checkAccountFormat(phoneOrEmail, areaCode);
            }
            return;
        }
        String password = uiState.getPassword();
        if (password == null || password.isEmpty()) {
            // With an existing account but no password, only the state is republished so the view
            // can ask for the password.
            uiStateLiveData.setValue(uiState);
            return;
        }
        if (phoneOrEmail != null) {
            signIn(phoneOrEmail, password);
        }
    }

    public void signInWithWechat() {
        // The WeChat flag is raised first so the view can show progress for this provider.
        setWeChatSignInProcessing(true);

        // Only mobile or email is saved as the backup; if the type is already wechat or null, the
        // earlier backup stays.
        if (uiState.getSignInType() != null) {
            switch (uiState.getSignInType()) {
                case mobile:
                case email:
                    setSignInTypeBackup(uiState.getSignInType());
                    break;
            }
        }

        setSignInType(DCSignInAccountType.wechat);
        // Reset to false here and set true once the auth result arrives, so observers react only
        // to the new result.
        needWechatLoginLiveData.setValue(false);
        repository.signInWithWechat(new DCAuthBaseRepository.DCWechatSignInListener() {
            @Override
            public void onGetWechatAuthResult() {
                needWechatLoginLiveData.setValue(true);
            }

            @Override
            public void onWechatSignInCancelled(String warning) {
                Log.e(TAG, "onWechatSignInCancelled");
                setWeChatSignInProcessing(false);
                if (warning != null) {
                    warningMessageLiveData.setValue(warning);
                }
                // Restores the type saved before the switch to wechat.
                setSignInType(uiState.getSignInTypeBackup());
            }

            @Override
            public void onCheckAccount(Boolean valid) {
                Log.d(TAG, "onCheckAccount");
                setWeChatSignInProcessing(false);
                // User has been login
                if (valid) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.updateAccount);
                } else {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.home);
                }

                warningMessageLiveData.setValue(null);
            }

            @Override
            public void onConfirmMemberExistence(Boolean valid, String errorMessage) {
                Log.d(TAG, "onCheckAccount");
                // Navigation to verifyAccount happens whatever valid is, and the warning is reset
                // to null right after any errorMessage is posted.
                setExisted(valid);
                if (errorMessage != null) {
                    warningMessageLiveData.setValue(errorMessage);
                }
                setWeChatSignInProcessing(false);


                Log.d(TAG, "need go to the verify account screen");
                navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.verifyAccount);
                warningMessageLiveData.setValue(null);
            }
        });

    }

    protected void signInWithFacebook() {
    }

    public void checkAccountFormat(final String account, final String areaCode) {
        // Processing stays true through the format check and into confirmMemberExistence, which
        // sets it again.
        setProcessing(true);
        repository.checkAccountFormat(account, areaCode, new DCAuthBaseRepository.DCCheckAccountFormatListener() {
            @Override
            public void onCheckAccountFormatResult(Boolean valid, String errorMessage) {
                if (valid) {
                    confirmMemberExistence(account, areaCode);
                } else {
                    // Processing is cleared only in this branch, when an error message comes with
                    // the invalid result.
                    if (errorMessage != null) {
                        setProcessing(false);
                        warningMessageLiveData.setValue(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * The reply is stored as existed, null as false, before processing is cleared. An unknown email only warns; an
     * unknown mobile number with an area code goes to verification. A null reply takes neither
     * branch.
     */
    public void confirmMemberExistence(final String account, final String areaCode) {
        setProcessing(true);
        repository.confirmMemberExistence(account, areaCode, new DCAuthBaseRepository.DCMemberExistenceListener() {
            @Override
            public void onConfirmMemberExistence(Boolean valid, String errorMessage) {
                // Stored first so the setProcessing call below computes canProcess with the new
                // existed value.
                setExisted(valid != null && valid);
                if (errorMessage != null) {
                    warningMessageLiveData.setValue(errorMessage);
                }
                setProcessing(false);
                if (valid != null && !valid) { // NO EXISTED!
                    if (uiState.getSignInType() == DCSignInAccountType.email) {
                        warningMessageLiveData.setValue(repository.getText(R.string.auth_no_account_email_warning).toString());
                    } else if (uiState.getSignInType() == DCSignInAccountType.mobile) {
                        // A mobile number without an area code stays on this screen with no
                        // navigation.
                        if (areaCode != null && !areaCode.isEmpty()) {
                            // go the verify screen
                            navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.verifyAccount);
                            warningMessageLiveData.setValue(null);
                        }
                    }
                }

            }
        });
    }

    /**
     * On success processing is not cleared here; it stays true until the checkUpdateAccount
     * callback clears it.
     */
    public void signIn(String account, String password) {
        setProcessing(true);
        repository.signIn(account, password, new DCAuthBaseRepository.DCSignInListener() {
            @Override
            public void onSignInResult(DCMemberModel member) {
                // Errors arrive inside the member model rather than through a separate callback.
                if (member.getErrorMessage() != null) {
                    warningMessageLiveData.setValue(member.getErrorMessage());
                    setProcessing(false);
                } else {
                    checkUpdateAccount();
                }
            }
        });
    }

    public void getTermsOfConditions() {
        repository.getTermsAndConditionsRx(new DCAuthBaseRepository.DCTermsListener() {
            @Override
            public void onGetTermsConditionsResult(DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
                // Goes through setTerms so the terms are also written back to the repository and
                // published.
                setTerms(terms);
            }
        });
    }

    public void getCountryCodes() {
        repository.getCountryCodes(new DCAuthBaseRepository.DCAreaCodesListener() {
            @Override
            public void onGetAreaCodesResult(List<DCCountryCodeModel> countryCodes) {
                countryCodesLiveData.setValue(countryCodes);
            }
        });
    }

}
