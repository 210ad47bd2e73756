/*
 * Drives the phone-verification step of sign-in: it shows the target number, collects a four-digit
 * SMS code, and submits it to a different server call depending on the account type. A
 * hidden-style EditText holds the typed code, and its TextWatcher mirrors each character into four
 * digit TextViews, submitting automatically once four characters are present. A once-per-second
 * Timer counts down before a new code may be requested, and request calls use either
 * callback-based clients or an RxJava client whose subscriptions are cleared in onStop. Codes can
 * also arrive from the shared event-bus ViewModel or from a clipboard paste, and both routes feed
 * the same EditText.
 */
package asia.diningcity.android.fragments.auth;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.DCLoginActivity;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.global.DCDefine;
import app.enums.BusEvent;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCVerificationRequestModel;
import asia.diningcity.android.model.DCWeiXinUserInfoModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientLegacyV2;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUserAuthManager;

import com.facebook.Profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

/**
 * Expects to be hosted by DCLoginActivity: view setup casts the activity to it, and every network
 * callback acts only when the context is that activity.
 */
public class DCSmsVerificationFragment extends DCBaseFragment {

    private ImageView closeButton;
    private TextView mobileNumberTextView;
    /**
     * Row holding the four digit boxes; the boxes only display characters, and the real input
     * lives in verificationEditText.
     */
    private LinearLayout verificationCodeLayout;
    private TextView firstDigitTextView;
    private TextView secondDigitTextView;
    private TextView thirdDigitTextView;
    private TextView fourthDigitTextView;

    /**
     * Doubles as the countdown label: it shows the remaining seconds while counting and the
     * send-code text once the count reaches zero.
     */
    private TextView requestSmsButton;
    /**
     * Seconds left before another code may be requested; a tap on requestSmsButton is honoured
     * only when this is exactly 0, and it is read and decremented on the UI thread.
     */
    private int validDuration = 60;
    /**
     * Only the most recently created Timer is held here, so onDestroy and the zero-count branch
     * cancel just that one.
     */
    private Timer timer;
    private TimerTask countdownTask;
    /**
     * Made INVISIBLE during view setup; nothing in this fragment shows it again.
     */
    private TextView invalidCodeTextView;

    /**
     * Opens the help-request screen with the current number and country code.
     */
    private TextView sendRequestButton;
    /**
     * Hidden on every text change and shown again right after a four-character code is submitted,
     * so it only appears once a full code has been entered.
     */
    private TextView resendButton;

    private String mobileNumber;
    private String countryName;
    private String countryCode;

    /**
     * Chooses both the request endpoint and the submit endpoint; the switches that use it do
     * nothing for values they do not list.
     */
    private DCSignInAccountType accountType;

    /**
     * Limited to four characters; its content is the single source of the code that is shown in
     * the digit boxes and submitted.
     */
    private EditText verificationEditText;
    private Toolbar toolbar;
    /**
     * Kept across view recreations so onCreateView can reuse the inflated tree instead of
     * inflating again.
     */
    private View rootView;
    /**
     * Kept so a second long press can dismiss the earlier paste menu before a new one opens.
     */
    private PopupMenu popupMenu;
    /**
     * Shown while a request is in flight; it is set clickable so taps landing on it are consumed
     * rather than reaching the controls underneath.
     */
    private RelativeLayout maskLayout;

    private ApiClient apiClient;
    private ApiClientLegacyV2 apiClientLegacyV2;
    /**
     * Used only for the mobile sign-up submit, which runs as an RxJava Observable so it can be
     * cancelled through the composite disposable.
     */
    private ApiClientRx apiClientRx;

    /**
     * Activity-scoped ViewModel, shared with other screens of the same activity, that delivers
     * events such as a received SMS code.
     */
    private DCEventBusViewModel<Object> eventBus;
    private Observer<Object> observer;

    /**
     * Holds the Rx subscription for sign-up submission; onStop clears it, which cancels any
     * pending request and triggers its doOnDispose step.
     */
    private CompositeDisposable disposable  = new CompositeDisposable();

