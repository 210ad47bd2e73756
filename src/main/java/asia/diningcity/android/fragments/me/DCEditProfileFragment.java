/*
 * Edits the signed-in member's profile (nickname, first and last name, email, gender, calling
 * country and mobile number), prefilled from the member stored in preferences. A changed mobile
 * number must be proven with an SMS code: the IME Done check or the send button requests a code, a
 * countdown blocks resending, and four one-character boxes build the code, which is validated as
 * soon as all are filled. The isVerified flag, kept in step by the phone and country listeners,
 * decides whether save validates a code first or sends the profile at once. Both paths end in
 * updateProfile, which stores the member and pops the fragment. Requests run on the io scheduler,
 * report on the main thread and share one CompositeDisposable that is cleared on stop.
 */
package asia.diningcity.android.fragments.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCLocaleLanguageType;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCMemberModelResponse;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

public class DCEditProfileFragment extends DCBaseFragment {

    /**
     * Returns a new fragment with no arguments; all starting data is read from preferences in
     * onCreateView.
     */
    public static DCEditProfileFragment getInstance() {
        return new DCEditProfileFragment();
    }

    /**
     * Inflated once and kept; onCreateView skips all setup while it is non-null, so fields,
     * listeners and verification state survive view recreation.
     */
    View rootView;
    Toolbar toolbar;
    CFEditText nickNameEditText, firstNameEditText, lastNameEditText, phoneNumberEditText, emailEditText;
    CFTextView firstNameTextView, lastNameTextView;

    Spinner areaCodeSpinner, genderSpinner;

    CFEditText areaCodeEditText;
    RelativeLayout areaCodeLayout;

    CardView sendCodeCardView, saveButtonCardView;
    CFTextView sendCodeTextView;

    LinearLayout smsCodeLayout;

    CFEditText code1EditText, code2EditText, code3EditText, code4EditText;
    /**
     * Order matters: each box's index is stored as its tag and drives focus moving forward or
     * back, and it sets the digit order of the assembled code.
     */
    List<CFEditText> smsCodes = new ArrayList<>();

    ApiClientRx apiClientRx;
    /**
     * Holds region names in the same order as regions, so spinner position i maps to
     * regions.get(i).
     */
    ArrayList<String> countryNameCodes;
    /**
     * currentCountryCode stays null until regions load and the spinner reports a selection, and
     * requestVerificationCode does nothing while it is null. verifiedPhoneNumber is the last
     * number the server accepted a code for.
     */
    String currentCountryCode, verifiedPhoneNumber;

    /**
     * Snapshot taken at view creation and used as the baseline for phone and country comparisons;
     * the save paths read a fresh copy from preferences instead.
     */
    DCMemberModel member;
    List<DCRegionModel> regions;

    /**
     * Starts true because the stored number needs no code; it is false whenever the typed number
     * matches neither the stored nor the verified number.
     */
    boolean isVerified = true;

    // Countdown until the verification code can be sent again
    Timer timer;
    TimerTask countdownTask;
    /**
     * Seconds left before another code may be requested; set from the server's expiry and
     * decreased by one on each timer tick.
     */
    int validDuration = 0;

