/*
 * Phone-number verification screen built on DCBaseFragment. createContentView inflates the layout
 * and makes the toolbar the host activity's action bar. It also connects a VerificationViewModel
 * whose state and accepted LiveData are observed by VerifyViewStateObserver and
 * VerifyAccountObserver for the life of the view. Two separate one-second countdowns, each on its
 * own java.util.Timer, guard the resend button and the action button inside a non-cancelable
 * dialog. Rx work goes into disposables30, which is disposed on pause and renewed on resume, and
 * the screen is tracked on every resume.
 */
package asia.diningcity.android.ui.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.BaseActivity;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Timer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Fields are public so the listener, observer and task classes in this package can read and write
 * them directly, as CountryCodeObserver does with countryCode and countrySpinner.
 */
public class DCVerifyAccountFragment extends DCBaseFragment {
    // Top toolbar
    public Toolbar toolbar;

    // Main heading and subtitle
    public CFTextView titleText;
    public CFTextView subtitleText;

    public CFTextView hintText;

    // Box around the input; its background switches to the active drawable
    public LinearLayout inputContainer;

    // Container for the phone country code spinner
    public LinearLayout countryContainer;
    public CFTextView countryLabel;
    /**
     * Filled by CountryCodeObserver, which also selects the entry whose country code equals
     * countryCode.
     */
    public Spinner countrySpinner;

    // Phone number entry field
    public CFEditText phoneEditText;
    public CFTextView phoneHint;

    public CFTextView helpText;

    // Four individual digit boxes for the verification code
    public CFEditText pinDigit1;
    public CFEditText pinDigit2;
    public CFEditText pinDigit3;
    public CFEditText pinDigit4;

    // Resend code button; disabled while its countdown runs
    public CFTextView resendCodeText;
    public CFTextView nextText;
    public CFTextView submitText;
    public CFTextView skipText;
    // Action button inside the dialog; disabled while its countdown runs
    public CFTextView countdownText;

    // Dialog holding a second countdown-guarded button
    public Dialog dialog;

    // Root view
    public View rootView64;

    /**
     * Each start of its countdown replaces this with a new Timer, because a cancelled Timer cannot
     * schedule again. onDestroy cancels both.
     */
    public Timer resendTimer;
    public Timer codeTimer;

    // Country code to preselect in the spinner
    public String countryCode;
    public SignUpRepository accountRepository;
    /**
     * Created in createContentView. A provider scoped to this fragment returns the same instance
     * when the view is rebuilt, so state survives view recreation.
     */
    public VerificationViewModel viewModel;

    /**
     * onPause disposes this only while isDisposed() is false and clears subscribed. onResume swaps in a new
     * instance when this is null or disposed, so the next resume never reuses the container it
     * disposed.
     */
    public CompositeDisposable disposables30 = new CompositeDisposable();
    public Boolean subscribed = false;

    public final ArrayList<CFEditText> pendingItems = new ArrayList<>();

    // Seconds left on the resend countdown
    public int resendSeconds = 0;
    // Seconds left on the dialog button countdown
    public int codeSeconds = 0;

