/*
 * Runs the sign-up screen of the login flow. It offers a phone-number path and two social paths,
 * Facebook and WeChat, and all three share one mask layout that is shown while a request runs and
 * hidden when it ends. The phone path checks whether the number is already taken, asks the server
 * for an SMS code and then opens the verification fragment. The social paths fetch the user's
 * profile and store it in DCUserAuthManager, then verify the social ID; a known member is saved
 * and the account is checked, otherwise the SMS code fragment opens so a phone can be linked.
 * Country codes load from the server into a spinner whose positions match the region list index
 * for index. Rx requests are held in one CompositeDisposable that is cleared in onStop, and many
 * callbacks return early unless the fragment's context is a DCLoginActivity.
 */
package asia.diningcity.android.fragments.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.rest.ApiClient;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view is inflated once and kept in rootView, so widgets and the loaded country list are
 * reused for as long as this fragment instance lives.
 */
public class DCSignUpFragment extends DCBaseFragment {

    /**
     * Used as the log tag for each Log call in this fragment.
     */
    static final String TAG = DCSignUpFragment.class.getSimpleName();

    private ImageView closeButton;
    private View rootView;
    private ImageView facebookButton;
    private ImageView weChatButton;
    private TextView countryCodeTextView;
    private Spinner countryCodeSpinner;
    private TextView mobileNumberTextView;
    private EditText inviteCodeTextView;
    /**
     * Shown before each network or sign-in step and hidden when that step ends; because it is
     * clickable, it consumes taps while it is visible.
     */
    private RelativeLayout maskLayout;

    ApiClient apiClient;
    ApiClientLegacyV2 apiClientLegacyV2;
    ApiClientRx apiClientRx;

    /**
     * Receives Facebook login results that onActivityResult forwards, and passes them to the
     * callback registered in onCreateView.
     */
    CallbackManager callbackManager;
    /**
     * Holds each Rx subscription started here, so that onStop can cancel every pending request at
     * once.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    String[] countryCodes;
    String[] countryNames;
    /**
     * Region names in the same order as regions, so a spinner position indexes both lists.
     */
    ArrayList<String> countryNameCodes;
    /**
     * Set only in the spinner's onItemSelected, so it stays null until an item is selected; it is
     * sent with the verification request and passed to the login and SMS fragments.
     */
    String currentCountryCode;
    /**
     * Fixed in onCreateView to the lowercased CHINA string and never changed afterwards.
     */
    String currentCountryName;

    /**
     * The latest server result from getCountryCodes; null until that request succeeds.
     */
    List<DCRegionModel> regions;

