/*
 * Keeps the authentication screens' state and sends their sign-in, verification, password-reset,
 * account-deletion and profile-update requests. Each Rx request calls
 * authApi.buildRequestParams(), puts its own keys into authApi.params or authApi.headers, runs on
 * the io scheduler and delivers on SchedulerHolder's scheduler to a subscriber built with the
 * caller's callback. The resulting Disposable joins the shared CompositeDisposable. Screens write
 * public state fields such as loginState, resetPasswordState, phoneInputState and
 * profileAccountState. getRequestState turns them, chosen by fragmentTag, into one
 * VerificationState, and getUiState copies that into the password-reset form, so getUiState shows
 * a screen's data only after getRequestState has run for it.
 */
package asia.diningcity.android.ui.auth.repositories;

import app.rx.android.SchedulerHolder;
import app.ui.UrlBuilder;

import app.enums.AppState;
import app.enums.AuthMethod;
import app.enums.VerificationMethod;
import app.rx.android.SchedulerHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.model.DCVerificationRequestModel;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityApiClient;
import asia.diningcity.android.rest.RestClient;
import asia.diningcity.android.ui.auth.viewmodels.ResetPasswordState;
import asia.diningcity.android.ui.auth.viewmodels.SignInState;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.AppUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;

/**
 * Manages data for authentication
 */
public class AuthRepository {

    // data
    public final String tag = AuthRepository.class.getSimpleName();
    /**
     * Context used to obtain the three API clients and the default SharedPreferences read and
     * written by the WeChat and terms code.
     */
    public final App app;
    /**
     * Supplied by the caller and shared with it; each Rx request adds its Disposable here, so
     * disposing this composite disposes every request still pending.
     */
    public CompositeDisposable disposables;
    /**
     * Cache for loadCountryCodes: once it is non-null, the callback is answered from it with no
     * network call.
     */
    public List countryCodes;
    public final ApiClient authApi;
    public final RestClient weixinApi;
    public final DiningCityApiClient verificationApi;

    /**
     * The constructor always leaves this non-null; checkMemberExistence, applyLoginState and
     * getUpdateAccountModel rely on that through the member it holds.
     */
    public DCMemberModel member;
    public DCWeiXinUserInfoModel weixinUserInfo;

    /**
     * Replaced as a whole by applyLoginState; getRequestState reads it when fragmentTag is
     * "DCSignInFragment".
     */
    public SignInState loginState;
    /**
     * A single VerificationState mutated in place by getRequestState; fields a branch does not
     * write keep the values an earlier screen left, e.g. a phone number stays when
     * DCAccountSettingsFragment runs without a region country code.
     */
    public VerificationState requestState;
    /**
     * The last WeChat auth response; requestWeixinAuthCode sets it to null, and signInWithWeixin
     * acts on it only when its state equals WeixinRequestType.requestAuthCode.id().
     */
    public SendAuth.Resp weixinResponse;
    /**
     * Set by signInWithWeixin; requestWeixinAuthCode and the auth-code branch report errors
     * through it only when it is non-null.
     */
    public AuthView view;

    public asia.diningcity.android.ui.profile.viewmodels.NameState profilePhoneState;
    public asia.diningcity.android.ui.auth.viewmodels.PhoneRegion phoneInputState;
    public asia.diningcity.android.ui.auth.viewmodels.RegistrationForm verificationState;

    public asia.diningcity.android.ui.profile.viewmodels.NicknameState profileSettingsState;
    public asia.diningcity.android.ui.profile.viewmodels.GenderState profileEmailState;
    /**
     * Read by getUpdateAccountModel, which refreshes from the member only when this is non-null,
     * and by the DCDeleteAccountFragment branch of getRequestState as the source of the mobile
     * number.
     */
    public asia.diningcity.android.ui.profile.viewmodels.PendingProfileState profileAccountState;

    public ResetPasswordState resetPasswordState;
    /**
     * The same PasswordResetForm instance is refilled and returned on every getUiState call, so
     * callers share one object.
     */
    public asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm uiState;

