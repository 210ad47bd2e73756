/*
 * Lets the user change the account's mobile number: pick a region, type a number, request a
 * verification code, enter the code and save. On activity creation the fragment wires its
 * listeners and fetches the region list from the API. It fills the spinner with that list, and
 * picking a region stores its calling code in currentCountryCode, which both later API calls read.
 * Requesting a code starts a one-second Timer countdown in validDuration, which blocks repeat
 * requests until it reaches zero. Saving posts the number, region code and token, copies them into
 * the activity-scoped DCUpdateAccountViewModel on success, then pops back. Every Rx subscription
 * goes into one CompositeDisposable that is cleared in onStop.
 */
package asia.diningcity.android.fragments.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.viewmodels.DCUpdateAccountViewModel;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DCEditPhoneNumberFragment extends DCBaseFragment {
    /*
       -------------
       Init
       -------------
    */
    public DCEditPhoneNumberFragment(){}

    /**
     * Takes no arguments, so all state comes from API calls and the shared view model after the
     * view is created.
     */
    public static DCEditPhoneNumberFragment newInstance() {
        DCEditPhoneNumberFragment fragment = new DCEditPhoneNumberFragment();
        return fragment;
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
      -------------
      Binding
      -------------
    */
    Toolbar toolbar;
    /**
     * Shows "+ " plus the selected region's calling code and forwards taps to the spinner.
     */
    CFTextView countryCodeTextView;
    CFEditText phoneNumberEditText;

    /**
     * Gets its adapter only after the region request succeeds; until then no region can be picked.
     */
    Spinner countryCodeSpinner;

    CFEditText verificationCodeEditText;
    /**
     * Also serves as the countdown display, showing the seconds left in brackets after its label.
     */
    CFTextView getCodeButton;

    LinearLayout errorMessageLayout;
    CFTextView errorMessageTextView;
    /**
     * While the update request runs, its text is hidden and the Lottie animation is shown in its
     * place.
     */
    RelativeLayout saveButton;
    CFTextView saveButtonTextView;
    LottieAnimationView saveButtonAnimationView;

    /*
       -------------
       Variables
       -------------
    */
    ApiClientRx apiClientRx;
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance and see the saved phone data.
     */
    DCUpdateAccountViewModel model;

    /**
     * The spinner adapter is built from countryNameCodes in the same order, so spinner position i
     * maps to regions.get(i).
     */
    List<DCRegionModel> regions;
    ArrayList<String> countryNameCodes;

    /**
     * Stays null until the spinner reports a selection; requestVerificationCode returns early
     * while it is null.
     */
    String currentCountryCode;
    /**
     * Seconds left in the countdown; any nonzero value makes the get-code click handler ignore
     * taps.
     */
    int validDuration = 0;

    /**
     * startCountDown replaces this Timer on every call; countdownTask holds the task scheduled on
     * it.
     */
    Timer timer;
    TimerTask countdownTask;

    /*
        -------------
        Base init
        -------------
    */
    View rootView;
    /**
     * clear() disposes the added observers but leaves the container usable, so requests started
     * after onStop can still be added.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    final String TAG = DCEditPhoneNumberFragment.class.getSimpleName();

    /**
     * Only inflates and binds views; listeners are attached in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_phone_number, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);
        countryCodeTextView = rootView.findViewById(R.id.countryCodeTextView);
        phoneNumberEditText = rootView.findViewById(R.id.phoneNumberEditText);
        countryCodeSpinner = rootView.findViewById(R.id.countryCodeSpinner);
        verificationCodeEditText = rootView.findViewById(R.id.verificationCodeEditText);
        getCodeButton = rootView.findViewById(R.id.getCodeButton);
        errorMessageLayout = rootView.findViewById(R.id.errorMessageLayout);
        errorMessageTextView = rootView.findViewById(R.id.errorMessageTextView);
        saveButton = rootView.findViewById(R.id.saveButton);
        saveButtonTextView = rootView.findViewById(R.id.saveButtonTextView);
        saveButtonAnimationView = rootView.findViewById(R.id.saveButtonAnimationView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Casting null yields null, so this only checks that an activity is attached before
        // installing the toolbar as the action bar with an up arrow that pops this fragment.
        if ((BaseActivity)getActivity() != null) {
            ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
            ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popFragment();
                }
            });
            toolbar.setTitle(null);
        }

        // Must be set before onLoadData runs below, because getCountryCodes calls it straight
        // away.
        apiClientRx = ApiClientRx.getInstance(getContext());

        // The country code label opens the spinner
        countryCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countryCodeSpinner.performClick();
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A running countdown leaves validDuration nonzero, so taps are ignored until it
                // counts down to zero.
                if (validDuration != 0) return;
                requestVerificationCode();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerificationCode();
            }
        });

        // Edit text listener to enable save
        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of either field re-checks whether both are filled.
                updateSaveButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Obtained before any request can finish, because the update observer reads it in onNext.
        model = new ViewModelProvider(requireActivity()).get(DCUpdateAccountViewModel.class);

        saveButtonTextView.setVisibility(View.VISIBLE);
        saveButtonAnimationView.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the error area's space, so showing a message later does
        // not shift the layout.
        errorMessageLayout.setVisibility(View.INVISIBLE);

        // Starts the region fetch; nothing else loads here.
        onLoadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The isDisposed check skips clear() on a container that has already been disposed.
        if (disposable != null && ! disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root view from its old parent.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onLoadData() {
        getCountryCodes();
    }

    /*
       -------------
       Update UI
       -------------
    */
    void updateSaveButtonState() {
        // Enables save only when both fields hold non-blank text after trimming; for example a
        // code field of "   " trims to empty, so the button is disabled and drawn at alpha 0.5.
        if (phoneNumberEditText.getText() != null
                && !phoneNumberEditText.getText().toString().trim().isEmpty()
                && verificationCodeEditText.getText() != null
                && !verificationCodeEditText.getText().toString().trim().isEmpty()) {

            saveButton.setEnabled(true);
            saveButton.setAlpha(1.0f);

            return;
        }

        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);
    }

    /*
        -------------
        API attempts
        -------------
    */
    void requestVerificationCode() {
        // Nothing is sent until a region is selected and the number is non-blank.
        if (currentCountryCode == null
                || phoneNumberEditText.getText() == null
                || phoneNumberEditText.getText().toString().trim().isEmpty()) return;

        // The hud is dismissed by onError or onComplete, whichever ends the stream.
        showHud(false);

        // The number is passed as typed, without the trimming that sendVerificationCode applies.
        DisposableObserver<DCVerificationCodeResponseModel> observer = apiClientRx.requestVerificationCodeForSignUpRx(currentCountryCode, phoneNumberEditText.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCVerificationCodeResponseModel>() {
                    @Override
                    public void onNext(DCVerificationCodeResponseModel responseModel) {
                        // On success the server's expiry seconds become the countdown; for example
                        // 60 shows "(60)" at once and then decreases once a second.
                        if (responseModel.isStatus()) {
                            validDuration = responseModel.getExpiredSeconds();
                            startCountDown();
                            return;
                        }

                        // A false status toasts the first server message; onComplete still
                        // dismisses the hud.
                        if (responseModel.getFullMessages() != null
                                && ! responseModel.getFullMessages().isEmpty()) {

                            Toast.makeText(getContext(), responseModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissHud();
                        try {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            // If e is not a DCRetrofitException the cast throws, and a null
                            // errorModel fails below; both are caught and only printed.
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException)e).getErrorBodyAs(DCGeneralNewResponseModel.class);

                            // The Toast needs a context, which is gone once the fragment is
                            // detached.
                            if (getContext() == null) return;

                            if (errorModel.getFullMessages() != null && ! errorModel.getFullMessages().isEmpty()) {
                                Toast.makeText(getContext(), errorModel.getFullMessages().get(0), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                    @Override
                    public void onComplete() {
                        dismissHud();
                    }
                });
        disposable.add(observer);
    }

    /**
     * Fields that are blank, or a null region code, are left unset on the request model instead of
     * being sent empty.
     */
    void sendVerificationCode() {
        DCUpdateAccountModel param = new DCUpdateAccountModel();

        if (verificationCodeEditText.getText() != null
                && !verificationCodeEditText.getText().toString().trim().isEmpty()) {

            param.setMobileToken(verificationCodeEditText.getText().toString().trim());
        }

        if (currentCountryCode != null) {
            param.setCountryCode(currentCountryCode);
        }

        if (phoneNumberEditText.getText() != null
                && !phoneNumberEditText.getText().toString().trim().isEmpty()) {

            param.setMobile(phoneNumberEditText.getText().toString().trim());
        }

        // The animation replaces the label until onNext or onError restores it.
        saveButtonTextView.setVisibility(View.INVISIBLE);
        saveButtonAnimationView.setVisibility(View.VISIBLE);

        DisposableObserver<DCGeneralNewResponseModel> observer = apiClientRx.updateAccountRx(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCGeneralNewResponseModel>() {
                    @Override
                    public void onNext(DCGeneralNewResponseModel responseModel) {
                        if (responseModel.isStatus()) {
                            errorMessageLayout.setVisibility(View.INVISIBLE);

                            // Writes the submitted values into the shared model; setLiveData is
                            // called with whatever getValue returned, even when that is null.
                            DCUpdateAccountModel liveModel = model.getLiveData().getValue();

                            if (liveModel != null) {
                                liveModel.setMobile(param.getMobile());
                                liveModel.setCountryCode(param.getCountryCode());
                                liveModel.setMobileToken(param.getMobileToken());
                            }
                            model.setLiveData(liveModel);

                            // The success toast is shown before the fragment is popped.
                            Toast.makeText(getContext(), getString(R.string.update_account_successfully_set), Toast.LENGTH_LONG).show();
                            popFragment();
                        } else {
                            // A failed status shows the first message inline in the error layout,
                            // unlike requestVerificationCode, which uses a toast.
                            if (getContext() == null) return;

                            if (responseModel.getFullMessages() != null
                                    && !responseModel.getFullMessages().isEmpty()) {
                                errorMessageLayout.setVisibility(View.VISIBLE);
                                errorMessageTextView.setText(responseModel.getFullMessages().get(0));
                            }
                        }

                        // Restores the label after both outcomes; after a success this runs after
                        // popFragment has been called.
                        saveButtonTextView.setVisibility(View.VISIBLE);
                        saveButtonAnimationView.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        try {
                            Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                            // Same pattern as in requestVerificationCode: a non-Retrofit error or
                            // a null body is caught and printed.
                            DCGeneralNewResponseModel errorModel = ((DCRetrofitException)e).getErrorBodyAs(DCGeneralNewResponseModel.class);

                            if (getContext() == null) return;

                            if (errorModel.getFullMessages() != null && ! errorModel.getFullMessages().isEmpty()) {
                                errorMessageLayout.setVisibility(View.VISIBLE);
                                errorMessageTextView.setText(errorModel.getFullMessages().get(0));
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                        // Runs even after a caught exception, so the button never stays in its
                        // loading state after an error.
                        saveButtonTextView.setVisibility(View.VISIBLE);
                        saveButtonAnimationView.setVisibility(View.INVISIBLE);
                    }
                    // Nothing to do, because onNext already handled the result.
                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(observer);
    }

    /**
     * A result replaces regions and rebuilds the spinner; errors are only logged, which leaves the
     * spinner empty and currentCountryCode null.
     */
    void getCountryCodes() {
        DisposableObserver<List<DCRegionModel>> observer = apiClientRx.getCountryCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCRegionModel>>() {
                    @Override
                    public void onNext(List<DCRegionModel> regionModels) {
                        regions = regionModels;
                        setCountryCodes();
                    }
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
        disposable.add(observer);
    }


    /*
       -------------
       Countdown
       -------------
    */
    void startCountDown() {
        // Disabled and greyed until the countdown reaches zero.
        getCodeButton.setEnabled(false);
        getCodeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHelpText));

        // A cancelled java.util.Timer cannot schedule new tasks, so a restart cancels the old
        // Timer and creates a fresh one.
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.purge();
            timer.cancel();
            timer = new Timer();
        }

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread can tick after the fragment is detached. Without an activity
                // there is nothing to post to, so the countdown ends here.
                if (getActivity() == null) {
                    validDuration = 0;
                    timer.cancel();
                    return;
                }

                // Views can only be touched on the main thread, so each tick posts its UI work
                // there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) return;

                        // Trace with validDuration 3: ticks at 0, 1 and 2 seconds show "(3)",
                        // "(2)" and "(1)" and decrement the value, and the tick at 3 seconds finds
                        // zero, restores the label and stops the timer.
                        if (validDuration == 0) {
                            getCodeButton.setText(getString(R.string.edit_phone_number_get_code));
                            getCodeButton.setEnabled(true);
                            getCodeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTitle));
                            timer.cancel();
                            timer.purge();
                            return;
                        }

                        getCodeButton.setText(getString(R.string.edit_phone_number_get_code) + "(" + validDuration + ")");
                        if (validDuration == 0) return;
                        validDuration--;
                    }
                });
            }
        };

        // Runs the first tick immediately and the later ones at a fixed rate of 1000 ms.
        timer.scheduleAtFixedRate(countdownTask, 0, 1000);
    }

    /*
       -------------
       Values set
       -------------
    */
    void setCountryCodes() {
        // Called only from the region request's onNext, but it still does nothing if that left
        // regions null.
        if (regions == null) return;

        // Names are copied in list order, which keeps spinner positions aligned with regions.
        countryNameCodes = new ArrayList<>();
        for (int i = 0; i < regions.size(); i ++) {
            countryNameCodes.add(regions.get(i).getName());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_item, countryNameCodes);
        // The closed spinner uses the app's item layout, while the open list uses the platform
        // dropdown layout.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countryCodeSpinner.setAdapter(spinnerArrayAdapter);
        // A Spinner normally reports its initial selection after the adapter is set, so the first
        // region usually becomes current without any user action.
        countryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, a region whose calling code is "44" is shown as "+ 44", while the
                // bare "44" is stored in currentCountryCode for the API calls.
                countryCodeTextView.setText("+ " + regions.get(position).getCountryCode());
                currentCountryCode = regions.get(position).getCountryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
