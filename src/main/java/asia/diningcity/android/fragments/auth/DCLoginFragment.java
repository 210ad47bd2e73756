/*
 * Login screen that signs a member in by mobile number and password, by Facebook, or by WeChat
 * through the WeiXin helpers in DCUserAuthManager. Each path shows maskLayout as a blocking
 * overlay, calls a server API, stores the returned member with DCPreferencesUtils and then runs
 * checkUpdateAccount, which opens the main activity or an update-account screen. A social login
 * the server does not recognise opens DCSendSmsCodeFragment instead. The inflated rootView, its
 * listeners and the Facebook callbackManager are built once and reused across view recreation. The
 * pending Rx account check is cancelled in onStop.
 */
package asia.diningcity.android.fragments.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.rest.ApiClientLegacy;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.utilities.DCPermissions;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUserAuthManager;
import asia.diningcity.android.utilities.DCUtils;
import asia.diningcity.android.ui.auth.DCUpdateAccountFragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects to be hosted by DCLoginActivity: onCreateView and checkUpdateAccount's onNext cast
 * getActivity() to it without checking the type first.
 */
public class DCLoginFragment extends DCBaseFragment {

    final static String TAG = DCLoginFragment.class.getSimpleName();

    /**
     * Plain fields filled by getInstance rather than an arguments Bundle. mobileNumber is
     * overwritten with the typed number each time the sign-in button passes validation.
     */
    String countryName, countryCode, mobileNumber;

    /**
     * Kept after the first inflation so later onCreateView calls return the same view tree, with
     * its listeners and typed text intact.
     */
    private View rootView;
    /**
     * Clickable overlay shown while a login request is in flight, so touches on the views beneath
     * are swallowed. Each failure and cancel path sets it back to GONE.
     */
    private RelativeLayout maskLayout;
    private Toolbar toolbar;
    private ImageView weChatButton, facebookButton;
    private CFEditText mobileNumberTextView, passwordTextView;
    /**
     * Receives Facebook login results: it is registered with LoginManager in onCreateView, and
     * onActivityResult forwards every activity result to it.
     */
    CallbackManager callbackManager;

    ApiClientLegacy apiClientLegacy;
    ApiClientLegacyV2 apiClientLegacyV2;
    ApiClientRx apiClientRx;