    private final String TAG = DCSmsVerificationFragment.class.getSimpleName();

    /**
     * The values are written straight into fields rather than into fragment arguments, so they
     * exist only on this instance; mobileNumber and countryCode are later passed on to the help
     * and password screens.
     */
    public static DCSmsVerificationFragment getInstance(String countryName, String countryCode, String mobileNumber,
                                                        DCSignInAccountType accountType) {
        DCSmsVerificationFragment fragment = new DCSmsVerificationFragment();
        fragment.mobileNumber = mobileNumber;
        fragment.countryName = countryName;
        fragment.countryCode = countryCode;
        fragment.accountType = accountType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * First call inflates and wires every view; later calls reuse rootView, detaching it from its
     * old parent, because a View can belong to only one parent at a time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // All listeners, clients and the observer are built only on this first pass, so their
        // references survive while the fragment instance lives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sms_verification, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);

            ((DCLoginActivity) getActivity()).setSupportActionBar(toolbar);
            ((DCLoginActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation icon starts with no listener here; onStart attaches the back action
            // after a short delay.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(getString(R.string.enter_sms_code));

            closeButton = rootView.findViewById(R.id.closeButton);
            // Hides the keyboard first, then asks the login activity to open the main screen; when
            // the host is some other activity the tap does nothing.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // instanceof is false for a null activity, so a tap after detachment is
                    // ignored rather than failing on the cast.
                    if (getActivity() instanceof DCLoginActivity) {
                        dismissKeyboard();

                        ((DCLoginActivity)getActivity()).goToMainActivity();
                    }
                }
            });

            mobileNumberTextView = rootView.findViewById(R.id.mobileTextView);

            // When no number was supplied, the TextView keeps whatever text the layout gives it.
            if (mobileNumber != null) {
                mobileNumberTextView.setText(mobileNumber);
            }