    /**
     * Cleared rather than disposed in onStop so it stays usable; onResume replaces it only if it
     * has been disposed.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    // Debugging
    final String TAG = DCEditProfileFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // All setup runs only on the first call; later calls return the kept view as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);

            toolbar = rootView.findViewById(R.id.toolbar);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // No navigation handler at first; onStart installs the one that pops the fragment
            // after a 500 ms delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.edit_profile));

            nickNameEditText = rootView.findViewById(R.id.nickNameEditText);
            firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
            firstNameTextView = rootView.findViewById(R.id.firstNameTextView);
            lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
            lastNameTextView = rootView.findViewById(R.id.lastNameTextView);
            // In English the first field is labelled first name; in other languages only the
            // labels and hints swap, so the first field is labelled last name.
            if (DCPreferencesUtils.getLanguage(getContext()).equals(DCLocaleLanguageType.english)) {
                firstNameTextView.setText(R.string.first_name);
                firstNameEditText.setHint(R.string.edit_profile_first_name_hint);
                lastNameTextView.setText(R.string.last_name);
                lastNameEditText.setHint(R.string.edit_profile_last_name_hint);
            }
            else {
                firstNameTextView.setText(R.string.last_name);
                firstNameEditText.setHint(R.string.edit_profile_last_name_hint);
                lastNameTextView.setText(R.string.first_name);
                lastNameEditText.setHint(R.string.edit_profile_first_name_hint);
            }

            areaCodeEditText = rootView.findViewById(R.id.areaCodeEditText);
            // Tapping the code text opens the spinner's list. areaCodeSpinner is assigned a few
            // lines below, but it is only read when the click happens, after this setup has run.
            areaCodeEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    areaCodeSpinner.performClick();
                }
            });

            areaCodeSpinner = rootView.findViewById(R.id.areaCodeSpinner);

            areaCodeLayout = rootView.findViewById(R.id.areaCodeLayout);
            areaCodeLayout.setClickable(true);
            areaCodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    areaCodeSpinner.performClick();
                }
            });

            phoneNumberEditText = rootView.findViewById(R.id.phoneNumberEditText);
            // The Done key starts the in-use check for a non-blank, trimmed number and hides the
            // keyboard; it returns false otherwise so the default IME handling still runs.
            phoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        if (phoneNumberEditText.getText() != null && phoneNumberEditText.getText().toString() != null && !phoneNumberEditText.getText().toString().trim().isEmpty()) {
                            checkMobilePhoneNumber(phoneNumberEditText.getText().toString().trim());

                            dismissKeyboard(phoneNumberEditText);
                            handled = true;
                        }
                    }
                    return handled;
                }
            });
            phoneNumberEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Re-evaluated on every edit, including the prefill setText below. For example,
                // with stored number "13800000000", typing one more digit sets isVerified to false
                // and shows the SMS boxes, and deleting it restores true and hides them. The
                // untrimmed text is compared.
                @Override
                public void afterTextChanged(Editable s) {
                    String currentString = s.toString();
                    if ((member.getMobile() != null && member.getMobile().equals(currentString)) || (verifiedPhoneNumber != null && verifiedPhoneNumber.equals(currentString))) {
                        isVerified = true;
                        smsCodeLayout.setVisibility(View.GONE);
                    } else {
                        isVerified = false;
                        smsCodeLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            code1EditText = rootView.findViewById(R.id.code1EditText);
            code2EditText = rootView.findViewById(R.id.code2EditText);
            code3EditText = rootView.findViewById(R.id.code3EditText);
            code4EditText = rootView.findViewById(R.id.code4EditText);

            smsCodes.add(code1EditText);
            smsCodes.add(code2EditText);
            smsCodes.add(code3EditText);
            smsCodes.add(code4EditText);

            // Wires the four code boxes so that typing moves focus forward, deleting moves it
            // back, and a full set of four characters triggers validation.
            for (int i = 0; i < smsCodes.size(); i++) {
                final CFEditText editText = smsCodes.get(i);
                // Each box accepts only one character, so a full code is exactly one character
                // from each of the four boxes.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                editText.setTag(i);
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int action, KeyEvent keyEvent) {
                        // The second onKey argument carries the key code. Delete in an already
                        // empty box moves focus to the previous box and consumes the event. In a
                        // non-empty box it returns false, so the character is deleted normally and
                        // afterTextChanged then moves focus back.
                        if (action == KeyEvent.KEYCODE_DEL && (editText.getText() == null || editText.getText().toString().isEmpty())) {
                            if (editText.getText() == null || editText.getText().toString().isEmpty()) {
                                // For the first box the index becomes -1, so focus stays where it
                                // is.
                                int index = (int) editText.getTag() - 1;
                                if (index >= 0) {
                                    setKeyboardFocus(smsCodes.get(index));
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A non-empty box moves focus to the next one, then all boxes are
                        // concatenated in order. For example, "1","2","3","" stops at the fourth
                        // box, and once it becomes "4" the code "1234" is validated. A cleared box
                        // moves focus to the previous one.
                        if (editText.getTag() != null) {
                            if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
                                int index = (int) editText.getTag() + 1;
                                if (index < smsCodes.size()) {
                                    setKeyboardFocus(smsCodes.get(index));
                                }

                                String code = "";
                                for (int i = 0; i < smsCodes.size(); i++) {
                                    // Shadows the outer editText; inside this loop it refers to
                                    // box i.
                                    CFEditText editText = smsCodes.get(i);
                                    if (editText.getText() != null && editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                                        code += editText.getText().toString();
                                    } else {
                                        return;
                                    }
                                }

                                // Uses the untrimmed phone text, while the IME check sends the
                                // trimmed one.
                                validateVerificationCode(phoneNumberEditText.getText().toString(), code);
                            } else {
                                int index = (int) editText.getTag() - 1;
                                if (index >= 0) {
                                    setKeyboardFocus(smsCodes.get(index));
                                }
                            }
                        }
                    }
                });
            }

            sendCodeCardView = rootView.findViewById(R.id.sendCodeCardView);
            // Unlike the Done key, this button requests a code directly, without first checking
            // whether the number is already in use.
            sendCodeCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (phoneNumberEditText.getText() != null && !phoneNumberEditText.getText().toString().isEmpty()) {
                        // reset sms text
                        for (int i = 0; i < smsCodes.size(); i++) {
                            if (smsCodes.get(i).getText() != null && !smsCodes.get(i).getText().toString().isEmpty()) {
                                // Clearing fires each box's watcher, whose empty branch moves
                                // focus backwards.
                                smsCodes.get(i).getText().clear();
                            }
                        }

                        requestVerificationCode(phoneNumberEditText.getText().toString());

                        // Moves focus back to the first box after the clears above have shifted
                        // it.
                        code1EditText.requestFocus();
                    }
                }
            });

            sendCodeTextView = rootView.findViewById(R.id.sendCodeTextView);
            smsCodeLayout = rootView.findViewById(R.id.smsCodeLayout);

            emailEditText = rootView.findViewById(R.id.emailEditText);

            genderSpinner = rootView.findViewById(R.id.genderSpinner);
            saveButtonCardView = rootView.findViewById(R.id.saveButtonCardView);
            saveButtonCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gender comes from the selected label: only an exact match with the
                    // gender_male string gives "male", and any other selection gives "female".
                    String gender = "female";
                    if (String.valueOf(genderSpinner.getSelectedItem()).equals(getString(R.string.gender_male))) {
                        gender = "male";
                    }

                    // An unverified number blocks a direct save. The code is collected, the first
                    // empty box gets an error and stops the save, and validation's onComplete then
                    // performs the save. Otherwise the phone field is flagged.
                    if (!isVerified) {
                        if (phoneNumberEditText.getText() != null && phoneNumberEditText.getText().toString() != null && !phoneNumberEditText.getText().toString().isEmpty()) {
                            // need to verify sms code
                            String code = "";
                            for (int i = 0; i < smsCodes.size(); i++) {
                                CFEditText editText = smsCodes.get(i);
                                if (editText.getText() != null && editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                                    code += editText.getText().toString();
                                } else {
                                    editText.setError(getString(R.string.field_require_error));
                                    return;
                                }
                            }
                            validateVerificationCode(phoneNumberEditText.getText().toString(), code);
                        } else {
                            phoneNumberEditText.setError(getString(R.string.field_require_error));
                        }
                        return;
                    }
                    else {
                        // The phone number is already verified
                        DCMemberModel member = DCPreferencesUtils.getMember(getContext());
                        // All four checks run before returning, so every invalid field shows its
                        // error at once. Setters run as each field passes, but nothing is sent
                        // unless all pass. Blankness is tested on trimmed text, while the
                        // untrimmed text is stored.
                        boolean validAllParams = true;
                        if (nickNameEditText.getText() != null && !nickNameEditText.getText().toString().trim().isEmpty()) {
                            member.setNickname(nickNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            nickNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (lastNameEditText.getText() != null && !lastNameEditText.getText().toString().trim().isEmpty()) {
                            member.setLastName(lastNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            lastNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (firstNameEditText.getText() != null && !firstNameEditText.getText().toString().trim().isEmpty()) {
                            member.setFirstName(firstNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            firstNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (emailEditText.getText() != null && !emailEditText.getText().toString().trim().isEmpty()) {
                            // A non-blank email must also pass DCUtils.isValidEmail, otherwise it
                            // gets the invalid-address error instead.
                            if (!DCUtils.isValidEmail(emailEditText.getText().toString())) {
                                validAllParams = false;
                                emailEditText.setError(getString(R.string.reservation_email_address_invalid));
                            } else {
                                member.setEmail(emailEditText.getText().toString());
                            }
                        } else {
                            validAllParams = false;
                            emailEditText.setError(getString(R.string.field_require_error));
                        }
                        if (!validAllParams) {
                            return;
                        }
                        // The mobile is replaced only when a code was verified on this screen, and
                        // an empty value becomes null; otherwise the stored mobile is kept.
                        if (verifiedPhoneNumber != null) {
                            member.setMobile(!verifiedPhoneNumber.isEmpty() ? verifiedPhoneNumber : null);
                        }
                        member.setGender(gender);
                        // A null code leaves the stored country unchanged, and an empty one is
                        // stored as null.
                        if (currentCountryCode != null) {
                            member.setCountryCode(!currentCountryCode.isEmpty() ? currentCountryCode : null);
                        }

                        updateProfile(member);
                    }
                }
            });

            // Prefill runs after the listeners are attached. Setting the phone text fires the
            // watcher above, which keeps isVerified true because the text equals the stored
            // mobile.
            member = DCPreferencesUtils.getMember(getContext());
            if (member != null) {
                if (member.getNickname() != null) {
                    nickNameEditText.setText(member.getNickname());
                }
                if (member.getLastName() != null) {
                    lastNameEditText.setText(member.getLastName());
                }
                if (member.getFirstName() != null) {
                    firstNameEditText.setText(member.getFirstName());
                }
                if (member.getEmail() != null) {
                    emailEditText.setText(member.getEmail());
                }
                if (member.getMobile() != null) {
                    phoneNumberEditText.setText(member.getMobile());
                }
                if (member.getGender() != null && "male".equalsIgnoreCase(member.getGender())) {
                    // Index 0 is taken as the male entry. Any other stored gender selects the
                    // first entry that is not the male one.
                    genderSpinner.setSelection(0);
                } else if (member.getGender() != null && genderSpinner.getAdapter() != null) {
                    // Selects the first adapter entry whose label differs from gender_male.
                    for (int i = 0; i < genderSpinner.getAdapter().getCount(); i++) {
                        if (!String.valueOf(genderSpinner.getAdapter().getItem(i)).equals(getString(R.string.gender_male))) {
                            genderSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }

            // Init api
            apiClientRx = ApiClientRx.getInstance(getContext());

            // Runs after apiClientRx is assigned, because getCountryCodes uses it.
            onLoadData();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one
        // is needed for new requests to run.
        if (disposable != null && disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        setStatusBarColor2(R.color.colorBackground, true, false);
        hideMainTabBar();
    }

    @Override
    public void onLoadData() {
        getCountryCodes();
    }

    @Override
    public void onStart() {
        super.onStart();

        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Navigation click pops the fragment, set after a short delay
                        if (toolbar != null) {
                            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The delayed callback may fire after the fragment is
                                    // detached; without an activity the tap is ignored.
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

        // Disposes pending requests so their callbacks do not touch the UI after stop, while
        // keeping the container reusable.
        if (disposable != null && !disposable.isDisposed()) {
            // Clear Rxjava disposable
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept rootView must leave its old parent, since Android does not allow adding a view
        // that already has one when onCreateView returns it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a running countdown so its tasks no longer post UI updates after destroy.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }

    /**
     * Focus is always requested; the soft keyboard is shown only while a context is attached.
     */
    void setKeyboardFocus(View view) {
        view.requestFocus();
        if (getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Replaces any running timer, then ticks every 1000 ms starting immediately. Each tick shows
     * the remaining seconds and decrements them; with validDuration 3 it shows 3, 2, 1, and the
     * fourth tick sees 0, restores the send label and button and cancels. A start value of 0
     * re-enables the button on the first tick.
     */
    void startCountDown() {
        // Disable the send button and show the remaining seconds
        sendCodeCardView.setEnabled(false);
        sendCodeCardView.setAlpha(0.5f);
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }

        timer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view updates are posted to the main
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (validDuration == 0) {
                            sendCodeTextView.setText(getString(R.string.review_send));
                            sendCodeCardView.setEnabled(true);
                            sendCodeCardView.setAlpha(1.0f);
                            // Cancelling from inside the task stops further runs; the current run
                            // finishes normally.
                            timer.cancel();
                            timer.purge();
                        } else {
                            sendCodeTextView.setText(String.valueOf(validDuration));

                            if (validDuration == 0) return;
                            validDuration = validDuration - 1;
                        }
                    }
                });
            }
        };
        timer.scheduleAtFixedRate(countdownTask, 0, 1000);
    }

    /**
     * Loads the region list once per view setup; it is stored in regions and bound to the spinner.
     * Errors are only logged, which leaves the spinner empty and currentCountryCode null.
     */
    void getCountryCodes() {
        // subscribeWith returns the observer passed to it, so it can be added to the composite for
        // later disposal.
        DisposableObserver<List<DCRegionModel>> observable = (DisposableObserver<List<DCRegionModel>>) apiClientRx.getCountryCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCRegionModel>>() {
                    @Override
                    public void onNext(List<DCRegionModel> regions) {
                        DCEditProfileFragment.this.regions = regions;
                        setCountryCodes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getLocalizedMessage() != null) Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observable);
    }

    /**
     * Asks the server whether the number is registered: 200 means it is taken and the field is
     * flagged, 404 means it is free and a code is requested while the HUD stays up, and any other
     * status toasts the first key if present.
     */
    void checkMobilePhoneNumber(final String mobileNumber) {
        showHud(false);
        DisposableObserver<DCGeneralResponse> observable = (DisposableObserver<DCGeneralResponse>) apiClientRx.checkMobileNumberRx(mobileNumber, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralResponse>() {
                    @Override
                    public void onNext(DCGeneralResponse response) {
                        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) { // 200
                            // number is already in use
                            dismissHud();
                            phoneNumberEditText.setError(getString(R.string.used_phone_number1));
                        }
                        else if (response.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) { // 404
                            // number is not in use, request a verification code
                            requestVerificationCode(mobileNumber);
                        }
                        else {
                            dismissHud();
                            if (response.getKeys() != null && !response.getKeys().isEmpty()) {
                                Toast.makeText(getContext(), response.getKeys().get(0), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // On a failed request the HUD is closed and no code is requested.
                        if (e.getLocalizedMessage() != null) Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        dismissHud();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(observable);
    }

    /**
     * Requests an SMS code for the selected country and number. Without a country code or number
     * it only closes the HUD that checkMobilePhoneNumber may have opened. The HUD is closed again
     * on completion or error.
     */
    void requestVerificationCode(final String phoneNumber) {
        if (currentCountryCode == null || phoneNumber == null) {
            dismissHud();
            return;
        }
        DisposableObserver<DCVerificationCodeResponseModel> observable = (DisposableObserver<DCVerificationCodeResponseModel>) apiClientRx.requestVerificationCodeForSignUpRx(currentCountryCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVerificationCodeResponseModel>() {
                    @Override
                    public void onNext(DCVerificationCodeResponseModel responseModel) {
                        if (responseModel.isStatus()) {
                            // The server's expiry seconds seed the countdown, so the send button
                            // stays disabled until the code expires.
                            validDuration = responseModel.getExpiredSeconds();
                            startCountDown();

                            // Even the stored number must be re-entered with the new code once one
                            // has been sent.
                            isVerified = false;
                            smsCodeLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < smsCodes.size(); i++) {
                                // Clearing each box fires its watcher's empty branch, which moves
                                // focus backwards, so focus is reset to the first box afterwards.
                                smsCodes.get(i).setText(null);
                            }
                            code1EditText.requestFocus();
                        } else if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                            Toast.makeText(getContext(), responseModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissHud();

                        e.printStackTrace();

                        if (e.getLocalizedMessage() != null) Log.e(TAG, String.valueOf(e.getLocalizedMessage()));

                        try {
                            // If the error is not a DCRetrofitException, or its body cannot be
                            // read, the cast or the access throws and is only logged.
                            DCRetrofitException retrofitError = (DCRetrofitException) e;
                            DCGeneralNewResponseModel responseModel = (DCGeneralNewResponseModel) retrofitError.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), responseModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissHud();
                    }
                });
        disposable.add(observable);
    }

    /**
     * Any response body counts as success: onNext marks the number verified, and onComplete
     * repeats the save branch's validation and calls updateProfile. Changes to the save rules must
     * be made in both places. On error a server message is toasted and isVerified is left
     * unchanged.
     */
    void validateVerificationCode(final String phoneNumber, String code) {
        showHud(false);
        DisposableObserver<ResponseBody> observable = (DisposableObserver<ResponseBody>) apiClientRx.sendVerificationCodeForSignUpRx(phoneNumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The phone is verified
                        isVerified = true;
                        // Recording the number lets the phone watcher keep it verified and lets
                        // the save paths write it as the new mobile.
                        verifiedPhoneNumber = phoneNumber;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e.getLocalizedMessage() != null) Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                        dismissHud();
                        try {
                            DCRetrofitException retrofitError = (DCRetrofitException) e;
                            DCMemberModelResponse errorResponse = (DCMemberModelResponse) retrofitError.getErrorBodyAs(DCMemberModelResponse.class);
                            if (errorResponse.getMessage() != null && !errorResponse.getMessage().isEmpty()) {
                                Toast.makeText(getContext(), errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so isVerified and verifiedPhoneNumber are already set
                        // when the member is built below.
                        dismissHud();
                        // The phone is verified, just update the profile
                        String gender = "female";
                        if (String.valueOf(genderSpinner.getSelectedItem()).equals(getString(R.string.gender_male))) {
                            gender = "male";
                        }
                        // Reads a fresh member from preferences, the same as the save button's
                        // branch.
                        DCMemberModel member = DCPreferencesUtils.getMember(getContext());
                        boolean validAllParams = true;
                        if (nickNameEditText.getText() != null && !nickNameEditText.getText().toString().trim().isEmpty()) {
                            member.setNickname(nickNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            nickNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (lastNameEditText.getText() != null && !lastNameEditText.getText().toString().trim().isEmpty()) {
                            member.setLastName(lastNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            lastNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (firstNameEditText.getText() != null && !firstNameEditText.getText().toString().trim().isEmpty()) {
                            member.setFirstName(firstNameEditText.getText().toString());
                        } else {
                            validAllParams = false;
                            firstNameEditText.setError(getString(R.string.field_require_error));
                        }
                        if (emailEditText.getText() != null && !emailEditText.getText().toString().trim().isEmpty()) {
                            if (!DCUtils.isValidEmail(emailEditText.getText().toString())) {
                                validAllParams = false;
                                emailEditText.setError(getString(R.string.reservation_email_address_invalid));
                            } else {
                                member.setEmail(emailEditText.getText().toString());
                            }
                        } else {
                            validAllParams = false;
                            emailEditText.setError(getString(R.string.field_require_error));
                        }
                        // A failed field check leaves the number verified, so the next tap on save
                        // takes the direct branch.
                        if (!validAllParams) {
                            return;
                        }
                        // Writes the just-verified number; an empty value becomes null.
                        if (verifiedPhoneNumber != null) {
                            member.setMobile(!verifiedPhoneNumber.isEmpty() ? verifiedPhoneNumber : null);
                        }
                        member.setGender(gender);
                        if (currentCountryCode != null) {
                            member.setCountryCode(!currentCountryCode.isEmpty() ? currentCountryCode : null);
                        }

                        updateProfile(member);
                    }
                });
        disposable.add(observable);
    }

    /**
     * Binds region names to the spinner and selects the member's stored country. If several
     * regions share that code, the last match wins because the loop does not break. With no match
     * the index stays -1 and the spinner keeps its default position.
     */
    void setCountryCodes() {
        if (regions == null) return;
        countryNameCodes = new ArrayList<>();
        int currentCountryIndex = -1;
        for (int i = 0; i < regions.size(); i++) {
            countryNameCodes.add(regions.get(i).getName());
            if (member.getCountryCode() != null && member.getCountryCode().equals(regions.get(i).getCountryCode())) {
                currentCountryIndex = i;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, countryNameCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaCodeSpinner.setAdapter(adapter);
        areaCodeSpinner.setPrompt(getString(R.string.country_region_code));
        areaCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps directly into regions because the adapter was built from it in
                // the same order.
                String selectedCountryCode = regions.get(i).getCountryCode();
                // Verification is re-evaluated only on a change from one code to another, not on
                // the first selection. For example, with stored mobile "123" and country "86",
                // switching to "852" with "123" typed gives false and shows the SMS boxes;
                // switching back to "86" gives true.
                if (currentCountryCode != null && !currentCountryCode.equals(selectedCountryCode)) {
                    // A number verified under the previous country no longer counts.
                    verifiedPhoneNumber = null;
                    String phone = phoneNumberEditText.getText() != null ? phoneNumberEditText.getText().toString() : "";
                    // A member without a number and an empty field has no number to verify.
                    isVerified = member.getMobile() == null ? phone.isEmpty() : member.getMobile().equals(phone)
                            && selectedCountryCode != null && selectedCountryCode.equals(member.getCountryCode());
                    smsCodeLayout.setVisibility(isVerified ? View.GONE : View.VISIBLE);
                }
                currentCountryCode = selectedCountryCode;
                // Shows the selected code next to the phone field as "+ " followed by the code.
                areaCodeEditText.setText("+ " + currentCountryCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting the stored country fires onItemSelected, which sets currentCountryCode.
        if (currentCountryIndex > - 1) {
            areaCodeSpinner.setSelection(currentCountryIndex);
        }
    }

    /**
     * Sends the edited member. On success it stores the member passed in, not the returned data,
     * in preferences and DCShared.currentUser. onComplete closes the HUD and pops the screen. On
     * error the first server message is toasted and the screen stays open.
     */
    public void updateProfile(final DCMemberModel member) {
        showHud(false);
        DisposableObserver<DCMemberModel> observable = (DisposableObserver<DCMemberModel>) apiClientRx.updateProfileRx(member)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCMemberModel>() {
                    @Override
                    public void onNext(DCMemberModel data) {
                        // When detached there is no context to store with, so the local copies are
                        // not updated.
                        if (getContext() == null) {
                            return;
                        }

                        DCPreferencesUtils.setMember(getContext(), member);
                        DCShared.currentUser = member;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissHud();

                        e.printStackTrace();

                        if (e.getLocalizedMessage() != null) Log.e(TAG, String.valueOf(e.getLocalizedMessage()));

                        try {
                            DCRetrofitException retrofitError = (DCRetrofitException) e;
                            DCGeneralNewResponseModel responseModel = (DCGeneralNewResponseModel) retrofitError.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (responseModel.getFullMessages() != null && !responseModel.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), responseModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissHud();
                        // Leaves the screen only after a successful save; errors end in onError,
                        // so this does not run.
                        popFragment();
                    }
                });
        disposable.add(observable);
    }
}