    /**
     * Returned as the same instance by getUpdateAccountModel after its email and promotion are
     * refreshed.
     */
    public DCUpdateAccountModel updateAccountModel;
    /**
     * Chooses the getRequestState branch by exact content match; null or an unknown tag returns
     * requestState unchanged.
     */
    public String fragmentTag;

    // callbacks
    public interface AuthView extends ExistenceCallback, BooleanCallback {
        /**
         * Combines the existence and boolean callbacks with loading and error hooks; showError
         * receives WeChat's errStr or the literal "Error".
         */
        void showLoading();
        void showError(String error);
    }

    /** Answers the sign-in view that the sign-in went through. */
    public final void notifySignedIn(AuthView view) {
        // Reports success through the BooleanCallback method that AuthView inherits, always with
        // true.
        view.onResult(true);
    }

    /**
     * Builds every screen state with its defaults, then the API clients, then the member. Login,
     * verification and phone states start on the "86" country code while the registration form
     * leaves it null.
     */
    public AuthRepository(App app, CompositeDisposable disposables) {

        // login state
        SignInState signInState = new SignInState();
        // Both the sign-in method and the account type start as mobile, so the first screen shows
        // phone input.
        signInState.loginMethod = AuthMethod.mobile;
        signInState.accountType = AuthMethod.mobile;
        signInState.countryCode = "86";
        signInState.mobile = null;
        signInState.email = null;
        signInState.password = null;
        signInState.existed = false;
        signInState.termsAccepted = false;
        signInState.emailVerified = false;
        signInState.pendingVerification = false;
        signInState.errorMessage = null;
        this.loginState = signInState;

        // verification state
        VerificationState verificationState1 = new VerificationState();
        // Starts empty, so no sent code has a recorded expiry.
        verificationState1.sentCodeExpiries = new HashMap<>();
        verificationState1.method = AuthMethod.mobile;
        verificationState1.countryCode = "86";
        verificationState1.phoneNumber = null;
        verificationState1.email = null;
        verificationState1.password = null;
        verificationState1.errorMessage = null;
        verificationState1.pendingMessage = null;
        verificationState1.resetMethod = null;
        verificationState1.resetToken = null;
        this.requestState = verificationState1;

        // phone state
        this.phoneInputState = new asia.diningcity.android.ui.auth.viewmodels.PhoneRegion("86", null);

        // registration state
        asia.diningcity.android.ui.auth.viewmodels.RegistrationForm verificationState2 = new asia.diningcity.android.ui.auth.viewmodels.RegistrationForm();
        verificationState2.email = null;
        verificationState2.firstName = null;
        verificationState2.lastName = null;
        verificationState2.termsAccepted = false;
        verificationState2.countryCode = null;
        verificationState2.phoneNumber = null;
        verificationState2.password = null;
        verificationState2.inProgress = false;
        this.verificationState = verificationState2;

        // reset password state
        this.resetPasswordState = new asia.diningcity.android.ui.auth.viewmodels.ResetPasswordState();

        // password reset form state
        this.uiState = new asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm();

        // member update state
        this.updateAccountModel = new DCUpdateAccountModel();

        // api client
        this.app = app;
        this.disposables = disposables;
        this.authApi = ApiClient.getInstance(app);
        this.weixinApi = RestClient.getInstance(app);
        this.verificationApi = DiningCityApiClient.getInstance(app);

        // member
        this.member = PreferenceUtils.getLoggedInUser(app);
        // When nothing is stored as logged in, an empty member stands in, so later dereferences of
        // member do not fail.
        if (this.member == null) {
            this.member = new DCMemberModel();
        }
    }

