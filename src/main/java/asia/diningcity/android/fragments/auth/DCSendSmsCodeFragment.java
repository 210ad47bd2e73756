/*
 * Collects a mobile number and a country dialing code, then asks the server to send an SMS
 * verification code and opens the verification screen. The country spinner is built from two
 * index-aligned string arrays, and each selection updates the visible code and the
 * currentCountryName/currentCountryCode fields used by later requests. The send button checks that
 * the number is not empty, then branches on the account type. For weChat, facebook and mobile, an
 * Rx check of the number runs first and requests a sign-up code only when the server answers 404.
 * For forgotPassword, a reset code is requested directly. The mask layout is shown while each
 * request runs and hidden in its callbacks.
 */
package asia.diningcity.android.fragments.auth;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.utilities.DCUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DCSendSmsCodeFragment extends DCBaseFragment {

    final static String TAG = DCSendSmsCodeFragment.class.getSimpleName();
    /**
     * Bundle key for the account type, so it can be read back in onCreate when the field is null,
     * as it is after the system recreates the fragment through its no-argument constructor.
     */
    private static final String ARG_ACCOUNT_TYPE = "accountType";
    /**
     * Cached inflated view; onCreateView builds it only once and returns the same instance on
     * later calls.
     */
    private View rootView;
    private Toolbar toolbar;
    private Spinner countryCodeSpinner;
    /**
     * Parallel to countryCodes: entry i of each array describes the same country, and
     * countryNameCodes holds the combined spinner labels in the same order.
     */
    String[] countryNames;
    String[] countryCodes;
    ArrayList<String> countryNameCodes;
    private TextView countryCodeTextView;
    private TextView mobileNumberTextView;
    private TextView hintTextView;
    private RelativeLayout maskLayout;

    /**
     * currentCountryName is the lowercased resource name used for password reset;
     * currentCountryCode is the dialing code without its first character, used for sign-up. Only
     * the spinner listener sets the code.
     */
    String currentCountryName, currentCountryCode;

    ApiClient apiClient;
    ApiClientRx apiClientRx;
    ApiClientLegacyV2 apiClientLegacyV2;
    /**
     * Holds the Rx subscriptions started here so onStop can cancel them together.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    private DCSignInAccountType accountType;

    /**
     * Stores the type both on the field and in the arguments, so it survives the fragment being
     * recreated from its Bundle.
     */
    public static DCSendSmsCodeFragment getInstance(DCSignInAccountType accountType) {

        DCSendSmsCodeFragment instance = new DCSendSmsCodeFragment();
        instance.accountType = accountType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_ACCOUNT_TYPE, accountType);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores from arguments only when the field is empty, so a value set by getInstance on
        // the same instance is kept.
        if (accountType == null && getArguments() != null) {
            accountType = (DCSignInAccountType) getArguments().getSerializable(ARG_ACCOUNT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_send_sms, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            ((DCLoginActivity)getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Navigation clicks do nothing at first; onStart installs the real back handler after
            // a delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.send_sms_code));

            // close button
            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getActivity() instanceof DCLoginActivity) {
                        dismissKeyboard();
                        ((DCLoginActivity) getActivity()).goToMainActivity();
                    }
                }
            });

            countryCodeSpinner = rootView.findViewById(R.id.countryCodeSpinner);
            // Each entry in country_names must be the name of a string resource. getIdentifier
            // returns 0 for an unknown name, and getString then throws
            // Resources.NotFoundException.
            countryNames = getResources().getStringArray(R.array.country_names);
            countryCodes = getResources().getStringArray(R.array.country_codes);

            countryNameCodes = new ArrayList<>();
            for (int i = 0; i < countryNames.length; i++) {

                int resourceId = getResources().getIdentifier(countryNames[i], "string", getContext().getPackageName());
                // Label is the localized country name, a space, then the raw code entry, for
                // example "China +86".
                String nameCode = getString(resourceId) + " " + countryCodes[i];
                countryNameCodes.add(nameCode);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.view_spinner_item, countryNameCodes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            countryCodeSpinner.setAdapter(adapter);

            countryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    countryCodeTextView.setText(countryCodes[position]);
                    currentCountryName = countryNames[position].toLowerCase();
                    // Drops the first character of the code entry, for example "+86" becomes "86",
                    // which is the form sent with the sign-up request.
                    currentCountryCode = countryCodes[position].substring(1, countryCodes[position].length());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            countryCodeTextView = rootView.findViewById(R.id.countryCodeTextView);
            // The text view stands in for the spinner, and tapping it opens the spinner's
            // dropdown.
            countryCodeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countryCodeSpinner.performClick();
                }
            });

            mobileNumberTextView = rootView.findViewById(R.id.mobileTextView);

            TextView sendCodeButton = rootView.findViewById(R.id.sendCodeButton);
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both a null text and an empty string mark the field as required. Only a
                    // non-empty number reaches sendVerificationCode.
                    if (mobileNumberTextView.getText() == null) {
                        mobileNumberTextView.setError(getString(R.string.error_field_required));
                    } else {

                        String mobileNumber = mobileNumberTextView.getText().toString();
                        if (mobileNumber.isEmpty()) {
                            mobileNumberTextView.setError(getString(R.string.error_field_required));
                        } else {
                            sendVerificationCode(mobileNumber);
                        }
                    }
                }
            });

            hintTextView = rootView.findViewById(R.id.hintTextView);
            // Picks the hint by flow: the three sign-up types share one text, and password reset
            // has its own. Any other value keeps the layout's text.
            switch (accountType) {
                case weChat:
                case facebook:
                case mobile:
                    hintTextView.setText(getString(R.string.wechat_sms_code_hint));
                    break;
                case forgotPassword:
                    hintTextView.setText(getString(R.string.password_sms_code_hint));
                    break;
            }

            maskLayout = rootView.findViewById(R.id.maskLayout);
            // A clickable mask consumes taps while it is visible, which blocks input during a
            // request.
            maskLayout.setClickable(true);

            // Default country name until the spinner reports a selection. currentCountryCode has
            // no default and stays null until then.
            currentCountryName = getString(R.string.CHINA).toLowerCase();

            // Each client serves one request: ApiClient for the sign-up code, ApiClientLegacyV2
            // for the reset code, and ApiClientRx for the number check.
            apiClient = ApiClient.getInstance(getContext());
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            apiClientRx = ApiClientRx.getInstance(getContext());
            return rootView;

        } else {
            // The cached view may still be attached to its previous container. A View can have
            // only one parent, so it is detached before the fragment manager adds it again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorBackground, true, false);

        // A disposed CompositeDisposable rejects new subscriptions, so a fresh one is made. onStop
        // only clears the composite, which leaves it usable.
        if(disposable != null && disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStart(){
        super.onStart();

        // Waits 500 ms on the main thread before enabling toolbar back navigation. The getActivity
        // check skips popFragment if the fragment has been detached by the time of the click.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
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
        dismissKeyboard();
        // Clearing disposes the running Rx checks, so their callbacks do not touch views after the
        // fragment stops. The legacy callback requests are not tracked here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view when the view is destroyed, so the next onCreateView can
        // reattach it cleanly.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes to one of the two permission hooks depending on whether DCUtils reports the
        // results as granted.
        boolean isAllGranted = DCUtils.isGrantedResult(grantResults);

        if (isAllGranted) {
            // user allow permission
            onPermissionGranted(requestCode);
        } else {
            // user deny permission
            onPermissionDenied(requestCode);
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        // user allow permission
        super.onPermissionGranted(requestCode);

        switch (requestCode){
            case 3 : {
                if(getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
                break;
            }
        }
    }

    @Override
    protected void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
    }

    private void sendVerificationCode(String mobileNumber) {

        // Sign-up style types pass accountType.id() to the number check; forgotPassword goes
        // straight to the reset request.
        switch (accountType) {
            case weChat:
            case facebook:
            case mobile:
                checkMobileNumber(mobileNumber, accountType.id());
                break;
            case forgotPassword:
                requestVerificationCodeForResetPassword(mobileNumber);
                break;
        }
    }

    private void checkMobileNumber(final String mobileNumber, String account) {

        // A detached fragment has no context, so no request is started and the mask is left
        // unchanged.
        if(getContext() == null) return;

        maskLayout.setVisibility(View.VISIBLE);

        // The network call runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may update views directly.
        DisposableObserver<DCGeneralResponse> observer = apiClientRx.checkMobileNumberRx(mobileNumber, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralResponse>(){
                    @Override
                    public void onNext(DCGeneralResponse user) {

                        // Views are touched only while the fragment is still attached to the login
                        // activity; otherwise the response is ignored.
                        if (getContext() != null && getContext() instanceof DCLoginActivity) {
                            maskLayout.setVisibility(View.GONE);
                            // 200 means the number is already registered and is shown as a field
                            // error. 404 means the number is free and leads to the sign-up code
                            // request. Any other status shows the first message key as a toast, if
                            // one is present.
                            if (user.getStatusCode() == 200) {

                                // phone number is already used
                                mobileNumberTextView.setError(getString(R.string.used_phone_number));

                            } else if (user.getStatusCode() == 404) {

                                // phone number is available, send verification code by SMS
                                requestVerificationCodeForSocialAccount(mobileNumber);

                            } else if (user.getKeys() != null && !user.getKeys().isEmpty()){

                                Toast.makeText(getContext(), user.getKeys().get(0), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        if(e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                        if (getContext() != null && getContext() instanceof DCLoginActivity) {
                            maskLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registered so onStop can cancel it. If the subscription is cleared first, no callback
        // runs and the mask is not hidden by this request.
        disposable.add(observer);
    }

    private void requestVerificationCodeForResetPassword(final String mobileNumber) {

        if(getContext() == null) return;

        maskLayout.setVisibility(View.VISIBLE);

        // The reset request sends the lowercased country name rather than the numeric code. Every
        // successful callback leads to the verification screen.
        apiClientLegacyV2.requestVerificationCodeForResetPassword(mobileNumber, currentCountryName, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse response) {

                if (getContext() != null && getContext() instanceof DCLoginActivity) {
                    maskLayout.setVisibility(View.GONE);

                    // Passes both country fields, the number and the account type on, so the
                    // verification screen knows which flow it belongs to. The current fragment
                    // goes on the back stack.
                    DCSmsVerificationFragment smsVerificationFragment = DCSmsVerificationFragment.getInstance(currentCountryName, currentCountryCode, mobileNumber, accountType);
                    replaceFragment(smsVerificationFragment, true);
                }
            }

            @Override
            public void onFailure(String error) {

                if (getContext() != null && getContext() instanceof DCLoginActivity) {
                    maskLayout.setVisibility(View.GONE);
                    // Failure only hides the mask and logs the error; the user sees no message.
                    Log.d(TAG, error);
                }
            }
        });
    }

    private void requestVerificationCodeForSocialAccount(final String mobileNumber) {

        if(getContext() == null) return;

        maskLayout.setVisibility(View.VISIBLE);

        // Sign-up sends the dialing code without its first character, as set by the spinner
        // listener.
        apiClient.requestVerificationCodeForSignUp(currentCountryCode, mobileNumber, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse response) {

                if (getContext() != null && getContext() instanceof DCLoginActivity) {
                    maskLayout.setVisibility(View.GONE);

                    // Both 200 and 201 count as success. A null response, or one without keys,
                    // just hides the mask.
                    if (response != null && (response.getStatusCode() == 200 || response.getStatusCode() == 201)) {

                        DCSmsVerificationFragment smsVerificationFragment = DCSmsVerificationFragment.getInstance(currentCountryName, currentCountryCode, mobileNumber, accountType);
                        replaceFragment(smsVerificationFragment, true);

                    } else if (response != null && response.getKeys() != null && !response.getKeys().isEmpty()){

                        Toast.makeText(getContext(), response.getKeys().get(0), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

                if (getContext() != null && getContext() instanceof DCLoginActivity) {
                    maskLayout.setVisibility(View.GONE);
                    Log.d(TAG, error);
                }
            }
        });
    }

    void dismissKeyboard() {
        // Uses getContext, so it must run while attached; it is called from onStop and from the
        // close button. The keyboard is hidden through the mobile field's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mobileNumberTextView != null) {
            imm.hideSoftInputFromWindow(mobileNumberTextView.getWindowToken(), 0);
        }
    }
}