            verificationCodeLayout = rootView.findViewById(R.id.verificationCodeLayout);
            firstDigitTextView = rootView.findViewById(R.id.firstDigitTextView);
            // Each digit box forwards taps to showKeyboard so typing always goes into
            // verificationEditText, whichever box is touched.
            firstDigitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard();
                }
            });

            secondDigitTextView = rootView.findViewById(R.id.secondDigitTextView);
            secondDigitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard();
                }
            });

            thirdDigitTextView = rootView.findViewById(R.id.thirdDigitTextView);
            thirdDigitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard();
                }
            });

            fourthDigitTextView = rootView.findViewById(R.id.fourthDigitTextView);
            fourthDigitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard();
                }
            });

            requestSmsButton = rootView.findViewById(R.id.requestSmsButton);
            // Re-requests a code once the countdown has finished, then restarts the count from 60.
            requestSmsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any non-zero value means the previous countdown is still running, so
                    // repeated taps neither send SMS requests nor start extra timers.
                    if (validDuration != 0)  {
                        return;
                    }

                    // Reset before initCountDownTimer so the new timer's first tick, which fires
                    // immediately, shows 60.
                    validDuration = 60;

                    // request sms code
                    requestVerificationCode();

                    // reset timer
                    initCountDownTimer();
                }
            });

            invalidCodeTextView = rootView.findViewById(R.id.invalidCodeTextView);
            // INVISIBLE rather than GONE keeps the space reserved, so the layout does not shift.
            invalidCodeTextView.setVisibility(View.INVISIBLE);

            sendRequestButton = rootView.findViewById(R.id.sendRequestButton);
            // Opens the help screen with addToBackStack-style true flag so the user can come back
            // to this screen.
            sendRequestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goto Help Request page
                    DCHelpRequestFragment fragment = DCHelpRequestFragment.getInstance(mobileNumber, countryCode);

                    replaceFragment(fragment, true);
                }
            });

            resendButton = rootView.findViewById(R.id.resendButton);
            // Re-submits whatever is currently in verificationEditText; sendVerificationCode
            // ignores the tap unless exactly four characters are present.
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVerificationCode();
                }
            });

            // Starts hidden; the watcher shows it only after a full code has been entered.
            resendButton.setVisibility(View.INVISIBLE);

            // The first countdown begins with the view and sends no request itself, so the number
            // is expected to have been sent a code before this screen opens.
            initCountDownTimer();

            verificationEditText = rootView.findViewById(R.id.verificationEditText);
            // LengthFilter caps input at four characters, so the watcher never sees a length above
            // 4, even for longer pasted or received text.
            verificationEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
            verificationEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Reads the EditText rather than the CharSequence argument; both hold the text
                    // after the change.
                    String code = verificationEditText.getText().toString();
                    // Hidden on every edit so the resend option only reappears after the code is
                    // full again.
                    resendButton.setVisibility(View.INVISIBLE);

                    // The new length equals the change's start offset only when text was removed
                    // at the end and nothing inserted, for example "123" to "12" gives start 2 and
                    // length 2, clearing the third and fourth boxes; clearing "1234" gives start 0
                    // and blanks all four.
                    if (code.length() == start) {
                        // a digit was removed: clear it and every digit after it
                        switch (code.length()) {
                            case 0:
                                firstDigitTextView.setText("");
                            case 1:
                                secondDigitTextView.setText("");
                            case 2:
                                thirdDigitTextView.setText("");
                            case 3:
                                fourthDigitTextView.setText("");
                                break;
                        }
                    } else {
                        // For typing at the end, the new length tells which box gets the newly
                        // typed character, for example "12" becoming "123" puts '3' in the third
                        // box.
                        switch (code.length()) {
                            // With one character the whole code is that character, so it goes
                            // straight into the first box.
                            case 1:
                                firstDigitTextView.setText(code);
                                break;
                            case 2:
                                secondDigitTextView.setText(String.valueOf(code.charAt(1)));
                                break;
                            case 3:
                                thirdDigitTextView.setText(String.valueOf(code.charAt(2)));
                                break;
                            // Fills all four boxes at once because text set in one step, for
                            // example a 4-character paste where start is 0, arrives here without
                            // passing through the shorter cases.
                            case 4:
                                firstDigitTextView.setText(String.valueOf(code.charAt(0)));
                                secondDigitTextView.setText(String.valueOf(code.charAt(1)));
                                thirdDigitTextView.setText(String.valueOf(code.charAt(2)));
                                fourthDigitTextView.setText(String.valueOf(code.charAt(3)));

                                // Reaching four characters submits immediately, so typing the last
                                // digit, accepting an event-bus code or pasting all lead to the
                                // same network call.
                                sendVerificationCode();
                                resendButton.setVisibility(View.VISIBLE);

                                break;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Long-pressing any digit box offers a clipboard paste; returning true marks the long
            // press as handled.
            firstDigitTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Show Paste button
                    showPasteButton(v);
                    return true;
                }
            });

            secondDigitTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Show Paste button
                    showPasteButton(v);
                    return true;
                }
            });

            thirdDigitTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Show Paste button
                    showPasteButton(v);
                    return true;
                }
            });

            fourthDigitTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Show Paste button
                    showPasteButton(v);
                    return true;
                }
            });

            maskLayout = rootView.findViewById(R.id.maskLayout);
            // Clickable so the mask absorbs touches while it is visible.
            maskLayout.setClickable(true);

            // SRC_ATOP tints the close icon's drawn pixels with the normal text colour while
            // keeping its shape.
            closeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNormalText),
                    PorterDuff.Mode.SRC_ATOP);

            Drawable requestSmsBT = requestSmsButton.getBackground();
            // Backgrounds can be null when the layout sets none, so each tint is guarded; the four
            // digit boxes and the request button share one border colour.
            if(requestSmsBT != null) {
                requestSmsBT.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorEditTextBorder),
                        PorterDuff.Mode.SRC_ATOP);
            }
            Drawable digit1v = firstDigitTextView.getBackground();
            if(digit1v != null) {
                digit1v.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorEditTextBorder),
                        PorterDuff.Mode.SRC_ATOP);
            }
            Drawable digit2v = secondDigitTextView.getBackground();
            if(digit2v != null) {
                digit2v.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorEditTextBorder),
                        PorterDuff.Mode.SRC_ATOP);
            }
            Drawable digit3v = thirdDigitTextView.getBackground();
            if(digit3v != null) {
                digit3v.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorEditTextBorder),
                        PorterDuff.Mode.SRC_ATOP);
            }
            Drawable digit4v = fourthDigitTextView.getBackground();
            if(digit4v != null) {
                digit4v.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorEditTextBorder),
                        PorterDuff.Mode.SRC_ATOP);
            }

            // The three clients are obtained from getInstance, each with the fragment's context.
            apiClient = ApiClient.getInstance(getContext());
            apiClientLegacyV2 = ApiClientLegacyV2.getInstance(getContext());
            apiClientRx = ApiClientRx.getInstance(getContext());

            // Setup event bus
            eventBus = new ViewModelProvider(requireActivity()).get(DCEventBusViewModel.class);
            // Reacts only to DCEventBusLiveDataModel values of type smsVerificationCodeReceived
            // with non-null data; every other value posted to the shared bus is ignored.
            observer = new Observer<Object>() {
                @Override
                public void onChanged(Object t) {

                    if (t instanceof DCEventBusLiveDataModel) {
                        DCEventBusLiveDataModel data = (DCEventBusLiveDataModel) t;

                        if (data.getType() != null) {
                            // The payload is cast to String, so this event's data must be a String
                            // or the cast throws ClassCastException.
                            if (data.getType().equals(BusEvent.smsVerificationCodeReceived)) {
                                if (data.getData() != null) {
                                    if (getContext() == null) {
                                        return;
                                    }

                                    // Final because the dialog's click listener reads it after
                                    // this method returns.
                                    final String verificationCode = (String) data.getData();

                                    // show dialog with sms verification code
                                    new AlertDialog.Builder(getContext())
                                            .setTitle("")
                                            .setMessage(String.format(getString(R.string.message_your_verification_code),
                                                    verificationCode))
                                            .setPositiveButton(getString(R.string.button_use_it),
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            if (getActivity() != null) {
                                                                // Setting the text runs the watcher; a
                                                                // four-character code reaches its length-4 case and
                                                                // is submitted without further taps.
                                                                getActivity().runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        verificationEditText.setText(verificationCode,
                                                                                TextView.BufferType.NORMAL);
                                                                    }
                                                                });
                                                            }

                                                            dialog.dismiss();
                                                        }
                                                    })
                                            .setNegativeButton(getString(R.string.button_close), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    }
                }
            };
        } else {
            // Reached on view recreation: the cached tree is detached from the old container so
            // the caller can attach it to the new one.
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        // Registered on every onCreateView with the view lifecycle owner, so LiveData stops
        // delivering when the view is destroyed, and onDestroyView also removes it explicitly.
        eventBus.getEventBusValue().observe(getViewLifecycleOwner(), observer);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the background colour for the status bar each time the screen comes to the
        // front.
        setStatusBarColor2(R.color.colorBackground, true, false);
        // Clearing triggers the watcher's removal path with start 0 and length 0, which blanks all
        // four digit boxes, so each return to this screen starts with an empty code.
        verificationEditText.getText().clear();
        showKeyboard();

        // A disposed CompositeDisposable disposes anything added to it straight away, so a fresh
        // one is made before new requests can subscribe.
        if (disposable != null && disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStart () {
        super.onStart();

        // The back action is attached 500 ms after start; until then taps on the navigation icon
        // do nothing here, and the toolbar null check guards the delayed run.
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

        // Hides the keyboard whenever the screen leaves view, including when another fragment
        // replaces it.
        dismissKeyboard();

        // clear disposes current subscriptions but leaves the container usable, so a pending
        // sign-up submit is cancelled and its doOnDispose hides the mask.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the observer even though LiveData would drop it with the view lifecycle, so the
        // same instance can be added again in the next onCreateView.
        if (eventBus != null && eventBus.getEventBusValue() != null) {
            if (observer != null) {
                eventBus.getEventBusValue().removeObserver(observer);
            }
        }

        // Detaches the cached root so it has no parent when the view is recreated.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The countdown outlives the view and is cancelled only when the fragment itself is
        // destroyed; a cancelled Timer cannot be scheduled again, which is why initCountDownTimer
        // creates a new one.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Focus must land on the EditText before showSoftInput, since the input method attaches to the
     * focused view; all four digit boxes and onResume come here.
     */
    void showKeyboard() {
        if (verificationEditText != null) {
            // Setting focusability each time makes requestFocus succeed even if the layout
            // declared the field non-focusable.
            verificationEditText.setFocusableInTouchMode(true);
            verificationEditText.setClickable(true);
            verificationEditText.setFocusable(true);
            verificationEditText.requestFocus();
        }

        // getContext must be non-null here; the callers run while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (verificationEditText != null) {
                imm.showSoftInput(verificationEditText,InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Uses the EditText's window token, so it hides the keyboard for this window whichever view
     * holds focus.
     */
    void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            if (verificationEditText != null ) {
                imm.hideSoftInputFromWindow(verificationEditText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Each call creates a new Timer and task; the task posts each tick to the main thread because
     * it touches views and validDuration.
     */
    void initCountDownTimer() {
        timer = new Timer();
        // Timer runs this on its own background thread, so it only hops to the activity's UI
        // thread and returns if the fragment is detached.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // A null activity means the fragment is detached, so the tick is skipped while the
                // Timer keeps running until cancelled.
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }

                        // At zero the button shows the send-code text and this Timer stops,
                        // leaving validDuration at 0 so the next tap is accepted.
                        if (validDuration == 0) {
                            requestSmsButton.setText(getString(R.string.send_sms_code));

                            timer.cancel();
                            timer.purge();

                            return;
                        }

                        // Shows the value before decrementing: starting from 60 the label reads
                        // 60, 59 down to 1, and the 61st tick, 60 seconds after the first, reaches
                        // the zero branch.
                        requestSmsButton.setText(String.valueOf(validDuration));

                        validDuration--;
                    }
                });
            }
        };

        // Delay 0 fires the first tick at once; fixed-rate scheduling at 1000 ms keeps ticks one
        // second apart on average even if one runs late.
        timer.scheduleAtFixedRate(countdownTask, 0, 1000);
    }

    /**
     * Picks the request endpoint by account type; accountType must be non-null, since switching on
     * a null enum throws NullPointerException.
     */
    void requestVerificationCode() {
        // All three sign-up types share one endpoint; values not listed here send nothing.
        switch (accountType) {
            case mobile:
            case weChat:
            case facebook:
                // Request 4 chars code by SMS
                requestVerificationCodeForSignUp(mobileNumber);

                break;
            case forgotPassword:
                // Request 4 chars code by SMS for RESET PASSWORD
                requestVerificationCodeForResetPassword(mobileNumber);
                break;
        }
    }

    /**
     * Reset-password request, sent with the country name rather than the country code; the mask is
     * shown until either callback hides it.
     */
    private void requestVerificationCodeForResetPassword(String mobile) {
        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        // A successful callback still carries a status code, and only 200 and 201 count as
        // success.
        apiClientLegacyV2.requestVerificationCodeForResetPassword(mobile, countryName, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse minionResponse) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        // For any other status, the first entry of getKeys is shown as the
                        // message; with null or empty keys the failure passes silently after the
                        // mask is hidden.
                        if (minionResponse != null && minionResponse.getStatusCode() != 200 && minionResponse.getStatusCode() != 201) {
                            // error
                            if (minionResponse.getKeys() != null) {
                                if (!minionResponse.getKeys().isEmpty()) {
                                    String errorMessage = minionResponse.getKeys().get(0);

                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
            }

            // Transport or server failures show the callback's message as a long toast and log it.
            @Override
            public void onFailure(String errorMsg) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

                        Log.d(TAG, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Sign-up request, sent with the country code and number; it is used for mobile, WeChat and
     * Facebook accounts alike.
     */
    private void requestVerificationCodeForSignUp(String mobile) {
        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        // Sign Up Module
        apiClient.requestVerificationCodeForSignUp(countryCode, mobile, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse minionResponse) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        // Same status handling as the reset-password request: anything but 200 or
                        // 201 shows the first key, and a null response is treated as success.
                        if (minionResponse != null && minionResponse.getStatusCode() != 200 && minionResponse.getStatusCode() != 201) {
                            // error
                            if (minionResponse.getKeys() != null) {
                                if (!minionResponse.getKeys().isEmpty()) {
                                    String errorMessage = minionResponse.getKeys().get(0);

                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

                        Log.d(TAG, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Central submit path called by the watcher and the resend button; it returns early unless
     * exactly four characters are present, so partial codes never reach the server.
     */
    void sendVerificationCode() {
        String verificationCode = verificationEditText.getText().toString();
        if (verificationCode.length() != 4) {
            return;
        }

        // hide keyboard
        dismissKeyboard();

        // accountType must be non-null here as well; types not listed are ignored after the
        // keyboard has already been hidden.
        switch (accountType) {
            case mobile:
                // mobile sign up flow, then go to Setup Password page after successful
                sendVerificationForSignUp(verificationCode);
                break;
            case weChat:
            case facebook:
                // let server do sign up and return member model
                sendVerificationCodeForSocialAccount(verificationCode);

                break;
            case forgotPassword:
                sendVerificationCodeForResetPassword(verificationCode);
                break;
        }
    }

    /**
     * Submits a mobile sign-up code through the Rx client; on success it opens the password setup
     * screen with the same number, code, country code and stored invite code.
     */
    void sendVerificationForSignUp(String code) {

        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        // The request runs on the IO scheduler and results arrive on the main thread; doOnDispose
        // hides the mask when onStop clears the subscription before a result arrives.
        DisposableObserver dispose = apiClientRx.sendVerificationCodeForSignUpRx(mobileNumber, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        if (maskLayout != null) {
                            maskLayout.setVisibility(View.GONE);
                        }
                    }
                })
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    // Any emitted body is taken as success; the body's content is not read.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getContext() != null) {
                            if (getContext() instanceof DCLoginActivity) {
                                maskLayout.setVisibility(View.GONE);

                                // The verified code is passed on, so the password screen can send
                                // it with the new password.
                                DCSetupPasswordFragment fragment = DCSetupPasswordFragment.getInstance(mobileNumber, code,
                                        countryCode, DCUserAuthManager.getInstance(getContext()).getInviteCode(), accountType);

                                replaceFragment(fragment, true);
                            }
                        }
                    }

                    // Errors are printed and logged, then a generic retry toast is shown, and the
                    // mask is hidden only while the host is the login activity.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }

                        // error
                        Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_LONG).show();

                        // Mask hiding is guarded like the success path, since the view may belong
                        // to a detached fragment.
                        if (getContext() != null) {
                            if (getContext() instanceof DCLoginActivity) {
                                maskLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Added so onStop can cancel it; if the container were already disposed the subscription
        // would be cancelled at once.
        disposable.add(dispose);

    }

    /**
     * Builds one request model from the stored Facebook or WeChat profile plus number, code,
     * country and region, and submits it; the server returns a member on success.
     */
    void sendVerificationCodeForSocialAccount(String code) {
        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        // prepare DCVerificationRequestModel, then set the model into ApiClientLegacyV2 method for verification
        DCVerificationRequestModel verificationRequestModel = new DCVerificationRequestModel();

        // Facebook branch: identity, names and email come from the stored profile and the auth
        // manager; getFacebookUserInfo must return non-null, since its fields are read directly.
        if (accountType == DCSignInAccountType.facebook) {
            verificationRequestModel.setProvider(accountType.id());

            Profile userInfo = DCUserAuthManager.getInstance(getContext()).getFacebookUserInfo();

            verificationRequestModel.setUserID(userInfo.getId());
            verificationRequestModel.setCountry(countryName);
            verificationRequestModel.setMobile(mobileNumber);
            verificationRequestModel.setMobileToken(code);

            verificationRequestModel.setNickname(userInfo.getName());

            verificationRequestModel.setAvatar(DCUserAuthManager.getInstance(getContext()).getUserAvatarUrl());
            verificationRequestModel.setFirstName(userInfo.getFirstName());
            verificationRequestModel.setLastName(userInfo.getLastName());

            if (DCUserAuthManager.getInstance(getContext()).getInviteCode() != null) {
                verificationRequestModel.setInviteCode(DCUserAuthManager.getInstance(getContext()).getInviteCode().toLowerCase());
            }

            // Gender becomes "m" for "male" or when unknown, and "f" for any other stored value,
            // for example "female" or "other".
            if (DCUserAuthManager.getInstance(getContext()).getUserGender() != null) {
                if (DCUserAuthManager.getInstance(getContext()).getUserGender().equals("male")) {
                    verificationRequestModel.setGender("m");
                } else {
                    verificationRequestModel.setGender("f");
                }
            } else {
                verificationRequestModel.setGender("m");
            }

            verificationRequestModel.setEmail(DCUserAuthManager.getInstance(getContext()).getUserEmail());
        } else if (accountType == DCSignInAccountType.weChat) {
            // WeChat branch: the union id is the user id and the open id is sent separately;
            // getWeiXinUserInfo must return non-null.
            verificationRequestModel.setProvider(accountType.id());

            DCWeiXinUserInfoModel userInfo = DCUserAuthManager.getInstance(getContext()).getWeiXinUserInfo();

            // use union id for weChat
            verificationRequestModel.setUserID(userInfo.getUnionId());

            // Invite codes are lowercased in both branches before sending, for example "AB12"
            // becomes "ab12".
            verificationRequestModel.setOpenId(userInfo.getOpenId());
            verificationRequestModel.setCountry(countryName);
            verificationRequestModel.setMobile(mobileNumber);
            verificationRequestModel.setMobileToken(code);

            verificationRequestModel.setNickname(userInfo.getNickName());

            verificationRequestModel.setAvatar(userInfo.getHeadImageUrl());

            if (DCUserAuthManager.getInstance(getContext()).getInviteCode() != null) {
                verificationRequestModel.setInviteCode(DCUserAuthManager.getInstance(getContext()).getInviteCode().toLowerCase());
            }
        }

        // get current region id, otherwise will set default value as Shanghai
        DCRegionModel currentRegion = DCPreferencesUtils.getCurrentRegion(getContext());

        // Only a positive region id is accepted; a null region or an id of 0 or less uses
        // DCDefine.shanghaiId.
        if (currentRegion != null && currentRegion.getId() > 0) {
            verificationRequestModel.setRegionId(currentRegion.getId());
        } else {
            verificationRequestModel.setRegionId(DCDefine.shanghaiId);
        }

        // On success the member is saved to preferences first, then routing depends only on
        // whether it has a non-empty email.
        apiClientLegacyV2.sendVerificationCodeForSocialAccount(verificationRequestModel, new DCResponseCallback<DCMemberModel>() {
            @Override
            public void onSuccess(DCMemberModel member) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        // A null member with a successful callback is reported as a retry error
                        // and leaves the user on this screen.
                        if (member != null) {
                            DCPreferencesUtils.setMember(getContext(), member);

                            // check email
                            if (member.getEmail() != null && !member.getEmail().isEmpty()) {
                                ((DCLoginActivity)getActivity()).goToMainActivity();
                            } else {
                                // go to Confirm Email page
                                DCConfirmEmailFragment email = DCConfirmEmailFragment.getInstance();

                                replaceFragment(email, true);
                            }
                        } else {
                            Log.d(TAG, "Please try again.");

                            Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

                        Log.d(TAG, errorMsg);
                    }
                }
            }
        });

    }

    /**
     * Submits a reset-password code; unlike the request calls, a bad status stops here instead of
     * moving on.
     */
    void sendVerificationCodeForResetPassword(String code) {
        if (getContext() == null) {
            return;
        }

        maskLayout.setVisibility(View.VISIBLE);

        // Uses the stored mobileNumber, not the country, together with the four-character code.
        apiClientLegacyV2.sendVerificationCodeForResetPassword(mobileNumber, code, new DCResponseCallback<DCGeneralResponse>() {
            @Override
            public void onSuccess(DCGeneralResponse minionResponse) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        // A successful callback moves on to password setup unless the response
                        // carries a status other than 200 or 201.
                        maskLayout.setVisibility(View.GONE);

                        // A null response is treated as success and proceeds to password setup; a
                        // bad status shows the first key, or "Please try again." when there are no
                        // keys.
                        if (minionResponse != null && minionResponse.getStatusCode() != 200 && minionResponse.getStatusCode() != 201) {
                            // error
                            String errorMessage = "Please try again.";
                            if (minionResponse.getKeys() != null && !minionResponse.getKeys().isEmpty()) {
                                errorMessage = minionResponse.getKeys().get(0);
                            }

                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // go to Setup Password fragment
                        DCSetupPasswordFragment passwordFragment = DCSetupPasswordFragment.getInstance(mobileNumber, code,
                                countryCode, DCUserAuthManager.getInstance(getContext()).getInviteCode(), accountType);

                        // The same password setup screen is used as in mobile sign-up, with
                        // accountType telling it which flow is running.
                        replaceFragment(passwordFragment, true);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getContext() != null) {
                    if (getContext() instanceof DCLoginActivity) {
                        maskLayout.setVisibility(View.GONE);

                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

                        Log.d(TAG, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Offers a one-item Paste menu anchored to the pressed digit box, but only when the clipboard
     * holds plain text; otherwise the long press does nothing visible.
     */
    void showPasteButton(View v) {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // show Paste button
        final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // An empty clipboard shows no menu at all.
        if (!(clipboard.hasPrimaryClip())) {
            return;
        }

        // Only a plain-text MIME type is accepted, so other kinds of clip do not bring up the
        // menu.
        if (clipboard.getPrimaryClipDescription() != null
                && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

            //since the clipboard contains plain text.
            if (popupMenu != null) {
                popupMenu.dismiss();
            }

            // A new menu is built on each long press, anchored to the box that was pressed.
            popupMenu = new PopupMenu(getContext(), v);
            popupMenu.getMenu().add(getString(R.string.button_paste));
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    try {
                        // Only the first clip item is read; getText can be null for non-text
                        // items, which is checked below.
                        ClipData.Item clipItem = clipboard.getPrimaryClip().getItemAt(0);
                        CharSequence text = clipItem.getText();

                        if (text != null) {
                            String clipString = text.toString();

                            // Takes the last four characters, for example "Your code is 4821"
                            // gives "4821"; text shorter than four throws
                            // StringIndexOutOfBoundsException, which the catch logs, and setting
                            // four characters runs the watcher and submits.
                            String verificationCode = clipString.substring(clipString.length()-4);
                            verificationEditText.setText(verificationCode, TextView.BufferType.NORMAL);
                        }
                    } catch(Exception e) {
                        Log.e(TAG, String.valueOf(e.getLocalizedMessage()));
                    }

                    // Dismissed whether or not the paste succeeded, and true marks the menu click
                    // as handled.
                    popupMenu.dismiss();

                    return true;
                }
            });
            popupMenu.show();

        }
    }

}