    /**
     * Holds the subscription from checkUpdateAccount. onStop calls clear rather than dispose, so
     * the same container still accepts new subscriptions after the fragment restarts.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Passes values by setting fields directly on the new instance, not through setArguments.
     */
    public static DCLoginFragment getInstance(String countryName, String countryCode, String mobileNumber) {
        DCLoginFragment fragment = new DCLoginFragment();
        fragment.countryName = countryName;
        fragment.countryCode = countryCode;
        fragment.mobileNumber = mobileNumber;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation, listener wiring and API client lookup run only when no view was kept.
        // Otherwise only the else branch runs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar's back handling is left empty here. onStart installs the listener that
            // pops this fragment, after a delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.account_login));

            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the host type before casting, so a tap while detached or in another
                    // activity does nothing.
                    Activity activity = getActivity();
                    if (activity instanceof DCLoginActivity) {
                        dismissKeyboard();
                        ((DCLoginActivity) getActivity()).goToMainActivity();
                    }
                }
            });

            weChatButton = rootView.findViewById(R.id.weChatButton);
            weChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The overlay goes up before the WeChat query. getWeiXinUserInformation and
                    // the later sign-in steps are what hide it again.
                    maskLayout.setVisibility(View.VISIBLE);
                    getWeiXinUserInformation();
                }
            });

            callbackManager = CallbackManager.Factory.create();
            facebookButton = rootView.findViewById(R.id.facebookButton);
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    maskLayout.setVisibility(View.VISIBLE);

                    // On Android Q (API 29) and below, storage permission is requested first with
                    // request code 3. A grant resumes in onPermissionGranted, which calls
                    // signInWithFacebook. A denial hides the overlay in onPermissionDenied.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // Request storage permission up to Android Q
                        requestPermission(DCPermissions.PERMISSION_STORAGE, 3);
                    }
                    else {
                        signInWithFacebook();
                    }
                }
            });

            // Handles the result of logInWithReadPermissions. The result reaches this callback
            // only because onActivityResult passes it to callbackManager. It is registered once
            // per fragment instance, because this block runs only on the first inflation.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult loginResult) {

                    // A null context means the fragment is no longer attached, so the result is
                    // dropped.
                    if (getContext() == null) {
                        return;
                    }

                    // Fetches the user's own Graph object to read the optional email and gender
                    // before signing in to the server.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {

                                    if (getContext() == null) {
                                        return;
                                    }

                                    try {
                                        // Missing fields are skipped. A JSONException is only
                                        // printed, and the flow still goes on to the profile step.
                                        if (object.has("email")) {
                                            DCUserAuthManager.getInstance(getContext()).setUserEmail(object.getString("email"));
                                        }
                                        if (object.has("gender")) {
                                            DCUserAuthManager.getInstance(getContext()).setUserGender(object.getString("gender"));
                                        }
                                    }
                                    catch (JSONException  e) {
                                        e.printStackTrace();
                                    }

                                    // Sign-in goes on only when the SDK has a current profile. Its
                                    // id is the social id sent to verifySocialId.
                                    Profile profile = Profile.getCurrentProfile();
                                    if (profile != null) {

                                        // Asks for a 400 by 400 picture URI. When one exists the
                                        // avatar is uploaded first, and uploadFacebookAvatar then
                                        // calls signInWithSocialAccount. Otherwise sign-in starts
                                        // at once.
                                        Uri profileUri = profile.getProfilePictureUri(400,400);
                                        DCUserAuthManager.getInstance(getContext()).setFacebookUserInfo(profile);

                                        if (profileUri != null) {
                                            uploadFacebookAvatar(profileUri, profile.getId());
                                        }
                                        else {
                                            signInWithSocialAccount(profile.getId(), DCSignInAccountType.facebook);
                                        }
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    // Limits the Graph response to the two fields read above.
                    parameters.putString("fields", "email, gender");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    if (getContext() == null) {
                        return;
                    }

                    // A cancelled Facebook login removes the overlay and shows a toast.
                    maskLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(FacebookException e) {
                    if (getContext() != null) {
                        maskLayout.setVisibility(View.GONE);
                    }

                    // String.valueOf turns a null message into the text "null", because Log.d does
                    // not accept a null message.
                    Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                }
            });

            TextView forgotPasswordButton = rootView.findViewById(R.id.forgotPasswordButton);
            forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forgot-password reuses the SMS code screen, with the forgotPassword account
                    // type selecting that flow.
                    DCSendSmsCodeFragment sendSmsCodeFragment = DCSendSmsCodeFragment.getInstance(DCSignInAccountType.forgotPassword);
                    replaceFragment(sendSmsCodeFragment, true);
                }
            });

            mobileNumberTextView = rootView.findViewById(R.id.mobileTextView);
            passwordTextView = rootView.findViewById(R.id.passwordTextView);

            TextView signInButton = rootView.findViewById(R.id.signInButton);
            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Validation checks the mobile field, then the password field. The first empty
                    // one gets the required-field error and no request is sent. For example, a
                    // filled number with an empty password marks only the password field.
                    Editable mobileNumberEditable = mobileNumberTextView.getText();
                    if (mobileNumberEditable == null) {
                        mobileNumberTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    // Stores the typed number in the field before the length check, so it holds
                    // the latest input even when validation then fails.
                    mobileNumber = mobileNumberTextView.getText().toString();
                    if (mobileNumber.length() == 0) {
                        mobileNumberTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    Editable passwordEditable = passwordTextView.getText();
                    if (passwordEditable == null) {
                        passwordTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    String password = passwordTextView.getText().toString();
                    if (password.length() == 0) {
                        passwordTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    signInWithMobile(mobileNumber, password);
                }
            });

            // Looked up after the button listeners are created. This is fine because those
            // listeners read maskLayout only when they are clicked.
            maskLayout = rootView.findViewById(R.id.maskLayout);
            maskLayout.setClickable(true);

            // API client singletons are obtained once, at the same time as the layout they serve.
            apiClientLegacy = ApiClientLegacy.getInstance(getContext());
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            apiClientRx =ApiClientRx.getInstance(getContext());
        }
        else {
            // A kept view may still be attached to its old container. A view can have only one
            // parent, so it is detached before being returned to be added again.
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set status bar's color
        setStatusBarColor2(R.color.colorBackground,true, false);

        // DCUserAuthManager holds the last WeChat auth response. When its state matches
        // requestAuthCode, this resume is treated as the return from WeChat authorisation, and
        // loading the user info continues.
        SendAuth.Resp authResp = DCUserAuthManager.getInstance(getContext()).getAuthResp();
        if (authResp != null) {
            Log.d(TAG, authResp.toString());

            // The null check on state comes before equals, so a response without state falls
            // through to hiding the overlay.
            if (authResp.state != null && authResp.state.equals(DCUserAuthManager.DCWeiXinStateType.requestAuthCode.id()) ) {
                getWeiXinUserInformation();
                return;
            }

            // Any other stored response means the WeChat step ended without a usable code, so the
            // overlay is removed.
            if (getContext() != null && getContext() instanceof DCLoginActivity) {
                maskLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Installs the toolbar back listener 500 ms after start on the main looper. The listener
        // checks for an activity before popping, so a late tap after detachment is ignored.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() != null) {
                                popFragment();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels a pending account check, so its onNext or onError cannot navigate from a stopped
        // fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
        
        // dismissKeyboard reads getContext() without a null check, so it depends on the fragment
        // still being attached here.
        dismissKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The root view is retained in order to retain view state of the fragment
        // So we remove the view from its parent to prevent the view from being referenced in two places
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results go to callbackManager first, which triggers the LoginManager callback
        // registered in onCreateView.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // DCUtils.isGrantedResult decides which branch handles the request code. Both branches
        // also call the base class.
        if (DCUtils.isGrantedResult(grantResults)) {
            onPermissionGranted(requestCode);
        }
        else {
            onPermissionDenied(requestCode);
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        // Only request code 3, the storage request from the Facebook button, is handled. Facebook
        // sign-in starts 500 ms later on the main looper.
        if (requestCode == 3) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    signInWithFacebook();
                }
            }, 500);
        }
    }

    @Override
    protected void onPermissionDenied(int requestCode) {
        // Hides the overlay raised by the Facebook button and explains why nothing happened.
        if (getContext() != null) {
            maskLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_LONG).show();
        }

        super.onPermissionDenied(requestCode);
    }

    /**
     * Asks DCUserAuthManager for the WeChat user profile. On success it stores the profile and
     * signs in with its union id as the social id. On failure it hides the overlay and logs the
     * message.
     */
    private void getWeiXinUserInformation() {

        if (getContext() == null) {
            return;
        }

        DCUserAuthManager.getInstance(getContext()).getUserInformation(new DCResponseCallback<DCWeiXinUserInfoModel>() {
            @Override
            public void onSuccess(DCWeiXinUserInfoModel weiXinUserInfo) {

                // Results that arrive when the fragment is detached, or hosted elsewhere, are
                // ignored.
                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                Log.d(TAG, weiXinUserInfo.toString());
                DCUserAuthManager.getInstance(getContext()).setWeiXinUserInfo(weiXinUserInfo);
                signInWithSocialAccount(weiXinUserInfo.getUnionId(), DCSignInAccountType.weChat);
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, errorMessage);
            }
        });
    }

    /**
     * Checks a social id with the server. A null id hides the overlay and stops. A null member
     * from verifySocialId means no linked account, so the SMS code screen opens with the same
     * account type. A member is saved, and the account check decides where to go next.
     */
    private void signInWithSocialAccount(String socialId, DCSignInAccountType socialAccountType) {

        if (getContext() == null) {
            return;
        }

        if (socialId == null) {
            maskLayout.setVisibility(View.GONE);
            return;
        }

        apiClientLegacyV2.verifySocialId(socialId, socialAccountType.id(), new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel response) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);

                if (response == null) {
                    // The social type is passed on, so the SMS screen knows which kind of account
                    // it is completing.
                    DCSendSmsCodeFragment sendSmsCodeFragment = DCSendSmsCodeFragment.getInstance(socialAccountType);
                    replaceFragment(sendSmsCodeFragment, true);
                }
                else {
                    DCPreferencesUtils.setMember(getContext(), response);
                    dismissKeyboard();
                    checkUpdateAccount();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, errorMessage);
            }
        });
    }

    /**
     * Uploads the Facebook picture through DCUserAuthManager. On success it records the avatar
     * name when one is returned, then signs in with the Facebook id whether or not a name came
     * back. On failure it stops there and hides the overlay.
     */
    private void uploadFacebookAvatar(Uri fileUri, String facebookId) {

        if (getContext() == null) {
            return;
        }

        DCUserAuthManager.getInstance(getContext()).uploadFacebookAvatar(fileUri, new DCResponseCallback<String>() {
            @Override
            public void onSuccess(String avatarName) {
                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                if (avatarName != null) {
                    DCUserAuthManager.getInstance(getContext()).setUserAvatarUrl(avatarName);
                }

                signInWithSocialAccount(facebookId, DCSignInAccountType.facebook);
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, errorMessage);
            }
        });
    }

    /**
     * With a current, unexpired access token it reuses that token for the Graph request and the
     * server sign-in. Otherwise it starts LoginManager with public_profile and email, and the
     * result comes back through onActivityResult to the callback registered in onCreateView. Both
     * paths end in the same email, gender and profile handling.
     */
    void signInWithFacebook() {

        if (getContext() == null) {
            return;
        }

        AccessToken facebookAccessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = facebookAccessToken != null && !facebookAccessToken.isExpired();
        if (isLoggedIn) {

            GraphRequest request = GraphRequest.newMeRequest(
                    facebookAccessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                // Unlike the callback in onCreateView, this one checks for a null
                                // Graph object before reading fields.
                                if (object != null) {
                                    if (object.has("email")) {
                                        DCUserAuthManager.getInstance(getContext()).setUserEmail(object.getString("email"));
                                    }
                                    if (object.has("gender")) {
                                        DCUserAuthManager.getInstance(getContext()).setUserGender(object.getString("gender"));
                                    }
                                }
                            }
                            catch (JSONException  e) {
                                e.printStackTrace();
                            }

                            Profile profile = Profile.getCurrentProfile();
                            if (profile != null) {

                                Uri profileUri = profile.getProfilePictureUri(400,400);
                                DCUserAuthManager.getInstance(getContext()).setFacebookUserInfo(profile);

                                if (profileUri != null) {
                                    uploadFacebookAvatar(profileUri, profile.getId());
                                }
                                else {
                                    signInWithSocialAccount(profile.getId(), DCSignInAccountType.facebook);
                                }
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email, gender");
            request.setParameters(parameters);
            request.executeAsync();
        }
        else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    /**
     * Shows the overlay and calls the legacy login endpoint. A null response body is shown as an
     * incorrect password on the password field. A non-null one has its member saved before the
     * account check. A transport failure is only logged.
     */
    void signInWithMobile(String mobileNumber, String password) {

        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        apiClientLegacy.login(mobileNumber, password, new DCResponseCallback<DCMemberModelResponse>() {
            @Override
            public void onSuccess(DCMemberModelResponse response) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                if (response != null) {
                    DCPreferencesUtils.setMember(getContext(), response.getMember());
                    dismissKeyboard();
                    checkUpdateAccount();
                }
                else {
                    // The error is set on the password field, not the mobile field, because an
                    // unmatched login is reported as a wrong password.
                    passwordTextView.setError(getString(R.string.error_incorrect_password));
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getContext() == null || !(getContext() instanceof DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, errorMessage);
            }
        });
    }

    /**
     * Hides the soft keyboard from both input fields' windows. It does nothing until both fields
     * exist. getContext() must be non-null when it is called.
     */
    void dismissKeyboard () {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mobileNumberTextView != null && passwordTextView != null) {
            imm.hideSoftInputFromWindow(mobileNumberTextView.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(passwordTextView.getWindowToken(), 0);
        }
    }

    /**
     * Runs the account check on an IO thread and handles the result on the main thread. A true
     * status opens the main activity, and a false one opens the update-account prompt. The
     * observer goes into disposable so onStop can cancel it.
     */
    void checkUpdateAccount() {
        DisposableObserver<DCGeneralNewResponseModel> disposableObserver = apiClientRx.checkAccountRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {

                    @Override
                    public void onNext(DCGeneralNewResponseModel response) {
                        // Reaching here assumes a saved member. isStatus decides between finishing
                        // login and asking for account details.
                        if (response.isStatus()) {
                            ((DCLoginActivity) getActivity()).goToMainActivity();
                        } else {
                            goToUpdateAccountPrompt();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The member is already saved, so login finishes even if the account
                        // check cannot be completed.
                        Log.e(TAG, "checkAccount failed", e);
                        // Unlike onNext, this path checks the host type before casting.
                        if (getActivity() instanceof DCLoginActivity) {
                            ((DCLoginActivity) getActivity()).goToMainActivity();
                        }
                    }

                    // Completion needs no action, because navigation has already happened in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

        disposable.add(disposableObserver);
    }

    /**
     * Replaces this screen with the update-account form. It is reached only when the account check
     * returns a false status.
     */
    void goToUpdateAccountPrompt() {
        DCUpdateAccountFragment mDCUpdateAccountFragment = DCUpdateAccountFragment.newInstance();
        replaceFragment(mDCUpdateAccountFragment, true);
    }
}
