/*
 * Holds the shared state and server calls behind the sign-in, verification, password reset,
 * account settings and WeChat login screens. Each screen keeps a UI state object in a field, and
 * the getters rebuild a screen's state from the member and from earlier screens' states.
 * getVerifyAccountUiState picks its source by the name stored with setLastScreenName, so that name
 * must be set before the verify screen asks for its state. Network calls are ApiClientRx
 * observables run on the io scheduler and observed on the Android main thread; each subscription
 * goes into the shared CompositeDisposable and answers through the listener interfaces declared
 * below. WeChat login is a chain of callbacks that starts from an auth request or a saved refresh
 * token, fetches the user info and ends in the signInWithSocialAccount hook.
 */
package asia.diningcity.android.ui.auth.repositories;

import android.util.Log;

import androidx.annotation.Nullable;

import asia.diningcity.android.App;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.global.DCDefine;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.global.DCVerificationRequestType;
import asia.diningcity.android.model.DCAuthResponseModel;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberExistenceModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.model.DCVerificationRequestModel;
import asia.diningcity.android.model.DCWeiXinTokenModel;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.ApiClientWeiXin;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.ui.auth.viewmodels.DCAccountSetupHelpUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCPhoneInputUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCResetPasswordUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCSetupPasswordUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCSignInUiState;
import asia.diningcity.android.ui.auth.viewmodels.DCVerifyAccountUiState;
import asia.diningcity.android.ui.profile.viewmodels.DCAccountSettingsUiState;
import asia.diningcity.android.ui.profile.viewmodels.DCAccountSettingsUiStateType;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateGenderUiState;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateGenderUiStateType;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateNicknameUiState;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateNicknameUiStateType;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateUsernameUiState;
import asia.diningcity.android.ui.profile.viewmodels.DCUpdateUsernameUiStateType;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.utilities.AppUtils;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Base for the auth repositories. Both social-account hooks are empty here, so a WeChat login that
 * reaches the end of its chain only stores the user info unless a subclass overrides
 * signInWithSocialAccount.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DCAuthBaseRepository {

    // Application context, used for DCPreferencesUtils reads and writes and for getText lookups.
    protected App app;
    // Shared client from ApiClientRx.getInstance. It builds every observable subscribed in this
    // class.
    protected ApiClientRx apiClientRx;
    // Callback-based client, used only by requestAccountSetupHelp. Its request is not added to the
    // disposable container.
    protected ApiClientLegacyV2 apiClientLegacyV2;
    // Every Rx subscription made here is added to this container. Disposing it disposes the
    // pending DisposableObservers, so their listeners get no further calls.
    protected CompositeDisposable disposable;

    // Log tag taken from the simple class name, so subclasses still log under this class's name.
    private final String TAG = DCAuthBaseRepository.class.getSimpleName();

    // Name
    protected String lastScreenName;

    // UI state
    protected DCSignInUiState signInUiState;
    // Filled in place by getVerifyAccountUiState and read by getAccountSetupHelpUiState and
    // getSetupPasswordUiState. Those two copy whatever the verify screen last held.
    protected DCVerifyAccountUiState verifyAccountUiState;
    // Read by the "PhoneInputFragment" branch of getVerifyAccountUiState and returned unchanged by
    // its getter.
    protected DCPhoneInputUiState phoneInputUiState;
    protected DCAccountSetupHelpUiState accountSetupHelpUiState;
    protected DCResetPasswordUiState resetPasswordUiState;
    protected DCSetupPasswordUiState setupPasswordUiState;
    // Set only by getAccountSettingsUiState. Until that runs, the nickname, username and gender
    // getters return their earlier states (at first null), and getUpdateAccountData skips its
    // refresh.
    private DCAccountSettingsUiState accountSettingsUiState;
    // Rebuilt from the account settings snapshot on every getUpdateNicknameUiState call once that
    // snapshot exists.
    private DCUpdateNicknameUiState updateNicknameUiState;
    private DCUpdateUsernameUiState updateUsernameUiState;
    private DCUpdateGenderUiState updateGenderUiState;

    // Data
    protected DCMemberModel member;
    // Also reassigned in the constructor. getUpdateAccountData refreshes its email and promotion
    // from the member.
    protected DCUpdateAccountModel updateAccountData = new DCUpdateAccountModel();
    protected List<DCCountryCodeModel> regions;

    // Social account hooks, implemented by subclasses
    protected void signUpWithSocialAccountRx(
            DCSignInAccountType signUpType, String lastName, String email, String password, String phone, String areaCode, DCSignUpListener listener
    ) { }

    // Called with the WeChat union id after user info arrives, and only while a
    // wechatSignInListener is set. It is empty in this class.
    protected void signInWithSocialAccount(String in, DCSignInAccountType signInType) { }

    // Every sign-in, verify and phone state starts on mobile with area code "86". The remaining
    // fields start null or false.
    public DCAuthBaseRepository(App context, CompositeDisposable disposable) {
        signInUiState = new DCSignInUiState(DCSignInAccountType.mobile, DCSignInAccountType.mobile, "86", null, null, null, false, false, false, false, false, false, false, null);
        verifyAccountUiState = new DCVerifyAccountUiState(DCSignInAccountType.mobile, "86", null, null, null, null, null, null, null);
        phoneInputUiState = new DCPhoneInputUiState("86", null);
        accountSetupHelpUiState = new DCAccountSetupHelpUiState(null, null, null, false, null, null, null);
        resetPasswordUiState = new DCResetPasswordUiState();
        setupPasswordUiState = new DCSetupPasswordUiState();
        updateAccountData = new DCUpdateAccountModel();

        // Context and disposable are assigned after the UI states. No state constructor above
        // needs them.
        app = context;
        this.disposable = disposable;

        // The WeiXin client is assigned here even though its field is declared further down the
        // class.
        apiClientRx = ApiClientRx.getInstance(context);
        apiClientWeiXin = ApiClientWeiXin.getInstance(context);
        apiClientLegacyV2 = ApiClientLegacyV2.getInstance(context);

        // Loads the saved member. An empty member replaces a missing one, so member is non-null
        // from here until deleteAccount sets it to null.
        member = DCPreferencesUtils.getMember(context);
        if (member == null) {
            member = new DCMemberModel();
        }
    }

    // Only later subscriptions use the new container. Subscriptions already added stay in the old
    // one.
    public void setDisposable (CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    // Refreshes the stored sign-in state before returning it. The region country code is applied
    // first and a non-empty member country code overrides it. Example: region "44" and member ""
    // leave "44"; region "44" and member "1" give "1".
    public DCSignInUiState getSignInUiState() {

        if (DCShared.currentRegion != null && DCShared.currentRegion.getCountryCode() != null) {
            signInUiState.setAreaCode(DCShared.currentRegion.getCountryCode());
        }

        // Each member field is copied only when non-null, so values typed earlier survive when the
        // member lacks them.
        if (member != null) {
            if (member.getEmail() != null) {
                signInUiState.setEmail(member.getEmail());
            }

            if (member.getMobile() != null) {
                signInUiState.setPhone(member.getMobile());
            }

            if (member.getCountryCode() != null && !member.getCountryCode().isEmpty()) {
                signInUiState.setAreaCode(member.getCountryCode());
            }

            if (member.getPassword() != null) {
                signInUiState.setPassword(member.getPassword());
            }

            // A null existence flag leaves the state's flag as it was. Only a known true or false
            // is copied.
            if (member.getExisted() != null) {
                signInUiState.setExisted(member.getExisted() != null && member.getExisted());
            }
        }

        // The privacy box always comes back unchecked, whatever setSignInUiState last wrote to
        // preferences.
        signInUiState.setChecked(false);

        return signInUiState;
    }

    // Copies the screen's entries into the shared member, which later calls such as
    // confirmMemberExistence and sendVerificationCode read.
    public void setSignInUiState(DCSignInUiState signInUiState) {
        this.signInUiState = signInUiState;

        member.setExisted(signInUiState.getExisted());
        member.setCountryCode(signInUiState.getAreaCode());
        member.setMobile(signInUiState.getPhone());
        member.setEmail(signInUiState.getEmail());

        // For an existing account, the verified account is recorded as the email or as
        // "areaCode-phone". Example: "86" and "5551234" give "86-5551234", the exact form
        // confirmMemberExistence compares against.
        if (signInUiState.getExisted()) {
            if (signInUiState.getSignInType() == DCSignInAccountType.email) {
                member.setVerifiedAccount(member.getEmail());
            } else if (signInUiState.getSignInType() == DCSignInAccountType.mobile) {
                member.setVerifiedAccount(signInUiState.getAreaCode() + "-" + signInUiState.getPhone());
            }
        }

        // Keeps the privacy-policy preference in step with the checkbox. Unchecking removes it
        // instead of storing false.
        if (signInUiState.getChecked()) {
            DCPreferencesUtils.setPrivacyPolicyChecked(app);
        } else {
            DCPreferencesUtils.removePrivacyPolicyChecked(app);
        }
    }

    // Chooses the source of the verify screen's state by lastScreenName. A null or unlisted name
    // returns the object unchanged. The same object is reused, so a field a branch does not set
    // keeps the value from an earlier call.
    public DCVerifyAccountUiState getVerifyAccountUiState() {
        if (lastScreenName != null) {
            // Sign In

            if (lastScreenName.contentEquals("DCSignInFragment")) {
                if (signInUiState != null) {
                    // Forgot-password started on the sign-in screen takes the token and account
                    // from the reset state. The reset method decides whether the account goes into
                    // phone or email.
                    if (signInUiState.getSignInType() == DCSignInAccountType.forgotPassword) {
                        if (resetPasswordUiState != null) {
                            verifyAccountUiState.setSignInAccountType(DCSignInAccountType.forgotPassword);

                            String resetPasswordToken = resetPasswordUiState.getMethodData().getResetPasswordToken();
                            verifyAccountUiState.setResetPasswordToken(resetPasswordToken);

                            if (resetPasswordUiState.getResetMethod() == DCSignInAccountType.mobile) {
                                verifyAccountUiState.setPhone(resetPasswordUiState.getAccount());
                            } else {
                                verifyAccountUiState.setEmail(resetPasswordUiState.getAccount());
                            }
                        }
                    } else {
                        // Any other sign-in type copies the type, area code and phone from the
                        // sign-in state. The email is left as it was.
                        verifyAccountUiState.setSignInAccountType(signInUiState.getSignInType());

                        verifyAccountUiState.setAreaCode(signInUiState.getAreaCode());
                        verifyAccountUiState.setPhone(signInUiState.getPhone());
                    }
                }
            }

            // Mobile Verification

            else if (lastScreenName.contentEquals("DCUpdateAccountFragment")) {
                // Verifying a changed mobile number reads the number the member currently holds.
                if (member != null) {
                    verifyAccountUiState.setSignInAccountType(DCSignInAccountType.updateAccount);

                    verifyAccountUiState.setAreaCode(member.getCountryCode());
                    verifyAccountUiState.setPhone(member.getMobile());
                }

            }

            // Forget Password

            else if (lastScreenName.contentEquals("DCResetPasswordFragment")) {
                // From the reset screen the reset method picks the target field. The token is
                // copied only when method data exists, and the method type is stored so
                // getSetupPasswordUiState can branch on it.
                if (resetPasswordUiState != null) {
                    verifyAccountUiState.setSignInAccountType(DCSignInAccountType.forgotPassword);

                    verifyAccountUiState.setAreaCode(resetPasswordUiState.getAreaCode());
                    if (resetPasswordUiState.getResetMethod() == DCSignInAccountType.email) {
                        verifyAccountUiState.setEmail(resetPasswordUiState.getAccount());
                    } else {
                        verifyAccountUiState.setPhone(resetPasswordUiState.getAccount());
                    }

                    if (resetPasswordUiState.getMethodData() != null) {
                        verifyAccountUiState.setResetPasswordToken(resetPasswordUiState.getMethodData().getResetPasswordToken());
                    }
                    verifyAccountUiState.setResetMethodType(resetPasswordUiState.getResetMethod());
                }
            }

            // My Account

            else if (lastScreenName.contentEquals("DCAccountSettingsFragment")) {
                // Account settings starts with no phone and the region's area code. Both are
                // changed only when the region has a country code; otherwise the earlier phone
                // stays.
                verifyAccountUiState.setSignInAccountType(DCSignInAccountType.accountSettings);

                if (DCShared.currentRegion != null && DCShared.currentRegion.getCountryCode() != null) {
                    verifyAccountUiState.setAreaCode(DCShared.currentRegion.getCountryCode());
                    verifyAccountUiState.setPhone(null);
                }
            }

            // Delete Account

            else if (lastScreenName.contentEquals("DCDeleteAccountFragment")) {
                // Delete-account verification reads the account settings snapshot, so
                // getAccountSettingsUiState must have run first or the area code and phone keep
                // their earlier values.
                verifyAccountUiState.setSignInAccountType(DCSignInAccountType.deleteAccount);

                if (accountSettingsUiState != null) {
                    if (accountSettingsUiState.getUiData() != null) {
                        verifyAccountUiState.setAreaCode(accountSettingsUiState.getUiData().getCountryCode());
                        verifyAccountUiState.setPhone(accountSettingsUiState.getUiData().getMobile());
                    }
                }
            }

            // Phone Input

            else if (lastScreenName.contentEquals("PhoneInputFragment")) {

                // Takes type, area code and phone from the phone input screen.
                if (phoneInputUiState != null) {
                    verifyAccountUiState.setSignInAccountType(phoneInputUiState.getSignInAccountType());

                    verifyAccountUiState.setAreaCode(phoneInputUiState.getAreaCode());
                    verifyAccountUiState.setPhone(phoneInputUiState.getPhone());

                    // Clears the reset token so one left over from an earlier password reset is
                    // not sent with this verification.
                    verifyAccountUiState.setResetPasswordToken(null);
                }
            }
        }
        return verifyAccountUiState;
    }

    public void setVerifyAccountUiState(DCVerifyAccountUiState verifyAccountUiState) {
        this.verifyAccountUiState = verifyAccountUiState;
    }

    public DCPhoneInputUiState getPhoneInputUiState() {
        return phoneInputUiState;
    }

    public void setPhoneInputUiState(DCPhoneInputUiState phoneInputUiState) {
        this.phoneInputUiState = phoneInputUiState;
    }

    // Copies email, area code, phone and reset token from the verify state on every call,
    // overwriting edits made on the help screen's state.
    public DCAccountSetupHelpUiState getAccountSetupHelpUiState() {
        if (verifyAccountUiState != null) {
            accountSetupHelpUiState.setEmail(verifyAccountUiState.getEmail());
            accountSetupHelpUiState.setAreaCode(verifyAccountUiState.getAreaCode());
            accountSetupHelpUiState.setPhoneNumber(verifyAccountUiState.getPhone());
            accountSetupHelpUiState.setResetPasswordToken(verifyAccountUiState.getResetPasswordToken());
        }
        return accountSetupHelpUiState;
    }

    public void setAccountSetupHelpUiState(DCAccountSetupHelpUiState accountSetupHelpUiState) {
        this.accountSetupHelpUiState = accountSetupHelpUiState;
    }

    // Pre-fills the reset account from the sign-in screen: email for email sign-in, phone for
    // mobile. For other types only the area code is refreshed.
    public DCResetPasswordUiState getResetPasswordUiState() {
        if (signInUiState != null) {
            resetPasswordUiState.setAreaCode(signInUiState.getAreaCode());

            if (signInUiState.getSignInType() == DCSignInAccountType.email) {
                resetPasswordUiState.setAccount(signInUiState.getEmail());
            } else if (signInUiState.getSignInType() == DCSignInAccountType.mobile) {
                resetPasswordUiState.setAccount(signInUiState.getPhone());
            }
        }
        return resetPasswordUiState;
    }

    public void setResetPasswordUiState(DCResetPasswordUiState resetPasswordUiState) {
        this.resetPasswordUiState = resetPasswordUiState;
    }

    // Email and promotion are refreshed from the member only after getAccountSettingsUiState has
    // created its snapshot. Before that the stored data is returned as it is.
    public DCUpdateAccountModel getUpdateAccountData() {
        if (accountSettingsUiState != null) {
            if (member != null) {
                updateAccountData.setEmail(member.getEmail());
                updateAccountData.setPromotion(member.getPromotion());
            }
        }
        return updateAccountData;
    }

    public void setUpdateAccountData(DCUpdateAccountModel updateAccountData) {
        this.updateAccountData = updateAccountData;
    }

    // Builds the password setup state from the verify state. It resets the processing flag and
    // copies the verification code on every call.
    public DCSetupPasswordUiState getSetupPasswordUiState() {
        if (verifyAccountUiState != null) {
            setupPasswordUiState.setSignInAccountType(verifyAccountUiState.getSignInAccountType());

            setupPasswordUiState.setVerificationCode(verifyAccountUiState.getVerificationCode());
            setupPasswordUiState.setProcessing(false);
            
            // Forgot-password copies email or phone by reset method and keeps the token and method
            // type. Email and mobile copy only the account. Any other type, such as updateAccount,
            // leaves the account fields unchanged.
            switch (verifyAccountUiState.getSignInAccountType()) {
                case forgotPassword:
                    if (verifyAccountUiState.getResetMethodType() == DCSignInAccountType.email) {
                        setupPasswordUiState.setAccount(verifyAccountUiState.getEmail());
                    } else {
                        setupPasswordUiState.setAreaCode(verifyAccountUiState.getAreaCode());
                        setupPasswordUiState.setAccount(verifyAccountUiState.getPhone());
                    }
                    setupPasswordUiState.setResetPasswordToken(verifyAccountUiState.getResetPasswordToken());
                    setupPasswordUiState.setResetMethodType(verifyAccountUiState.getResetMethodType());
                    break;
                case email:
                    setupPasswordUiState.setAccount(verifyAccountUiState.getEmail());
                    break;
                case mobile:
                    setupPasswordUiState.setAreaCode(verifyAccountUiState.getAreaCode());
                    setupPasswordUiState.setAccount(verifyAccountUiState.getPhone());
                    break;
            }
        }
        return setupPasswordUiState;
    }

    public void setSetupPasswordUiState(DCSetupPasswordUiState setupPasswordUiState) {
        this.setupPasswordUiState = setupPasswordUiState;
    }

    // Builds a fresh snapshot from the member on each call and replaces the stored settings state.
    // The nickname, username and gender getters and updateAccount all work on this snapshot.
    public DCAccountSettingsUiState getAccountSettingsUiState() {
        DCUpdateAccountModel accountData = new DCUpdateAccountModel();

        if (member != null) {
            accountData.setNickname(member.getNickname());
            accountData.setEmail(member.getEmail());
            accountData.setPromotion(member.getPromotion());

            accountData.setCountryCode(member.getCountryCode());
            accountData.setMobile(member.getMobile());

            accountData.setLanguage(member.getLanguage());
            accountData.setFirstName(member.getFirstName());
            accountData.setLastName(member.getLastName());
            accountData.setGender(member.getGender());
        }

        // Replacing the state object discards edits held in the previous snapshot.
        accountSettingsUiState = new DCAccountSettingsUiState(DCAccountSettingsUiStateType.start, accountData);
        return accountSettingsUiState;
    }

    // Replaces the shared member and hands it to DCPreferencesUtils.setMember, the store the
    // constructor reads back with getMember.
    public void saveLocalMember(DCMemberModel member) {
        this.member = member;

        DCPreferencesUtils.setMember(app, member);
    }

    // Each call builds a new state holding only the snapshot's nickname. Without a snapshot the
    // previous state, possibly null, is returned.
    public DCUpdateNicknameUiState getUpdateNicknameUiState() {
        if (accountSettingsUiState != null) {
            if (accountSettingsUiState.getUiData() != null) {
                DCUpdateAccountModel accountData = new DCUpdateAccountModel();
                DCUpdateAccountModel oldData = accountSettingsUiState.getUiData();
                accountData.setNickname(oldData.getNickname());
                updateNicknameUiState = new DCUpdateNicknameUiState(DCUpdateNicknameUiStateType.start, accountData);
            }
        }
        return updateNicknameUiState;
    }

    public void setUpdateNicknameUiState(DCUpdateNicknameUiState updateNicknameUiState) {
        this.updateNicknameUiState = updateNicknameUiState;
    }

    // Carries only the first and last name from the snapshot into a new state, in start mode.
    public DCUpdateUsernameUiState getUpdateUsernameUiState() {
        if (accountSettingsUiState != null) {
            if (accountSettingsUiState.getUiData() != null) {
                DCUpdateAccountModel oldData = accountSettingsUiState.getUiData();
                DCUpdateAccountModel accountData = new DCUpdateAccountModel();
                accountData.setFirstName(oldData.getFirstName());
                accountData.setLastName(oldData.getLastName());
                updateUsernameUiState = new DCUpdateUsernameUiState(DCUpdateUsernameUiStateType.start, accountData);
            }
        }
        return updateUsernameUiState;
    }

    // Starts in dataReady when the snapshot already has a gender, otherwise in start. Example:
    // gender "" or null gives start; any non-empty text gives dataReady.
    public DCUpdateGenderUiState getUpdateGenderUiState() {
        if (accountSettingsUiState != null) {
            if (accountSettingsUiState.getUiData() != null) {
                DCUpdateAccountModel accountData = new DCUpdateAccountModel();
                DCUpdateAccountModel oldData = accountSettingsUiState.getUiData();
                accountData.setGender(oldData.getGender());

                DCUpdateGenderUiStateType state = DCUpdateGenderUiStateType.start;
                if (oldData.getGender() != null && !oldData.getGender().isEmpty()) {
                    state = DCUpdateGenderUiStateType.dataReady;
                }

                updateGenderUiState = new DCUpdateGenderUiState(state, accountData);
            }
        }
        return updateGenderUiState;
    }

    public void setUpdateGenderUiState(DCUpdateGenderUiState updateGenderUiState) {
        this.updateGenderUiState = updateGenderUiState;
    }

    public void setUpdateUsernameUiState(DCUpdateUsernameUiState updateUsernameUiState) {
        this.updateUsernameUiState = updateUsernameUiState;
    }

    public DCMemberModel getMember() {
        return member;
    }

    public String getLastScreenName() {
        return lastScreenName;
    }

    public void setLastScreenName(String name) {
        this.lastScreenName = name;
    }

    // Answers from the cached list once one request has succeeded. A call made while the first
    // request is still pending starts a second request.
    public void getCountryCodes(final DCAreaCodesListener listener) {

        if (regions != null) {
            listener.onGetAreaCodesResult(regions);
            return;
        }

        DisposableObserver disposableObserver = apiClientRx.getCountryCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCCountryCodeModel>>() {
                    @Override
                    public void onNext(List<DCCountryCodeModel> regions) {
                        // Caches the list for later calls, replacing any earlier one.
                        DCAuthBaseRepository.this.regions = regions;
                        listener.onGetAreaCodesResult(regions);
                    }

                    // Errors are only logged. The listener gets no call, so a caller waiting for
                    // area codes hears nothing.
                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    // Checks the account against the region on the server and stores the answer as the member's
    // existence flag.
    public void checkAccountFormat(String account, String region, final DCCheckAccountFormatListener listener) {
        DisposableObserver disposableObserver = apiClientRx.checkAccountFormat(account, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberExistenceModel>() {
                    @Override
                    public void onNext(DCMemberExistenceModel ext) {
                        // A null model reports the member's previous existence flag with no
                        // message, which may itself be null.
                        if (ext != null) {
                            member.setExisted(ext.getResult());
                            listener.onCheckAccountFormatResult(member.getExisted(), ext.getMessage());
                        } else {
                            listener.onCheckAccountFormatResult(member.getExisted(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        try {
                            // The error body is read as an existence model. If the error is not a
                            // DCRetrofitException or the body is missing (a network error) or
                            // cannot be read, the exception text is reported instead.
                            DCMemberExistenceModel dcAssetModel = ((DCRetrofitException) e).getErrorBodyAs(DCMemberExistenceModel.class);
                            String message = null;
                            if (dcAssetModel.getMessage() != null) {
                                message = dcAssetModel.getMessage();
                            }
                            // A readable error body always reports false, with the server's
                            // message or null.
                            listener.onCheckAccountFormatResult(false, message);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            listener.onCheckAccountFormatResult(false, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposable.add(disposableObserver);
    }

    // Skips the server when an existence flag is already known and the account matches the
    // verified account, ignoring case. Otherwise it asks the server.
    public void confirmMemberExistence(String account, String areaCode, final DCMemberExistenceListener listener) {
        if (member.getExisted() != null) {
            if (areaCode != null) {
                // With an area code the key is "areaCode-account". Example: "86" and "5551234"
                // give "86-5551234". Without one the raw account, such as an email, is compared.
                String compareString = areaCode + "-" + account;
                // A missing verified account is compared as "", which a non-empty key never
                // matches, so the call goes on to the server.
                if (compareString.equalsIgnoreCase(member.getVerifiedAccount() != null ? member.getVerifiedAccount() : "")) {
                    member.setExisted(true);
                    listener.onConfirmMemberExistence(true, null);
                    return;
                }
            } else {
                if (account.equalsIgnoreCase(member.getVerifiedAccount() != null ? member.getVerifiedAccount() : "")) {
                    member.setExisted(true);
                    listener.onConfirmMemberExistence(true, null);
                    return;
                }
            }
        }

        DisposableObserver disposableObserver = apiClientRx.getMemberExistenceRx(account, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberExistenceModel>() {
                    @Override
                    public void onNext(DCMemberExistenceModel response) {
                        if (response != null) {
                            member.setExisted(response.getResult());
                        }

                        // A null response reports the existence flag the member already had.
                        listener.onConfirmMemberExistence(member.getExisted(), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request reports a null result, which listener code can tell
                        // apart from false, together with the exception text.
                        listener.onConfirmMemberExistence(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposable.add(disposableObserver);
    }

    // Signs in and, on success, replaces the shared member with the server's member and saves it.
    // The listener always gets a member: the signed-in one, or a blank one on error.
    public void signIn(String account, String password, final DCSignInListener listener) {

        DisposableObserver disposableObserver = apiClientRx.signInRx(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel pet) {
                        // Saves before replacing the in-memory member, so both hold the same
                        // object.
                        DCPreferencesUtils.setMember(app, pet);
                        member = pet;

                        listener.onSignInResult(member);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error result is a new blank member, leaving the shared member
                        // untouched.
                        DCMemberModel member = new DCMemberModel();
                        try {
                            JsonObject errorResponse = ((DCRetrofitException) e).getErrorBodyAs(JsonObject.class);

                            // Only the first entry of a non-empty "errors" array is kept. Other
                            // body shapes, or a failed cast or parse, give a member with no
                            // messages.
                            if (errorResponse.has("errors") && errorResponse.getAsJsonArray("errors").size() > 0) {
                                member.setFullMessages(new ArrayList<String>() {{
                                    add(errorResponse.getAsJsonArray("errors").get(0).getAsString());
                                }});
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        listener.onSignInResult(member);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(disposableObserver);
    }

    // Fetches terms for the current region's keyword, or "shanghai" when no region is set.
    public void getTermsAndConditionsRx(final DCTermsListener listener) {
        String keyword = "shanghai";
        if (DCShared.currentRegion != null) {
            keyword = DCShared.currentRegion.getKeyword();
        }

        DisposableObserver disposableObserver = apiClientRx.getTermsAndConditionsRx(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCTermsConditionsResponseModel>() {
                    @Override
                    public void onNext(DCTermsConditionsResponseModel response) {
                        // Passes only the terms part of the response to the listener.
                        listener.onGetTermsConditionsResult(response.getTerms());
                    }

                    // Errors are only printed. The listener gets no call.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposable.add(disposableObserver);
    }

    // Reports the inverse of the server status, and true on any error. Example: status true
    // reports false and status false reports true.
    public void checkUpdateAccount( final DCCheckAccountListener listener) {
        DisposableObserver disposableObserver = apiClientRx.checkAccountRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel model) {
                        listener.onCheckAccount(!model.getStatus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.onCheckAccount(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposable.add(disposableObserver);
    }

    // Wechat

    public enum DCWeiXinStateType {
        /**
         * Its id is sent as the WeChat request state and checked when a response returns, so
         * getWechatUserInformation only uses a response to a request made by
         * sendWeiXinAuthRequest.
         */
        requestAuthCode("requestAuthCode");

        private String mValue;

        DCWeiXinStateType(String value) {
            this.mValue = value;
        }

        public String id() {
            return mValue;
        }

        /**
         * Matches ignoring case. An unknown id, or null since equalsIgnoreCase(null) is false,
         * still maps to requestAuthCode.
         */
        public static DCWeiXinStateType fromId(String value) {
            for (DCWeiXinStateType apiResult : DCWeiXinStateType.values()) {
                if (apiResult.mValue.equalsIgnoreCase(value)) {
                    return apiResult;
                }
            }
            return requestAuthCode;
        }
    }

    // Receives the WeChat login outcome: a cancel with a message, or notice that an auth code
    // arrived. It also gets the account-check and existence callbacks of its parents.
    public interface DCWechatSignInListener extends DCCheckAccountListener, DCMemberExistenceListener {
        void onWechatSignInCancelled(String errorMessage);
        void onGetWechatAuthResult();
    }

    // Set by signInWithWechat. While it is null, auth responses notify nobody and fetched user
    // info does not reach signInWithSocialAccount.
    protected @Nullable
    DCWechatSignInListener wechatSignInListener;
    // Stores the listener before starting, so the callbacks fired along the chain can reach it.
    public void signInWithWechat(DCWechatSignInListener listener) {
        wechatSignInListener = listener;
        getWechatUserInformation();
    }

    // Last WeChat auth response. It is cleared when a new request is sent and after user info is
    // fetched, so an old code is not exchanged twice.
    protected @Nullable
    SendAuth.Resp authResp;

    // Stores the response and, when a listener is set, reports it at once. A success is an OK
    // error code with a non-null code. The exchange for a token happens only when
    // getWechatUserInformation runs again and finds this stored response.
    public void setAuthResp(SendAuth.Resp authResp) {
        this.authResp = authResp;

        if (wechatSignInListener != null) {
            Log.d(TAG, "wechatSignInListener is not null");
            if (this.authResp.errCode == BaseResp.ErrCode.ERR_OK && this.authResp.code != null) {
                Log.d(TAG, "Got wechat auth code");
                wechatSignInListener.onGetWechatAuthResult();
            } else {
                Log.e(TAG, "Wechat auth is error, sign-in cancelled");
                // Any failure, including a cancel on the user side, passes WeChat's error string,
                // which may be null.
                wechatSignInListener.onWechatSignInCancelled(this.authResp.errStr);
            }
        }
    }

    public SendAuth.Resp getAuthResp() {
        return this.authResp;
    }

    protected @Nullable
    DCWeiXinUserInfoModel weiXinUserInfo;
    protected @Nullable
    DCResponseCallback<DCWeiXinUserInfoModel> weiXinCallback;

    protected @Nullable
    DCResponseCallback<String> avatarCallback;

    protected @Nullable ApiClientWeiXin apiClientWeiXin;
    // Tries three paths in order. A saved refresh token is exchanged first. With no stored
    // response, or a state other than requestAuthCode, a fresh auth request is sent. Otherwise the
    // stored response's code is exchanged, or the sign-in is cancelled.
    public void getWechatUserInformation() {
        if (DCPreferencesUtils.getWeiXinRefreshToken(app) != null) {
            getAccessTokenWithRefreshToken(DCPreferencesUtils.getWeiXinRefreshToken(app));
        } else {

            // The state check ensures only responses to requests from sendWeiXinAuthRequest reach
            // the token exchange.
            if (authResp == null || authResp.state == null || !authResp.state.equals(DCWeiXinStateType.requestAuthCode.id())) {
                sendWeiXinAuthRequest();
            } else {
                if (this.authResp.errCode == BaseResp.ErrCode.ERR_OK && this.authResp.code != null) {
                    Log.d(TAG, "Got an auth code");
                    getAccessTokenWithAuthCode(this.authResp.code);
                } else {
                    if (wechatSignInListener != null) {
                        wechatSignInListener.onWechatSignInCancelled(this.authResp.errStr);
                    }
                }
            }
        }
    }

    // Clears the stored response first so a stale code cannot be picked up while this request is
    // in flight.
    private void sendWeiXinAuthRequest() {
        authResp = null;

        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope, which getWeiXinUserInformation relies on to fetch the
        // profile and union id.
        req.scope = "snsapi_userinfo";
        req.state = DCWeiXinStateType.requestAuthCode.id();
        // The WeChat API the login screen registers; without one the request is dropped silently.
        if (AppUtils.wxApi != null) {
            Boolean sendReqResult = AppUtils.wxApi.sendReq(req);
            // sendReq returning false cancels with the fixed message "Error". A true result only
            // means the request was handed off; the reply arrives later through setAuthResp.
            if (!sendReqResult) {
                if (wechatSignInListener != null) {
                    wechatSignInListener.onWechatSignInCancelled("Error");
                }
            }
        }
    }

    // Exchanges an auth code for tokens and goes on to the user-info request. Errors go to
    // weiXinCallback when one is set, not to wechatSignInListener.
    private void getAccessTokenWithAuthCode(String authCode) {
        apiClientWeiXin.getAccessTokenWithAuthCode(authCode, new DCResponseCallback<DCWeiXinTokenModel>() {
            @Override
            public void onSuccess(DCWeiXinTokenModel responseObject) {
                // A null error code marks a usable token response. Otherwise the server's message
                // is reported.
                if (responseObject.getErrorCode() == null) {
                    getWeiXinUserInformation(responseObject);
                } else {
                    if (weiXinCallback != null) {
                        weiXinCallback.onFailure(responseObject.getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (weiXinCallback != null) {
                    weiXinCallback.onFailure(errorMessage);
                }
            }
        });
    }

    // Exchanges the saved refresh token. On success it stores any new refresh token the server
    // returns before fetching user info.
    private void getAccessTokenWithRefreshToken(String refreshToken) {
        apiClientWeiXin.getAccessTokenWithRefreshToken(refreshToken, new DCResponseCallback<DCWeiXinTokenModel>() {
            @Override
            public void onSuccess(DCWeiXinTokenModel responseObject) {
                if (responseObject.getErrorCode() == null) {

                    if (responseObject.getRefreshToken() != null) {
                        DCPreferencesUtils.setWeiXinRefreshToken(app, responseObject.getRefreshToken());
                    }
                    getWeiXinUserInformation(responseObject);
                } else {

                    // A rejected refresh token is cleared and a new auth request is sent. The next
                    // getWechatUserInformation call then skips the refresh path.
                    DCPreferencesUtils.setWeiXinRefreshToken(app, null);
                    sendWeiXinAuthRequest();
                }
            }

            // A failed request keeps the saved token, so a later attempt tries it again.
            @Override
            public void onFailure(String errorMessage) {
                if (weiXinCallback != null) {
                    weiXinCallback.onFailure(errorMessage);
                }
            }
        });
    }

    // Fetches the profile with the access token and open id from the token response.
    private void getWeiXinUserInformation(final DCWeiXinTokenModel dcWeiXinToken) {
        apiClientWeiXin.getUserInformation(dcWeiXinToken.getAccessToken(), dcWeiXinToken.getOpenId(), new DCResponseCallback<DCWeiXinUserInfoModel>() {
            @Override
            public void onSuccess(DCWeiXinUserInfoModel responseObject) {
                if (responseObject.getErrorCode() == null) {
                    // Runs only while a listener is set. It clears the auth response, stores the
                    // profile and signs in with its union id.
                    if (wechatSignInListener != null) {
                        authResp = null;
                        setWeiXinUserInfo(responseObject);
                        signInWithSocialAccount(responseObject.getUnionId(), DCSignInAccountType.wechat);
                    }
                } else {
                    if (wechatSignInListener != null) {
                        wechatSignInListener.onWechatSignInCancelled(responseObject.getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (wechatSignInListener != null) {
                    wechatSignInListener.onWechatSignInCancelled(errorMessage);
                }
            }
        });
    }

    public DCWeiXinUserInfoModel getWeiXinUserInfo() {
        return weiXinUserInfo;
    }

    public void setWeiXinUserInfo(DCWeiXinUserInfoModel weiXinUserInfo) {
        this.weiXinUserInfo = weiXinUserInfo;
    }

    // Only null content triggers a call, a failure through avatarCallback. Non-null content causes
    // no call here.
    protected void notifyFileDownloaded(@Nullable String content) {
        if (content == null) {
            avatarCallback.onFailure("Failed to upload an avatar");
        }
    }

    // Resolves a string resource through the application context.
    public CharSequence getText(int stringId) {
        return app.getText(stringId);
    }

    // Facebook counterpart of the WeChat listener, with a callback for when more permission is
    // needed and one for a cancelled sign-in.
    public interface DCFacebookSignInListener extends DCCheckAccountListener, DCMemberExistenceListener {
        void onNeedFacebookPermission();
        void onFacebookSignInCancelled(String errorMessage);
    }

    // checkUpdateAccount delivers the inverted server status here, and true after a request error.
    public interface DCCheckAccountListener extends DCAuthRepositoryListener {
        void onCheckAccount(Boolean exists);
    }

    // The result is false for every error. The message is the server's text, or the exception text
    // when the body cannot be read.
    public interface DCCheckAccountFormatListener extends DCAuthRepositoryListener {
        void onCheckAccountFormatResult(Boolean result, String errorMessage);
    }

    // The model is the signed-in member on success or a blank member on error, with at most one
    // message.
    public interface DCSignInListener extends DCAuthRepositoryListener {
        void onSignInResult(DCMemberModel model);
    }

    // On success the model is the new member; it is null when the response has no member and blank
    // with messages on error.
    public interface DCSignUpListener extends DCAuthRepositoryListener {
        void onSignUpResult(DCMemberModel model);
    }

    // A null result means the request failed. true or false comes from the server or from the
    // local verified-account match.
    public interface DCMemberExistenceListener extends DCAuthRepositoryListener {
        void onConfirmMemberExistence(Boolean result, String errorMessage);
    }

    // Success passes the server model. Errors pass only when the error body has messages;
    // otherwise no call follows.
    public interface DCRequestVerificationCodeListener extends DCAuthRepositoryListener {
        void onRequestVerificationCodeResult(DCVerificationCodeResponseModel model);
    }

    public interface DCRequestResetPasswordMethodListener extends DCAuthRepositoryListener {
        void onRequestResetPasswordMethodResult(DCResetPasswordMethodModel model);
    }

    // success is true once the code is accepted, and for a signed-in member also after the phone
    // update succeeds.
    public interface DCSendVerificationCodeListener extends DCAuthRepositoryListener {
        void onSendVerificationCodeResult(Boolean success, String errorMessage);
    }

    public interface DCRequestAccountSetupHelpListener extends DCAuthRepositoryListener {
        void onRequestAccountSetupHelpResult(Boolean success, String errorMessage);
    }

    // Receives the server member on success, or a member whose full messages hold the error.
    public interface DCResetPasswordListener extends DCAuthRepositoryListener {
        void onResetPasswordResult(DCMemberModel model);
    }

    // On success the model is the submitted account object and the message is null. On failure the
    // model is null.
    public interface DCUpdateAccountListener extends DCAuthRepositoryListener {
        void onUpdateAccountResult(DCUpdateAccountModel model, String errorMessage);
    }

    public interface DCGetDeleteAccountSummaryListener extends DCAuthRepositoryListener {
        void onGetDeleteAccountSummaryResult(DeleteAccountInfo model, String errorMessage);
    }

    // The success flag arrives with a null message. A failure arrives with the server or exception
    // message.
    public interface DCDeleteAccountListener extends DCAuthRepositoryListener {
        void onDeleteAccountResult(boolean success, String errorMessage);
    }

    public interface DCAreaCodesListener extends DCAuthRepositoryListener {
        void onGetAreaCodesResult(List<DCCountryCodeModel> regionModel);
    }

    // Common parent of every listener here. It has no methods of its own.
    public interface DCAuthRepositoryListener {

    }

    public interface DCTermsListener extends DCAuthRepositoryListener {
        void onGetTermsConditionsResult(DCTermsConditionsResponseModel.DCTermsConditionsModel model);
    }

    // Screen identifiers. getVerifyAccountUiState matches on fragment name strings rather than on
    // these values.
    public enum DCAuthScreenName {
        updateAccount,
        forgotPassword,
        verifyAccount,
        home,
        setupPassword,
        signIn,
        setupEmail,
        accountSettings,
        deleteAccount,
        passwordResetSuccess
    }

    // Requests an SMS code; a reset token is passed through for password-reset requests.
    public void requestSmsVerificationCode(String phone, String areaCode, DCVerificationRequestType requestType, String resetPasswordToken, final DCRequestVerificationCodeListener listener) {
        DisposableObserver disposableObserver = apiClientRx.requestSmsVerificationCodeRx(phone, areaCode, requestType, resetPasswordToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVerificationCodeResponseModel>() {
                    @Override
                    public void onNext(DCVerificationCodeResponseModel model) {
                        if (listener != null) {
                            listener.onRequestVerificationCodeResult(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // An error reaches the listener only when the parsed body has full
                        // messages. Otherwise, including network errors, it is just printed.
                        try {
                            DCVerificationCodeResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCVerificationCodeResponseModel.class);
                            if (errorModel.getFullMessages() != null && !errorModel.getFullMessages().isEmpty()) {
                                listener.onRequestVerificationCodeResult(errorModel);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Requests an email code. Its error path also accepts a body with only a message, unlike the
    // SMS request.
    public void requestEmailVerificationCode(String email, final DCRequestVerificationCodeListener listener) {
        DisposableObserver disposableObserver = apiClientRx.requestEmailVerificationCodeRx(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVerificationCodeResponseModel>() {
                    @Override
                    public void onNext(DCVerificationCodeResponseModel model) {
                        if (listener != null) {
                            listener.onRequestVerificationCodeResult(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        try {
                            DCVerificationCodeResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCVerificationCodeResponseModel.class);
                            if ((errorModel.getFullMessages() != null && !errorModel.getFullMessages().isEmpty()) ||
                                    (errorModel.getMessage() != null && !errorModel.getMessage().isEmpty())) {
                                listener.onRequestVerificationCodeResult(errorModel);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Asks the server which reset methods the account supports in the region.
    public void requestResetPasswordMethod(String account, String region, final DCRequestResetPasswordMethodListener listener) {
        DisposableObserver disposableObserver = apiClientRx.requestResetPasswordMethod(account, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCResetPasswordMethodModel>() {
                    @Override
                    public void onNext(DCResetPasswordMethodModel model) {
                        if (listener != null) {
                            listener.onRequestResetPasswordMethodResult(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            // Errors are wrapped in a model whose full messages hold the exception
                            // text, so the listener sees one shape for every outcome.
                            DCResetPasswordMethodModel errorModel = new DCResetPasswordMethodModel();
                            errorModel.setFullMessages(new ArrayList<String>() {{ add(e.getLocalizedMessage()); }});
                            listener.onRequestResetPasswordMethodResult(errorModel);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Same as the full overload with isDeleteAccount false, so a mobile verification updates the
    // member's phone.
    public void sendVerificationCode(String phone, String areaCode, String verificationCode, final DCSignInAccountType requestType, String resetPasswordToken, final DCSendVerificationCodeListener listener) {
        sendVerificationCode(phone, areaCode, verificationCode, requestType, resetPasswordToken, false, listener);
    }

    // Submits a verification code. For email requests the phone parameter carries the email
    // address. On success the member is updated by request type before the listener hears the
    // result.
    public void sendVerificationCode(final String phone, final String areaCode, String verificationCode, final DCSignInAccountType requestType, String resetPasswordToken, final Boolean isDeleteAccount, final DCSendVerificationCodeListener listener) {
        DisposableObserver disposableObserver = apiClientRx.sendVerificationCodeRx(phone, verificationCode, requestType, resetPasswordToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // Reads the body once just to log it. A read failure is printed and
                            // does not stop the success handling.
                            Log.d(TAG, body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // For email requests the verified address is stored as the member's email.
                        if (requestType == DCSignInAccountType.email) {
                            member.setEmail(phone);
                        } else {
                            // Delete-account verification leaves the member untouched.
                            if (!isDeleteAccount) {
                                // A member with an id also needs the server account changed.
                                // updatePhoneNumber reports to the listener itself, hence the
                                // early return. A member without an id only has the number stored
                                // locally.
                                if (member.getId() != null) {
                                    updatePhoneNumber(areaCode, phone, verificationCode, listener);
                                    return;
                                } else {
                                    member.setCountryCode(areaCode);
                                    member.setMobile(phone);
                                }
                            }
                        }

                        listener.onSendVerificationCodeResult(true, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }

                        try {
                            // An error that is not a DCRetrofitException, or whose body is missing
                            // (a network error) or cannot be parsed, reports the exception text.
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCGeneralNewResponseModel.class);

                            // A readable error body reports its error message as the failure text.
                            listener.onSendVerificationCodeResult(false, errorModel.getErrorMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            listener.onSendVerificationCodeResult(false, e.getLocalizedMessage());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Sends a help request. Email, first and last name are always set, and the region, phone and
    // token only when non-null.
    public void requestAccountSetupHelp(String account, String firstName, String lastName, String region, String phoneNumber, String resetPasswordToken, final DCRequestAccountSetupHelpListener listener) {
        DCVerificationRequestModel model = new DCVerificationRequestModel();
        model.setEmail(account);
        model.setFirstName(firstName);
        model.setLastName(lastName);
        if (region != null) model.setCountryCode(region);
        if (phoneNumber != null) model.setMobile(phoneNumber);
        if (resetPasswordToken != null) model.setResetPasswordToken(resetPasswordToken);

        apiClientLegacyV2.requestHelp(model, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse responseObject) {
                // The server status is passed on as the success flag, with no message.
                listener.onRequestAccountSetupHelpResult(responseObject.getStatus(), null);
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.d(TAG, errorMessage);
                listener.onRequestAccountSetupHelpResult(false, errorMessage);
            }
        });
    }

    // Resets the password. The client takes the account after the two passwords, unlike this
    // method's parameter order.
    public void resetPasswordRx(String country, String account, String newPassword, String confirmPassword, String resetPasswordToken, DCSignInAccountType resetMethod, final DCResetPasswordListener listener) {
        DisposableObserver disposableObserver = apiClientRx.resetPasswordRx(country, newPassword, confirmPassword, account, resetMethod, resetPasswordToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel response) {
                        // The server member is passed on as it is. Nothing here changes the shared
                        // member.
                        listener.onResetPasswordResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        DCMemberModel errorModel = null;
                        try {
                            // A body that parses is passed on even without messages. Only a failed
                            // cast or parse leads to the fallback below.
                            errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCMemberModel.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Not a DCRetrofitException, or no readable body (a network error): a
                        // blank member carrying the exception text.
                        if (errorModel == null) {
                            errorModel = new DCMemberModel();
                            errorModel.setFullMessages(new ArrayList<String>() {{
                                add(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                            }});
                        }
                        listener.onResetPasswordResult(errorModel);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Creates an account in the current region, or under DCDefine.shanghaiId when no region is
    // set. The signUpType argument is not sent.
    protected void signUpRx(DCSignInAccountType signUpType, String firstName, String lastName, String password, String phoneNumber, String region, String resetPasswordToken, final DCSignUpListener listener) {
        Integer regionId = DCDefine.shanghaiId;
        if (DCShared.currentRegion != null) {
            regionId = DCShared.currentRegion.getId();
        }

        DisposableObserver disposableObserver = apiClientRx.signUpRx(firstName, lastName, password, resetPasswordToken, phoneNumber, region, regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCAuthResponseModel>() {
                    @Override
                    public void onNext(DCAuthResponseModel response) {

                        // Carries the local existence flag and verified account over to the new
                        // member. setMember runs after that, so the saved copy holds them too.
                        if (response.getMember() != null) {
                            Boolean existed = member.getExisted();
                            String verifiedAccount = member.getVerifiedAccount();
                            member = response.getMember();
                            member.setExisted(existed);
                            member.setVerifiedAccount(verifiedAccount);
                            DCPreferencesUtils.setMember(app, response.getMember());
                            listener.onSignUpResult(member);
                        } else {
                            // A response without a member reports null rather than a blank member.
                            listener.onSignUpResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        try {
                            DCMemberModel errorModel = new DCMemberModel();
                            // Errors are passed on as a blank member holding the server's full
                            // messages, or the exception text when the body is missing (a network
                            // error) or cannot be parsed.
                            errorModel.setFullMessages(((DCRetrofitException) e).getErrorBodyAs(DCAuthResponseModel.class).getErrors().getFullMessages());
                            listener.onSignUpResult(errorModel);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            DCMemberModel errorModel = new DCMemberModel();
                            errorModel.setFullMessages(new ArrayList<String>() {{
                                add(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                            }});
                            listener.onSignUpResult(errorModel);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Updates the signed-in account's phone, sending the verification code as the mobile token.
    // Null arguments are left out of the request.
    void updatePhoneNumber(final String countryCode, final String phoneNumber, String mobileToken, final DCSendVerificationCodeListener listener) {

        DCUpdateAccountModel account = new DCUpdateAccountModel();
        if (mobileToken != null) account.setMobileToken(mobileToken);
        if (countryCode != null) account.setCountryCode(countryCode);
        if (phoneNumber != null) account.setMobile(phoneNumber);

        DisposableObserver disposableObserver = apiClientRx.updateAccountRx(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel userData) {
                        // On success the member takes the new number and is saved before the
                        // listener is told.
                        if (userData.getStatus()) {
                            member.setCountryCode(countryCode);
                            member.setMobile(phoneNumber);

                            DCPreferencesUtils.setMember(app, member);
                            if (listener != null) {
                                listener.onSendVerificationCodeResult(true, null);
                            }
                        } else {
                            // A false status is reported only when full messages are present.
                            // Otherwise the listener gets no call.
                            if (userData.getFullMessages() != null && !userData.getFullMessages().isEmpty()) {
                                listener.onSendVerificationCodeResult(false, userData.getErrorMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A readable error body with messages reports its error message. Every
                        // other case reports the exception text.
                        try {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (errorModel.getFullMessages() != null && !errorModel.getFullMessages().isEmpty()) {
                                listener.onSendVerificationCodeResult(false, errorModel.getErrorMessage());
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        listener.onSendVerificationCodeResult(false, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    // Sends the changed account fields. On success it copies each set field into the member and
    // into the settings snapshot, so the settings screen and saved member show the new values
    // without a refetch.
    public void updateAccount(final DCUpdateAccountModel account, final DCUpdateAccountListener listener) {
        DisposableObserver disposableObserver = apiClientRx.updateAccountRx(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel model) {
                        if (model.getStatus()) {
                            // The member and snapshot are updated only when a listener is
                            // supplied.
                            if (listener != null) {
                                // A null field was not part of this update, so the current
                                // nickname, first name or last name stays.
                                if (account.getNickname() != null) {
                                    member.setNickname(account.getNickname());
                                    if (accountSettingsUiState != null) {
                                        if (accountSettingsUiState.getUiData() != null) {
                                            accountSettingsUiState.getUiData().setNickname(account.getNickname());
                                        }
                                    }
                                }
                                if (account.getFirstName() != null) {
                                    member.setFirstName(account.getFirstName());

                                    if (accountSettingsUiState != null) {
                                        if (accountSettingsUiState.getUiData() != null) {
                                            accountSettingsUiState.getUiData().setFirstName(account.getFirstName());
                                        }
                                    }
                                }
                                if (account.getLastName() != null) {
                                    member.setLastName(account.getLastName());

                                    if (accountSettingsUiState != null) {
                                        if (accountSettingsUiState.getUiData() != null) {
                                            accountSettingsUiState.getUiData().setLastName(account.getLastName());
                                        }
                                    }
                                }

                                // Gender is copied only when set, like nickname and names. toMap
                                // has sent an unset gender as "", which the server ignores.
                                if (account.getGender() != null && !account.getGender().isEmpty()) {
                                    member.setGender(account.getGender());

                                    if (accountSettingsUiState != null) {
                                        if (accountSettingsUiState.getUiData() != null) {
                                            accountSettingsUiState.getUiData().setGender(account.getGender());
                                        }
                                    }
                                }

                                // Saves the member after all fields are copied, then returns the
                                // submitted account as the result.
                                DCPreferencesUtils.setMember(app, member);
                                listener.onUpdateAccountResult(account, null);
                            }
                        } else {
                            if (listener != null) {
                                // A false status reports the server's error message with a null
                                // model.
                                listener.onUpdateAccountResult(null, model.getErrorMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            // A readable error body reports its error message. Otherwise the
                            // failed cast or parse supplies the message.
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (listener != null) {
                                listener.onUpdateAccountResult(null, errorModel.getErrorMessage());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (listener != null) {
                                listener.onUpdateAccountResult(null, ex.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }

    // Fetches the summary shown before deleting an account. Errors report a null model with the
    // exception text.
    public void getDeleteAccountSummary(final DCGetDeleteAccountSummaryListener listener) {
        DisposableObserver disposableObserver = apiClientRx.getDeleteAccountSummaryRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DeleteAccountInfo>() {
                    @Override
                    public void onNext(DeleteAccountInfo model) {
                        if (listener != null) {
                            listener.onGetDeleteAccountSummaryResult(model, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onGetDeleteAccountSummaryResult(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        disposable.add(disposableObserver);
    }

    // Deletes the account with the given credentials. On success the member and saved user data
    // are cleared, but only when a listener is supplied.
    public void deleteAccount(String account, String password, final DCDeleteAccountListener listener) {
        DisposableObserver disposableObserver = apiClientRx.deleteAccountRx(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (listener != null) {
                            // From here the shared member is null, and the getters that read it
                            // skip their member blocks.
                            member = null;
                            DCPreferencesUtils.deleteUserData(app);
                            listener.onDeleteAccountResult(true, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        try {
                            // A readable error body reports its error message. Otherwise the
                            // failed cast or parse supplies the message.
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException) e).getErrorBodyAs(DCGeneralNewResponseModel.class);
                            listener.onDeleteAccountResult(false, errorModel.getErrorMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            listener.onDeleteAccountResult(false, ex.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(disposableObserver);
    }
}