    /**
     * Takes no arguments and sets none, so all state is built in onCreateView.
     */
    public static DCSignUpFragment getInstance() {
        DCSignUpFragment fragment = new DCSignUpFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflation, binding and the country-code load run only the first time; later calls reuse
        // the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_signup, container, false);

            closeButton = rootView.findViewById(R.id.closeButton);

            countryCodeSpinner = rootView.findViewById(R.id.countryCodeSpinner);
            countryCodeTextView = rootView.findViewById(R.id.countryCodeTextView);
            // Tapping the visible code label opens the hidden spinner's dropdown, and the choice
            // comes back through onItemSelected in setCountryCodes.
            countryCodeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countryCodeSpinner.performClick();
                }
            });

            mobileNumberTextView = rootView.findViewById(R.id.mobileTextView);

            TextView signUpButton = rootView.findViewById(R.id.signUpButton);
            signUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.signUp.id(), bundle);
                    String mobileNumber = mobileNumberTextView.getText().toString();
                    // An empty number shows a field error and stops here, before the invite code
                    // is stored or the mask is shown.
                    if (mobileNumber.isEmpty()) {
                        mobileNumberTextView.setError(getString(R.string.error_field_required));
                        return;
                    }

                    // Every sign-up path stores the typed invite code in DCUserAuthManager before
                    // it starts, even when the field is empty.
                    if (inviteCodeTextView.getText() != null) {
                        DCUserAuthManager.getInstance(getContext()).setInviteCode(inviteCodeTextView.getText().toString());
                    }

                    // From here the flow continues in checkMobileNumber, which shows the mask and
                    // asks the server whether the number is taken.
                    checkMobileNumber(mobileNumber);
                }
            });

            TextView signInButton = rootView.findViewById(R.id.signInButton);
            signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("log_in_method", "facebook");
                    DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.login.id(), bundle);
                    // Hands over the current country name and code; the code is still null if the
                    // spinner has not yet selected an item.
                    DCLoginFragment fragment = DCLoginFragment.getInstance(currentCountryName, currentCountryCode, null);
                    replaceFragment(fragment,true);
                }
            });

            weChatButton = rootView.findViewById(R.id.weChatButton);
            weChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("log_in_method", "wechat");
                    DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.socialLogin.id(), bundle);
                    // The mask covers the screen until getWeiXinUserInformation or a later step
                    // hides it.
                    maskLayout.setVisibility(View.VISIBLE);

                    if (inviteCodeTextView.getText() != null) {
                        DCUserAuthManager.getInstance(getContext()).setInviteCode(inviteCodeTextView.getText().toString());
                    }

                    getWeiXinUserInformation();
                }
            });

            // Must exist before registerCallback below and before onActivityResult forwards
            // anything to it.
            callbackManager = CallbackManager.Factory.create();
            facebookButton = rootView.findViewById(R.id.facebookButton);
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("log_in_method", "facebook");
                    DCShared.mFirebaseAnalytics.logEvent(DCEventNameType.socialLogin.id(), bundle);
                    if (inviteCodeTextView.getText() != null) {
                        DCUserAuthManager.getInstance(getContext()).setInviteCode(inviteCodeTextView.getText().toString());
                    }
                    maskLayout.setVisibility(View.VISIBLE);

                    // API levels above 29 go straight to sign-in. On API 29 and below, storage
                    // permission is requested first; for example, a device on API 28 reaches
                    // signInWithFacebook only through onPermissionGranted(3).
                    if (Build.VERSION.SDK_INT > 29) {
                        signInWithFacebook();
                    } else {
                        // Request code 3 continues with the Facebook sign-in once granted
                        requestPermission(DCPermissions.PERMISSION_STORAGE, 3);
                    }
                }
            });

            // Handles only the logins started by logInWithReadPermissions in signInWithFacebook; a
            // valid existing token skips this callback completely.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The result can arrive after the fragment is detached, and getContext() is
                    // needed for every DCUserAuthManager call below.
                    if (getContext() == null) {
                        return;
                    }
                    // Asks the Graph API for the signed-in user with the new token; the answer
                    // comes back asynchronously in onCompleted.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    if (getContext() == null) {
                                        return;
                                    }

                                    try {
                                        // Email and gender are stored only when present, and a
                                        // JSON error is printed so that the profile step still
                                        // runs.
                                        if (object.has("email")) {
                                            DCUserAuthManager.getInstance(getContext()).setUserEmail(object.getString("email"));
                                        }
                                        if (object.has("gender")) {
                                            DCUserAuthManager.getInstance(getContext()).setUserGender(object.getString("gender"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The avatar and ID come from the SDK's current profile. If it
                                    // is null, neither the upload nor the sign-in starts.
                                    Profile profile = Profile.getCurrentProfile();
                                    if (profile != null) {
                                        // Requests a 400 by 400 pixel picture URI; when one
                                        // exists, the upload runs first and its callback then
                                        // signs in.
                                        Uri profilePicUri = profile.getProfilePictureUri(400, 400);
                                        DCUserAuthManager.getInstance(getContext()).setFacebookUserInfo(profile);
                                        if (profilePicUri != null) {
                                            uploadFacebookAvatar(profilePicUri, profile.getId());
                                        } else {
                                            // Profile avatar is not set.
                                            signInWithSocialAccount(profile.getId(), DCSignInAccountType.facebook);
                                        }
                                    }

                                }
                            });

                    Bundle parameters = new Bundle();
                    // Limits the Graph response to the two fields read in onCompleted.
                    parameters.putString("fields", "email, gender");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    // Cancelling removes the mask so the buttons can be used again, and a toast
                    // reports it.
                    if (getContext() != null) {
                        maskLayout.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(FacebookException exception) {
                    if (getContext() != null) {
                        maskLayout.setVisibility(View.GONE);
                        Log.d(TAG, String.valueOf(exception.getMessage()));
                    }
                }
            });

            // Bound after the listeners above are created; this works because they read maskLayout
            // only when they run.
            maskLayout = rootView.findViewById(R.id.maskLayout);
            maskLayout.setClickable(true);

            inviteCodeTextView = rootView.findViewById(R.id.inviteCodeTextView);

            apiClient = ApiClient.getInstance(getContext());
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            apiClientRx = ApiClientRx.getInstance(getContext());

            // The lowercased resource string becomes the country name passed on to the login and
            // SMS fragments.
            currentCountryName = getString(R.string.CHINA).toLowerCase();
            // Starts the country-code request; because this line is inside the rootView null
            // check, it runs only on first inflation.
            onLoadData();

        } else {
            // A view can have only one parent, and adding one that already has a parent throws
            // IllegalStateException, so the reused view is detached before it is returned.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The close listener is attached 500 ms after each start, so on the first start any tap
        // before then does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeButton != null) {
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing is handled only when the host is a DCLoginActivity, which
                            // has the goToMainActivity method.
                            if (getActivity() instanceof DCLoginActivity) {
                                dismissKeyboard();
                                ((DCLoginActivity)getActivity()).goToMainActivity();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, true, false);

        // A WeChat authorization response is held by DCUserAuthManager while the app returns to
        // this screen.
        SendAuth.Resp authResp = DCUserAuthManager.getInstance(getContext()).getAuthResp();

        if (authResp != null) {
            Log.d(TAG, authResp.toString());
            // Only a response whose state matches requestAuthCode goes on to fetch the user info.
            // The early return also skips the screen-view event and the disposable check below.
            if (authResp.state != null && authResp.state.equals(DCUserAuthManager.DCWeiXinStateType.requestAuthCode.id())) {
                getWeiXinUserInformation();
                return; // Avoid setting mask visibility
            } else {
                // Any other response means no WeChat sign-in will continue, so the mask is
                // removed.
                if (getContext() != null  && getContext() instanceof  DCLoginActivity) {
                    maskLayout.setVisibility(View.GONE);
                }
            }

        }
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", DCEventNameType.screenLogin.id());
        bundle.putString("screen_class", DCSignUpFragment.class.getSimpleName());
        DCShared.mFirebaseAnalytics.logEvent("screen_view", bundle);

        // clear() in onStop leaves the container usable, so this only replaces a container that
        // has been disposed.
        if (disposable != null && disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissKeyboard();
        // Clearing disposes pending requests so that their observers do not touch views after the
        // fragment stops; the container itself stays usable.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view so the next onCreateView can attach it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK must see the result so that the callback registered in onCreateView is
        // called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whether the request counts as granted is decided by DCUtils.isGrantedResult over all the
        // grant results.
        if (DCUtils.isGrantedResult(grantResults)) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        // Only code 3, the Facebook storage request, is handled here; sign-in is posted to the
        // main thread 500 ms later.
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
        if (getContext() != null) {
            // Removes the mask shown by the Facebook click, so the screen can be used again after
            // a refusal.
            maskLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_LONG).show();
        }
        super.onPermissionDenied(requestCode);
    }

    @Override
    public void onLoadData() {
        getCountryCodes();
    }

    void getCountryCodes() {
        // The request runs on the IO scheduler and delivers on the main thread, because
        // setCountryCodes touches the spinner.
        DisposableObserver disposableObserver = apiClientRx.getCountryCodes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<DCRegionModel>>() {
                    @Override
                    public void onNext(List<DCRegionModel> dcRegionModels) {
                        // Replaces the previous list completely before the spinner is rebuilt from
                        // it.
                        regions = dcRegionModels;
                        setCountryCodes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the spinner stays empty and
                        // currentCountryCode stays null.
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

    void setCountryCodes() {
        if (regions == null) {
            return;
        }
        countryNameCodes = new ArrayList<>();
        // Names are added in region order, which keeps each spinner position equal to its index in
        // regions.
        for (int i = 0; i < regions.size(); i++) {
            countryNameCodes.add(regions.get(i).getName());
        }
        // Dropdown rows use the platform layout, while the closed spinner uses view_spinner_item.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_item, countryNameCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryCodeSpinner.setAdapter(adapter);
        countryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes regions directly. For example, with regions [A with code 86, B
                // with code 1], picking position 1 shows "+ 1" and sets currentCountryCode to "1".
                countryCodeTextView.setText("+ " + regions.get(position).getCountryCode());
                currentCountryCode = regions.get(position).getCountryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void checkMobileNumber(final String mobileNumber) {
        if (getContext() == null) {
            return;
        }
        // The mask stays up until a response or an error arrives from the check.
        maskLayout.setVisibility(View.VISIBLE);
        DisposableObserver disposableObserver = apiClientRx.checkMobileNumberRx(mobileNumber, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DCGeneralResponse>() {
                    @Override
                    public void onNext(DCGeneralResponse generalResponse) {
                        // The response can arrive after navigation, so nothing runs unless the
                        // host is still a DCLoginActivity.
                        if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                            return;
                        }
                        maskLayout.setVisibility(View.GONE);
                        // Status 200 means the number is already registered and marks the field;
                        // 404 means it is free and moves on to the SMS code. Any other status only
                        // hides the mask.
                        if (generalResponse.getStatusCode() == 200) {
                            mobileNumberTextView.setError(getString(R.string.used_phone_number));
                        } else if (generalResponse.getStatusCode() == 404) {
                            requestVerificationCodeForSignUp(mobileNumber);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                        // The error is logged even when detached, but the mask is hidden only
                        // while a DCLoginActivity is still the host.
                        if (getContext() != null && getContext() instanceof  DCLoginActivity) {
                            maskLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(disposableObserver);

    }

    public void requestVerificationCodeForSignUp(final String mobileNumber) {
        if (getContext() == null) {
            return;
        }

        // Sends the country code chosen in the spinner, which is null if no item was selected,
        // together with the typed number.
        apiClient.requestVerificationCodeForSignUp(currentCountryCode, mobileNumber, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse result) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }
                maskLayout.setVisibility(View.GONE);
                // Both 200 and 201 count as success and open SMS verification for a mobile-type
                // sign-up.
                if (result != null && (result.getStatusCode() == 200 || result.getStatusCode() == 201)) {
                    DCSmsVerificationFragment fragment = DCSmsVerificationFragment.getInstance(
                            currentCountryName,
                            currentCountryCode,
                            mobileNumber,
                            DCSignInAccountType.mobile);
                    replaceFragment(fragment, true);
                } else if (result != null && result.getKeys() != null && !result.getKeys().isEmpty()) {
                    Toast.makeText(getContext(), result.getKeys().get(0), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, error);
            }
        });
    }

    private void getWeiXinUserInformation() {
        if (getContext() == null) {
            return;
        }

        // Runs for a WeChat tap and again from onResume when an authorization response with the
        // requestAuthCode state is waiting.
        DCUserAuthManager.getInstance(getContext()).getUserInformation(new DCResponseCallback<DCWeiXinUserInfoModel>() {
            @Override
            public void onSuccess(DCWeiXinUserInfoModel result) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }
                Log.d(TAG, result.toString());
                DCUserAuthManager.getInstance(getContext()).setWeiXinUserInfo(result);
                // The union ID from the WeChat user info serves as the social account ID.
                signInWithSocialAccount(result.getUnionId(), DCSignInAccountType.weChat);

            }

            @Override
            public void onFailure(String error) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, error);
            }
        });
    }

    private void signInWithSocialAccount(final String socialAccountId, final DCSignInAccountType socialAccountType) {
        if (getContext() == null) {
            return;
        }

        // A null ID cannot be verified, so the flow ends here with the mask hidden.
        if (socialAccountId == null) {
            maskLayout.setVisibility(View.GONE);
            return;
        }

        // Asks the server whether this social ID belongs to a member; the type is sent as the
        // account type's id().
        apiClientLegacyV2.verifySocialId(socialAccountId, socialAccountType.id(), new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel result) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }
                maskLayout.setVisibility(View.GONE);
                // With no matching member, the user goes to the SMS code screen for this account
                // type instead of being signed in.
                if (result == null) {
                    // Go Send Phone code

                    DCSendSmsCodeFragment fragment = DCSendSmsCodeFragment.getInstance(socialAccountType);
                    replaceFragment(fragment,true);
                } else {
                    // The member is saved in preferences before checkUpdateAccount, which then
                    // decides between the main screen and the update prompt.
                    DCPreferencesUtils.setMember(getContext(), result);
                    dismissKeyboard();
                    checkUpdateAccount();
                }
            }

            @Override
            public void onFailure(String error) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }

                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, error);
            }
        });
    }

    private void uploadFacebookAvatar(final Uri avatarUri, final String facebookId) {
        if (getContext() == null) {
            return;
        }

        // Uploads the Facebook picture through DCUserAuthManager; sign-in starts only from this
        // callback.
        DCUserAuthManager.getInstance(getContext()).uploadFacebookAvatar(avatarUri, new DCResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }
                // A null URL leaves the stored avatar unchanged, but sign-in still goes ahead.
                if (result != null) {
                    DCUserAuthManager.getInstance(getContext()).setUserAvatarUrl(result);
                }

                signInWithSocialAccount(facebookId, DCSignInAccountType.facebook);
            }

            @Override
            public void onFailure(String error) {
                if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                    return;
                }

                // On upload failure the Facebook sign-in does not continue; the mask is hidden and
                // the error logged.
                maskLayout.setVisibility(View.GONE);
                Log.d(TAG, error);
            }
        });
    }

    void signInWithFacebook() {
        // Facebook Email address (need add email permission)
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token counts only when it exists and has not expired; otherwise a fresh login is
        // started.
        Boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            GraphRequest request = GraphRequest.newMeRequest(
                    accessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {


                            try {
                                // Unlike the login callback, this one checks for a null object, so
                                // a failed Graph response still reaches the profile step.
                                if (object != null && object.has("email")) {
                                    DCUserAuthManager.getInstance(getContext()).setUserEmail(object.getString("email"));
                                }
                                if (object != null && object.has("gender")) {
                                    DCUserAuthManager.getInstance(getContext()).setUserGender(object.getString("gender"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Profile profile = Profile.getCurrentProfile();
                            if (profile != null) {
                                Uri profilePicUri =profile.getProfilePictureUri(400, 400);

                                DCUserAuthManager.getInstance(getContext()).setFacebookUserInfo(profile);
                                if (profilePicUri != null) {
                                    uploadFacebookAvatar(profilePicUri, profile.getId());
                                } else {
                                    // Profile avatar is not set.

                                    signInWithSocialAccount(profile.getId(), DCSignInAccountType.facebook);
                                }
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email, gender");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            // The result returns through onActivityResult to callbackManager, and from there to
            // the callback registered in onCreateView.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    void checkUpdateAccount() {
        // A true status goes to the main screen, and false opens the update-account prompt. Errors
        // are logged and shown, and the user stays on this screen with the mask already hidden.
        DisposableObserver disposableObserver = apiClientRx.checkAccountRx().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel dcGeneralNewResponseModel) {
                        if (dcGeneralNewResponseModel.isStatus()) {
                            ((DCLoginActivity)getActivity()).goToMainActivity();
                        } else {
                            goToUpdateAccountPrompt();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                        // Logging happens before this guard, so an error is recorded even after
                        // the host has gone.
                        if (getContext() == null || !(getContext() instanceof  DCLoginActivity)) {
                            return;
                        }
                        // Falls back to the generic try-again message when the exception has no
                        // message.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : getString(R.string.placeholder_error_try_again_later);
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(disposableObserver);
    }

    void goToUpdateAccountPrompt() {
        // A fresh prompt fragment is created for each call.
        DCUpdateAccountFragment fragment = DCUpdateAccountFragment.newInstance();
        replaceFragment(fragment,true);
    }

    void dismissKeyboard() {
        // Reads the input service from the current context.
        InputMethodManager imm = (InputMethodManager)getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Needs the bound phone field for a window token, so it does nothing before onCreateView
        // has run.
        if (imm != null && mobileNumberTextView != null) {
            imm.hideSoftInputFromWindow(mobileNumberTextView.getWindowToken(), 0);
        }
    }
}