    // Focus the view and bring up the soft keyboard for it
    public static void focusAndShowKeyboard(DCVerifyAccountFragment fragment, View view) {
        // Focus comes first because showSoftInput works on the focused view; without it the
        // keyboard may not appear.
        view.requestFocus();
        // Context is null once the fragment is detached; then only the focus moves.
        if (fragment.getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    // Show the dialog, or restart its countdown when it is already showing
    public static void showCountdownDialog(DCVerifyAccountFragment fragment, Integer seconds) {
        Dialog dialog = fragment.dialog;
        // A dialog that is already showing keeps its views and listeners; only the countdown
        // restarts, with the given seconds.
        if (dialog != null && dialog.isShowing()) {
            fragment.startDialogCountdown(seconds);
        } else {
            // Otherwise a new Dialog replaces the field, even when an earlier dialog exists but is
            // hidden.
            fragment.dialog = new Dialog(fragment.getContext());
            fragment.dialog.setContentView(R.layout.layout_dcverify_account_fragment_2);
            LinearLayout dialogContainer = fragment.dialog.findViewById(R.id.dialog_container);
            Resources resources = fragment.getResources();
            // Three quarters of the screen width, capped by the dimension. The division happens
            // first: 1081 px gives 1081 / 4 = 270, times 3 = 810.
            dialogContainer.getLayoutParams().width = Math.min(resources.getDisplayMetrics().widthPixels / 4 * 3,
                    resources.getDimensionPixelSize(R.dimen.dimen_min_2));
            ((TextView) fragment.dialog.findViewById(R.id.dialog_2)).setText(R.string.dcverify_account_fragment);
            ((TextView) fragment.dialog.findViewById(R.id.dialog)).setText(R.string.dcverify_account_fragment_2);
            // From here on, countdownText refers to this dialog's view, so startDialogCountdown
            // drives the button in the newest dialog.
            fragment.countdownText = fragment.dialog.findViewById(R.id.countdown_text);
            TextView closeButton = fragment.dialog.findViewById(R.id.close_button_3);
            // Back and outside taps do not close the dialog; only closeButton's listener does.
            fragment.dialog.setCancelable(false);
            fragment.countdownText.setOnClickListener(new VoiceCodeClickListener(fragment));
            closeButton.setOnClickListener(new DismissDialogClickListener(fragment));
            fragment.dialog.show();
            // The countdown starts only if codeSeconds from an earlier countdown is still above
            // zero. With codeSeconds at 0, as at first, the dialog opens with no countdown
            // running.
            if (fragment.codeSeconds > 0) {
                fragment.startDialogCountdown(seconds);
            }
        }
    }

    // Disable the resend button and tick its countdown every second
    public static void startResendCountdown(DCVerifyAccountFragment fragment, int seconds) {
        fragment.resendCodeText.setEnabled(false);
        fragment.resendCodeText.setAlpha(0.5F);
        Timer timer = fragment.resendTimer;
        if (timer != null) {
            // The old countdown is stopped so two tasks never tick the same field. A cancelled
            // Timer cannot be reused, which is why a new one follows.
            timer.purge();
            fragment.resendTimer.cancel();
        }
        fragment.resendTimer = new Timer();
        // Set before scheduling, because the first tick runs with no delay and reads this value.
        fragment.resendSeconds = seconds;
        ResendCountdownTask task = new ResendCountdownTask(fragment);
        // Fixed rate on the timer's own thread: after a stall, missed ticks run back to back to
        // keep the one-second pace.
        fragment.resendTimer.scheduleAtFixedRate(task, 0L, 1000L);
    }

    // Disable the dialog button and tick its countdown every second
    public final void startDialogCountdown(int seconds) {
        // countdownText is assigned in showCountdownDialog, so this must run after a dialog has
        // been built.
        countdownText.setEnabled(false);
        countdownText.setAlpha(0.5F);
        Timer timer = this.codeTimer;
        if (timer != null) {
            timer.purge();
            this.codeTimer.cancel();
        }
        this.codeTimer = new Timer();
        this.codeSeconds = seconds;
        VoiceCountdownTask task = new VoiceCountdownTask(this);
        // Same scheme as the resend countdown: the first tick runs at once, at a fixed one-second
        // rate.
        this.codeTimer.scheduleAtFixedRate(task, 0L, 1000L);
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        rootView64 = inflater.inflate(R.layout.layout_dcverify_account_fragment, container, false);

        // The host activity must be a BaseActivity; the casts below throw a ClassCastException
        // otherwise.
        toolbar = rootView64.findViewById(R.id.toolbar_2);

        ((BaseActivity)getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new VerifyBackClickListener(this));
        // Clears the title the action bar would otherwise show.
        toolbar.setTitle("");

        titleText = rootView64.findViewById(R.id.dialog_2);
        subtitleText = rootView64.findViewById(R.id.subtitle_text_4);
        hintText = rootView64.findViewById(R.id.hint_text_3);
        helpText = rootView64.findViewById(R.id.help_text_2);
        inputContainer = rootView64.findViewById(R.id.next_container);
        countryContainer = rootView64.findViewById(R.id.country_code_view);
        countryLabel = rootView64.findViewById(R.id.country_code_text);
        ImageView _countryIcon = rootView64.findViewById(R.id.arrow_icon);
        countrySpinner = rootView64.findViewById(R.id.country_spinner);
        phoneEditText = rootView64.findViewById(R.id.phone_input_2);
        phoneHint = rootView64.findViewById(R.id.phone_hint);
        LinearLayout _passcodeContainer = rootView64.findViewById(R.id.passcode_container);
        pinDigit1 = rootView64.findViewById(R.id.pin_digit1);
        pinDigit2 = rootView64.findViewById(R.id.pin_digit2);
        pinDigit3 = rootView64.findViewById(R.id.pin_digit3);
        pinDigit4 = rootView64.findViewById(R.id.pin_digit4);
        resendCodeText = rootView64.findViewById(R.id.resend_code_text);
        nextText = rootView64.findViewById(R.id.next_text);
        submitText = rootView64.findViewById(R.id.submit_text);
        skipText = rootView64.findViewById(R.id.skip_text);

        // accountRepository is read here, so it must be assigned before the view is created. If
        // the provider already holds a view model, that one is returned and the factory is not
        // used.
        viewModel = new ViewModelProvider(this, new VerificationViewModelFactory(accountRepository))
                .get(VerificationViewModel.class);

        androidx.lifecycle.MutableLiveData screenState = viewModel.stateLiveData;
        // Republishes the current state so the observer renders it as soon as it attaches.
        screenState.setValue(viewModel.state);
        // Observers tied to the view lifecycle are removed when the view is destroyed, so a
        // rebuilt view does not stack duplicates.
        screenState.observe(getViewLifecycleOwner(), new VerifyViewStateObserver(this));
        viewModel.acceptedLiveData.observe(getViewLifecycleOwner(), new VerifyAccountObserver(this));

        return rootView64;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dismissing keeps the dialog window from outliving the view and its activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Detaches the root if it is still attached to a parent.
        if (rootView64 != null && rootView64.getParent() != null) {
            ((ViewGroup) rootView64.getParent()).removeView(rootView64);
        }
    }

    // The countdowns tick on the views the next createContentView sets, so they run on while
    // this screen is on the back stack and stop only with the fragment.
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Cancelling ends each timer's thread; the cancelled Timer objects stay in the fields.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    public final void onPause () {
        super.onPause();

        if (disposables30 != null && !disposables30.isDisposed()) {
            subscribed = false;
            disposables30.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Track the screen view
        AnalyticsEvent ev = AnalyticsEvent.screenVerifyPhoneNumber;
        // Runs on every resume, so each return to this screen is counted again.
        AdapterUtils
                .applyId(ev, MatomoTracker.getInstance(), "DCVerifyAccountFragment")
                .trackScreen(ev.id());

        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed before new requests are added.
        if (disposables30 == null || disposables30.isDisposed()) {
            disposables30 = new CompositeDisposable();
        }
    }
}