    /*
    Check the format of an email or mobile account
     */
    public final void checkAccountFormat(String number, String code, VerificationSentCallback callback) {
        // A non-null code means a mobile account: code and number go as country_code and mobile,
        // with the code sent as given, without the trimming and "+" removal that
        // checkMemberExistence applies. A null code sends number as email.
        authApi.buildRequestParams();
        if (code != null) {
            authApi.params.put("country_code", code);
            authApi.params.put("mobile", number);
        } else {
            authApi.params.put("email", number);
        }
        // The subscriber receives this repository as well as the callback, so the result handling
        // can reach the repository's state.
        Disposable subscribe = authApi.apiService.checkAccountFormat(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new MemberExistenceSubscriber(this, callback));
        this.disposables.add(subscribe);
    }

    /*
    Check the current account
     */
    public final void checkAccountExists(BooleanCallback callback) {
        // Params are built but only the headers are passed to checkAccount.
        authApi.buildRequestParams();
        Disposable subscribe = authApi.apiService.checkAccount(authApi.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new StatusSubscriber(callback));
        this.disposables.add(subscribe);
    }

    /*
    Check if an account already exists or not
     */
    public final void checkMemberExistence(String account, String code, ExistenceCallback callback) {

        // Local shortcut: once existence has been set on the member and the account matches its
        // verified account case-insensitively, the callback gets a null message and true without a
        // request. applyLoginState stores a verified mobile as countryCode + "-" + mobile, which
        // is the shape compared here.
        if (this.member.getExisted() != null) {
            if (code != null) {
                if (UrlBuilder.concat(code, "-", account)
                        .equalsIgnoreCase(this.member.getVerifiedAccount() == null ? "" : this.member.getVerifiedAccount())) {

                    this.member.setExisted(true);
                    callback.onExistence(null, true);
                    return;
                }
            } else if (account.equalsIgnoreCase(this.member.getVerifiedAccount() == null ? "" : this.member.getVerifiedAccount())) {

                this.member.setExisted(true);
                callback.onExistence(null, true);
                return;
            }
        }

        authApi.buildRequestParams();
        authApi.params.put("account", account);
        if (code != null) {

            // Normalizes the code before sending: " +86 " becomes "+86" after trim and "86" after
            // removing the plus. The local shortcut above compared the raw code, so "+86" does not
            // match a stored "86-…" and the check goes to the network.
            code = code.trim();
            code = code.replace("+", "");
            authApi.params.put("country_code", code);
        }

        // The existence subscriber gets this repository and the caller's callback.
        Disposable subscribe = authApi.apiService.getMemberExistenceRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new ExistenceCheckSubscriber(this, callback));
        this.disposables.add(subscribe);
    }

    /*
    Send verification code by sms or via email
     */
    public final void sendVerificationCode(String keyValue, String value, String authkey, AuthMethod method, String token, Boolean force, TokenSentCallback callback) {

        // authkey is sent as token, method as key_type, and token as reset_password_token, each
        // only when non-null. value and force are never sent; they only reach the observer.
        authApi.buildRequestParams();

        if (authkey != null) {
            authApi.params.put("token", authkey);
        }

        if (method != null) {
            authApi.params.put("key_type", method.id());
        }

        if (token != null) {
            authApi.params.put("reset_password_token", token);
        }

        // The id is sent unless both method and token are present: method mobile with token "abc"
        // sends no id, while a null method sends keyValue as id when it is non-null.
        if ((method == null) || (token == null)) {
            if (keyValue != null) {
                authApi.params.put("id", keyValue);
            }
        }

        // The observer gets method, keyValue, force, value and authkey, so the result can be
        // matched to what was requested.
        Disposable subscribe = authApi.apiService.sendVerificationCodeRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new AccountUpdateObserver(this, method, keyValue, force, value, authkey, callback));
        this.disposables.add(subscribe);
    }

    /*
    Reset account password
     */
    public final void resetPassword(String authKey, String password, String confirmPassword, String token, AuthMethod tokenSender, AccountCallback callback) {

        // Each non-null argument becomes one parameter and null ones are left out. Nothing here
        // compares password with confirmPassword; both are sent as given.
        authApi.buildRequestParams();

        if (password != null) {
            authApi.params.put("password", password);
        }

        if (confirmPassword != null) {
            authApi.params.put("password_confirmation", confirmPassword);
        }

        if (authKey != null) {
            authApi.params.put("token", authKey);
        }

        if (tokenSender != null) {
            authApi.params.put("key_type", tokenSender.id());
        }

        if (token != null) {
            authApi.params.put("reset_password_token", token);
        }

        // This observer receives only the callback, not the repository.
        Disposable subscribe = authApi.apiService.resetPasswordRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new MemberObserver(callback));
        this.disposables.add(subscribe);
    }

    /*
    Delete account
     */
    public final void deleteAccount(String mobileNumber, String mobileToken, PasswordResetCallback callback) {

        // The Accept-version header of 2 is added after the params are built. mobile and
        // mobile_token are put even when null.
        authApi.buildRequestParams();
        authApi.headers.put("Accept-version", 2);
        authApi.params.put("mobile", mobileNumber);
        authApi.params.put("mobile_token", mobileToken);

        // The logout observer receives this repository, and it answers a PasswordResetCallback
        // whose single method reports the deletion.
        Disposable subscribe = authApi.apiService.deleteAccountRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new LogoutObserver(this, callback));
        this.disposables.add(subscribe);
    }

    /*
    Fetch reset password method
     */
    public final void requestResetPasswordMethod(String number, String code, ResetMethodCallback callback) {

        // The account and country_code are sent only when non-null; the code is sent as given.
        authApi.buildRequestParams();

        if (number != null) {
            authApi.params.put("account", number);
        }

        if (code != null) {
            authApi.params.put("country_code", code);
        }

        Disposable subscribe = authApi.apiService.requestResetPasswordMethodRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new ResetPasswordMethodObserver(callback));
        this.disposables.add(subscribe);
    }

    /*
    Request an email verification code
     */
    public final void requestEmailVerificationCode(String token, VerificationCodeCallback callback) {

        // Only reset_password_token, when non-null, is added to the built params.
        authApi.buildRequestParams();

        if (token != null) {
            authApi.params.put("reset_password_token", token);
        }

        Disposable subscribe = authApi.apiService.requestEmailVerificationCodeRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new VerificationMessageObserver(callback));
        this.disposables.add(subscribe);
    }

    /*
   Request sms code
    */
    public final void requestSmsVerificationCode(String code, String number, VerificationMethod method, String token, VerificationCodeCallback callback) {

        // The verification method goes under token_sender here, while sendVerificationCode and
        // resetPassword send their AuthMethod under key_type.
        authApi.buildRequestParams();

        if (code != null) {
            authApi.params.put("country_code", code);
        }

        if (number != null) {
            authApi.params.put("mobile", number);
        }

        if (method != null) {
            authApi.params.put("token_sender", method.id());
        }

        if (token != null) {
            authApi.params.put("reset_password_token", token);
        }

        Disposable subscribe = authApi.apiService.requestSmsVerificationCodeRx(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new VerificationCodeObserver(callback));
        this.disposables.add(subscribe);
    }

    /*
    Submit request
     */
    public final void submitVerificationRequest(String email, String firstName, String lastName, String code, String number, String token, VerifyCallback callback) {

        // Email and names are set even when null; country code, mobile and reset token only when
        // non-null. This request goes through verificationApi with a callback, so it yields no
        // Disposable and is not added to disposables.
        DCVerificationRequestModel registrationParams = new DCVerificationRequestModel();
        registrationParams.setEmail(email);
        registrationParams.setFirstName(firstName);
        registrationParams.setLastName(lastName);

        if (code != null) {
            registrationParams.setCountryCode(code);
        }

        if (number != null) {
            registrationParams.setMobile(number);
        }

        if (token != null) {
            registrationParams.setResetPasswordToken(token);
        }

        // The response callback gets this repository along with the caller's callback.
        verificationApi.requestVerification(registrationParams, new GeneralResponseCallback(this, callback));
    }

    /*
    Localized mobile number codes
     */
    public final void loadCountryCodes(CountryCodesCallback callback) {

        // Answers synchronously from the cache; the first call, while the cache is null, goes to
        // the network.
        if (countryCodes != null) {
            callback.onCountryCodes(countryCodes);
            return;
        }

        authApi.buildRequestParams();
        Disposable subscribe = authApi.apiService.getCountryCodes(authApi.headers, authApi.params)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CategoryListSubscriber(this, callback));
        this.disposables.add(subscribe);
    }

    /*
    Fetch delete account summary
     */
    public final void loadDeleteAccountSummary(DeleteAccountCallback callback) {
        // Params are built, but only the headers are passed.
        authApi.buildRequestParams();
        Disposable subscribe = authApi.apiService.getDeleteAccountSummaryRx(authApi.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new ProfileSubscriber(callback));
        this.disposables.add(subscribe);
    }

    /*
    Sign in and fetch the member profile
     */
    public final void fetchMember(String account, String password, MemberCallback callback) {
        // authApi.signIn builds its own request, so buildRequestParams is not called here.
        Disposable subscribe = authApi.signIn(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new MemberSubscriber(this, callback));
        this.disposables.add(subscribe);
    }

    /*
    Fetch client terms and condition
     */
    public final void loadTermsAndConditions(TermsCallback callback) {
        // The terms are fetched by region slug: "shanghai" when no region is set, otherwise the
        // region's keyword, which is passed on even if null.
        DCRegionModel region = AppState.region;
        String slug = "shanghai";
        if (region != null) {
            slug = region.getKeyword();
        }

        authApi.buildRequestParams();
        Disposable subscribe = authApi.apiService.getTermsAndConditionsRx(slug, authApi.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new TermsSubscriber(callback));
        this.disposables.add(subscribe);
    }

    /*
    Sign in with WeChat: refresh the access token, exchange a received auth code, or request a new auth code
     */
    public final void signInWithWeixin(AuthView view) {

        // Stored before branching so that the token callbacks and requestWeixinAuthCode can report
        // to this view.
        this.view = view;

        // A refresh token saved in default preferences means a previous WeChat sign-in, so the
        // access token is refreshed instead of asking for a new auth code.
        String refreshToken = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_KEY_WEIXIN_REFRESH_TOKEN", null);
        if (refreshToken != null) {

            androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_KEY_WEIXIN_REFRESH_TOKEN", null);
            // The cast requires this instance to be a SignUpRepository. On a plain
            // AuthRepository it throws ClassCastException.
            this.weixinApi.refreshAccessToken(new WeChatTokenCallback2((SignUpRepository) this));

        } else {
            // A stored response counts only when its state is the one requestWeixinAuthCode sets;
            // any other state, or no response, leads to a fresh auth request below.
            if ((weixinResponse != null) && (weixinResponse.state != null)
                    && (weixinResponse.state.equals(WeixinRequestType.requestAuthCode.id()))) {

                // errCode 0 with a non-null code is a granted authorization, and the code is
                // exchanged for an access token. Any other result shows errStr and stops without a
                // new request.
                if ((weixinResponse.errCode == 0) && (weixinResponse.code != null)) {
                    String authCode = "Got an auth code";
                    Log.d(tag, authCode);
                    this.weixinApi.requestAccessToken(new WeChatTokenCallback((SignUpRepository) this), weixinResponse.code);
                    return;
                }

                if (this.view != null) {
                    this.view.showError(weixinResponse.errStr);
                }
                return;
            }
            // Reached with no matching response, so the flow starts by asking WeChat for an auth
            // code.
            this.requestWeixinAuthCode();
        }
    }

    /**
     * Holds the state strings sent with WeChat auth requests so that their responses can be
     * recognized.
     */
    public enum WeixinRequestType {

        requestAuthCode("requestAuthCode");
        private String mValue;

        WeixinRequestType(String value) {
            mValue = value;
        }

        /**
         * Matches case-insensitively. An unmatched or null value falls back to requestAuthCode,
         * since equalsIgnoreCase(null) is false.
         */
        public static WeixinRequestType fromId(String value) {

            for (WeixinRequestType weixinType : values()) {

                if (weixinType.mValue.equalsIgnoreCase(value)) {
                    return weixinType;
                }
            }
            return requestAuthCode;
        }

        public String id() {
            return mValue;
        }
    }

    /**
     * Clears the stored response first so that signInWithWeixin cannot act on an earlier answer.
     * It asks for the snsapi_userinfo scope and tags the request with the requestAuthCode state.
     * An error is shown only when wxApi exists, sendReq returns false and a view is set; with a
     * null wxApi nothing is sent and nothing is reported.
     */
    public final void requestWeixinAuthCode() {

        weixinResponse = null;
        final SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = "snsapi_userinfo";
        authReq.state = WeixinRequestType.requestAuthCode.id();
        if ((AppUtils.wxApi != null) && (!AppUtils.wxApi.sendReq(authReq)) && (this.view != null)) {
            this.view.showError("Error");
        }
    }

    /*
    Update profile account info
     */
    public final void updateAccountInfo(DCUpdateAccountModel account, AccountUpdateCallback callback) {
        // The observer receives the submitted account as well, so the callback can return the
        // model that was sent.
        Disposable subscribe = authApi.updateMember(account)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new UpdateAccountObserver(this, callback, account));
        this.disposables.add(subscribe);
    }

    /**
     * Copies the sign-in state onto the member. For an existing account the verified account
     * becomes the email, or for mobile the country code, a dash and the number: "86" and
     * "13800000000" give "86-13800000000", which checkMemberExistence later matches locally. When
     * the account does not exist, the verified account is left unchanged.
     */
    public final void applyLoginState(SignInState state) {
        this.loginState = state;
        this.member.setExisted(state.existed);
        this.member.setCountryCode(state.countryCode);
        this.member.setMobile(state.mobile);
        this.member.setEmail(state.email);

        if (state.existed) {
            if (state.loginMethod == AuthMethod.email) {
                this.member.setVerifiedAccount(this.member.getEmail());
            } else if (state.loginMethod == AuthMethod.mobile) {
                this.member.setVerifiedAccount(state.countryCode + "-" + state.mobile);
            }
        }

        // save pref
        boolean privacyAccepted = state.termsAccepted;
        // Accepted terms write the privacy flag as true; otherwise the key is removed. apply()
        // updates memory at once and writes to disk asynchronously.
        if (privacyAccepted) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.app)
                    .edit()
                    .putBoolean("PREF_KEY_PRIVACY_POLICY_CHECKED", true)
                    .apply();
        } else {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.app)
                    .edit()
                    .remove("PREF_KEY_PRIVACY_POLICY_CHECKED")
                    .apply();
        }
    }

    /**
     * The list is passed as the raw List type, the same type as the cache field.
     */
    public interface CountryCodesCallback extends RepositoryCallback {
        void onCountryCodes(List countryCodes);
    }

    public interface VerificationSentCallback extends RepositoryCallback {
        void onAccountFormatChecked(String message, Boolean result);
    }

    /**
     * The message is null when existence is answered from the local shortcut.
     */
    public interface ExistenceCallback extends RepositoryCallback {
        void onExistence(String message, Boolean existed);
    }

    public interface MemberCallback extends RepositoryCallback {
        void onMember(DCMemberModel member);
    }

    public interface TermsCallback extends RepositoryCallback {
        void onTerms(DCTermsConditionsResponseModel.DCTermsConditionsModel terms);
    }

    public interface BooleanCallback extends RepositoryCallback {
        void onResult(Boolean result);
    }

    public interface VerificationCodeCallback extends RepositoryCallback {
        void onVerificationCode(DCVerificationCodeResponseModel response);
    }

    public interface ResetMethodCallback extends RepositoryCallback {
        void onResetMethod(DCResetPasswordMethodModel resetMethod);
    }

    public interface TokenSentCallback extends RepositoryCallback {
        void onTokenSent(String message, Boolean result);
    }

    public interface VerifyCallback extends RepositoryCallback {
        void onVerified(String message, Boolean result);
    }

    /**
     * Answers resetPassword with the member that the observer delivers.
     */
    public interface AccountCallback extends RepositoryCallback {
        void onPasswordReset(DCMemberModel member);
    }

    public interface MemberUpdateCallback extends RepositoryCallback {
        void onMemberUpdated(DCMemberModel member);
    }

    public interface SignInCallback extends RepositoryCallback {
        void onSignedIn(DCMemberModel member);
    }

    public interface AccountUpdateCallback extends RepositoryCallback {
        void onAccountUpdated(DCUpdateAccountModel account, String message);
    }

    public interface DeleteAccountCallback extends RepositoryCallback {
        void onDeleteSummary(asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo summary, String message);
    }

    public interface PasswordResetCallback extends RepositoryCallback {
        void onAccountDeleted(String message, boolean result);
    }

    /**
     * A marker with no methods; every callback interface here extends it.
     */
    public interface RepositoryCallback {}

    public enum AuthStep {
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

    /**
     * Rebuilds the form from requestState on each call and returns the shared instance. The switch
     * dereferences requestState.method, so it must be non-null here; the constructor sets mobile,
     * but the PhoneInputFragment branch copies whatever the phone state holds.
     */
    public final asia.diningcity.android.ui.auth.viewmodels.PasswordResetForm getUiState() {

        if (this.requestState != null) {
            this.uiState.method = this.requestState.method;
            // The code checked on the verify screen goes with the new password as its token.
            this.uiState.identifier = this.requestState.password;
            this.uiState.inProgress = false;

            switch (this.uiState.method) {
                // An email reset method fills only the account, leaving countryCode as before; any
                // other value, null included, fills country code and phone number.
                case forgotPassword: {
                    VerificationState requestState = this.requestState;
                    AuthMethod resetMethod = this.requestState.resetMethod;
                    if (resetMethod == AuthMethod.email) {
                        this.uiState.account = requestState.email;
                    } else {
                        this.uiState.countryCode = requestState.countryCode;
                        this.uiState.account = requestState.phoneNumber;
                    }

                    this.uiState.resetToken = requestState.resetToken;
                    this.uiState.resetMethod = resetMethod;
                    return this.uiState;
                }

                case email: {
                    this.uiState.account = this.requestState.email;
                    return this.uiState;
                }

                case mobile: {
                    this.uiState.countryCode = this.requestState.countryCode;
                    this.uiState.account = this.requestState.phoneNumber;
                    return this.uiState;
                }

                // Other methods leave account and country code as earlier calls set them.
                default:
                    return this.uiState;
            }

        } else {
            return this.uiState;
        }
    }

    /**
     * Email and promotion are refreshed from the member only when both profileAccountState and
     * member are non-null; otherwise the model is returned as last left.
     */
    public final DCUpdateAccountModel getUpdateAccountModel() {

        // profile settings
        if (this.profileAccountState != null) {
            if (this.member != null) {
                this.updateAccountModel.setEmail(this.member.getEmail());
                this.updateAccountModel.setPromotion(this.member.getPromotion());
            }
        }

        return this.updateAccountModel;
    }

    /**
     * Writes the current screen's data into the shared requestState, chosen by fragmentTag, and
     * returns it; fields a branch does not touch carry over from earlier screens.
     */
    public final VerificationState getRequestState() {

        if (this.fragmentTag != null) {

            if (this.fragmentTag.contentEquals("DCSignInFragment")) {
                SignInState signInState = this.loginState;

                if (signInState != null) {

                    // A sign-in that switched to forgotPassword takes its account and token from
                    // the reset state; any other method copies country code and mobile from the
                    // sign-in state but not its email.
                    if (signInState.loginMethod == AuthMethod.forgotPassword) {
                        ResetPasswordState resetState = this.resetPasswordState;
                        if (resetState != null) {
                            this.requestState.method = AuthMethod.forgotPassword;
                            // resetState.resetMethodModel must be non-null on this path. Unlike the
                            // DCResetPasswordFragment branch, it is dereferenced without a check.
                            this.requestState.resetToken = resetState.resetMethodModel.getResetPasswordToken();

                            // Unlike the DCResetPasswordFragment branch, this one sets neither
                            // countryCode nor resetMethod, so both keep their earlier values.
                            if (this.resetPasswordState.method == AuthMethod.mobile) {
                                this.requestState.phoneNumber = this.resetPasswordState.account;
                            } else {
                                this.requestState.email = this.resetPasswordState.account;
                            }
                        }

                    } else {

                        this.requestState.method = signInState.loginMethod;
                        this.requestState.countryCode = signInState.countryCode;
                        this.requestState.phoneNumber = signInState.mobile;
                    }
                }
            } else if (this.fragmentTag.contentEquals("DCUpdateAccountFragment")) {

                // A repository made before the sign-in holds an empty member: the signed-in one is
                // AppState's, so the checked number is saved on the server with its country code.
                if ((this.member == null || this.member.getId() == null) && AppState.member != null) this.member = AppState.member;
                if (this.member != null) {
                    // The method, country code and mobile are written only when a member is
                    // available; otherwise requestState stays as it was.
                    this.requestState.method = AuthMethod.updateAccount;
                    this.requestState.countryCode = this.member.getCountryCode();
                    this.requestState.phoneNumber = this.member.getMobile();
                }

            } else if (this.fragmentTag.contentEquals("DCResetPasswordFragment")) {

                ResetPasswordState resetState = this.resetPasswordState;
                if (resetState != null) {
                    // Copies resetMethod as well, so getUiState's forgotPassword case can choose
                    // between email and phone. A missing method model leaves any earlier reset
                    // token in place.
                    this.requestState.method = AuthMethod.forgotPassword;
                    this.requestState.countryCode = resetState.countryCode;

                    if (resetState.method == AuthMethod.email) {
                        this.requestState.email = resetState.account;
                    } else {
                        this.requestState.phoneNumber = resetState.account;
                    }

                    DCResetPasswordMethodModel resetMethod = resetState.resetMethodModel;
                    if (resetMethod != null) {
                        this.requestState.resetToken = resetMethod.getResetPasswordToken();
                    }

                    this.requestState.resetMethod = this.resetPasswordState.method;
                }

            } else if (this.fragmentTag.contentEquals("DCAccountSettingsFragment")) {

                // The method is always set. Country code and cleared number are written only when
                // the region has a country code, so otherwise the previous phone data remains.
                this.requestState.method = AuthMethod.accountSettings;
                DCRegionModel region = AppState.region;

                if ((region != null) && (region.getCountryCode() != null)) {
                    this.requestState.countryCode = AppState.region.getCountryCode();
                    this.requestState.phoneNumber = null;
                }

            } else if (this.fragmentTag.contentEquals("DCDeleteAccountFragment")) {
                this.requestState.method = AuthMethod.deleteAccount;

                // The country code and mobile come from the account on the profile state; without
                // one, the previous values remain.
                if (this.profileAccountState != null) {
                    DCUpdateAccountModel account = this.profileAccountState.account;

                    if (account != null) {
                        this.requestState.countryCode = account.getCountryCode();
                        this.requestState.phoneNumber = this.profileAccountState.account.getMobile();
                    }
                }

            } else if (this.fragmentTag.contentEquals("PhoneInputFragment")) {

                asia.diningcity.android.ui.auth.viewmodels.PhoneRegion phoneState = this.phoneInputState;
                if (phoneState != null) {
                    // All four fields are overwritten, including resetToken set to null, so a
                    // token from an earlier reset flow is not carried into this screen's requests.
                    this.requestState.method = phoneState.method;
                    this.requestState.countryCode = phoneState.countryCode;
                    this.requestState.phoneNumber = phoneState.phoneNumber;
                    this.requestState.resetToken = null;
                }
            }
        }

        // The same instance every time, so callers holding an earlier result see these changes
        // too.
        return this.requestState;
    }
}
