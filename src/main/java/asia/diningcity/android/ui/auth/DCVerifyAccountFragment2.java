/*
 * Code-entry variant of the verification screen, using design-system views. createContentView
 * inflates the layout and sets a click listener on the root container. It observes the view
 * model's state and accepted LiveData through two VerifyAccountObserver2 instances that differ
 * only in their second argument. Two Timers run one-second countdowns: startResendTimer disables
 * the next button and startDialogTimer disables the dialog's action view. Each changes
 * resendButton's visibility only when the other countdown's seconds are zero or less. On resume it
 * tracks the screen, renews disposables31 and registers a handle that onPause releases.
 */
package asia.diningcity.android.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModelFactory;
import asia.diningcity.android.viewmodels.MatomoTracker;

import dialogs.DialogFragmentHolder;
import app.enums.AnalyticsEvent;
import state.Stateful;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Timer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCVerifyAccountFragment2 extends DCBaseFragment {
    public DsTextView titleText;
    public DsTextView subtitleText;
    public DsTextView descriptionText;
    public DsTextView hintText;
    public DsTextView helpText;
    public EditText codeEditText;
    public DsButtonView nextButton;
    public DsButtonView resendButton;
    public DsTextView countdownText;
    public DsButtonView skipButton;

    public View rootView;

    public Timer resendTimer;
    public Timer codeTimer;

    public boolean finished = false;
    public SignUpRepository accountRepository;
    public VerificationViewModel viewModel;

    public CompositeDisposable disposables31 = new CompositeDisposable();
    public Boolean subscribed = false;

    /**
     * updateDigitBackgrounds reads these by index, so the order must match the boxes on screen;
     * with an empty list, nothing is highlighted.
     */
    public final ArrayList<DsTextView> pinBoxes = new ArrayList<>();

    public int resendSeconds = 0;
    public int codeSeconds = 0;

    // Handle returned on registration in onResume; released in onPause
    public com.amap.api.col._3l.O amapHelper;
    /**
     * May be null; startDialogTimer disables its action view only when it is set.
     */
    public DialogFragmentHolder dialogHolder;
    public boolean dialogVisible = false;

    @Override
    public final void requestFocusDelayed(View view) {
        // Returns without showing the keyboard when detached. Unlike focusAndShowKeyboard in
        // DCVerifyAccountFragment, this does not request focus first.
        if (getContext() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Disable the next button and tick the resend countdown every second
    public final void startResendTimer(int seconds) {
        nextButton.setEnabled(false);
        // The resend button is hidden only while no dialog countdown is running; with codeSeconds
        // above zero its visibility stays as it was.
        if (codeSeconds <= 0) {
            resendButton.setVisibility(View.GONE);
        }
        Timer timer = resendTimer;
        if (timer != null) {
            // Stops the old countdown so two tasks never tick resendSeconds. A cancelled Timer
            // cannot be reused, so a new one follows.
            timer.purge();
            resendTimer.cancel();
        }
        resendTimer = new Timer();
        resendSeconds = seconds;
        VerifyCountdownTask task = new VerifyCountdownTask(this);
        // Fixed delay rather than fixed rate: after a stall, ticks do not bunch up, so the
        // countdown can run slower than one per second.
        resendTimer.schedule(task, 0L, 1000L);
    }

    // Disable the dialog's action view and tick its countdown every second
    public final void startDialogTimer() {
        DialogFragmentHolder holder = dialogHolder;
        if (holder != null) {
            holder.getActionView().setEnabled(false);
        }
        // Shown again only when the resend countdown is not running, that is, when resendSeconds
        // is zero or less.
        if (resendSeconds <= 0) {
            resendButton.setVisibility(View.VISIBLE);
        }
        Timer timer = codeTimer;
        if (timer != null) {
            timer.purge();
            // Same stop-and-replace as in startResendTimer, so only one task ticks the dialog
            // countdown.
            codeTimer.cancel();
        }
        codeTimer = new Timer();
        ResendCountdownTask2 task = new ResendCountdownTask2(this);
        codeTimer.schedule(task, 0L, 1000L);
    }

    // Highlight the box at the position of the next digit to enter
    public final void updateDigitBackgrounds() {
        // Only digits are counted. For example, "12a" gives length 2, so the third box is
        // highlighted. When the length reaches the size of pinBoxes, no box gets the highlight.
        // Every entry must be a DsTextView.
        int length = (codeEditText.getText() != null ? codeEditText.getText().toString().replaceAll("\\D", "") : "").length();
        for (int i = 0; i < pinBoxes.size(); i++) {
            if (i == length) {
                ((DsTextView) pinBoxes.get(i)).setBackgroundResource(R.drawable.ic_get);
            } else {
                ((DsTextView) pinBoxes.get(i)).setBackgroundResource(R.drawable.ic_get_2);
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class's work runs first; the layout inflated below is what this method returns.
        super.createContentView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.layout_dcverify_account_fragment2, container, false);
        // A click anywhere on the root container goes to VerifyAccountFragment2ClickListener with
        // argument 0.
        rootView.findViewById(R.id.root_view65).setOnClickListener(new VerifyAccountFragment2ClickListener(this, 0));
        titleText = rootView.findViewById(R.id.title_text_2);
        subtitleText = rootView.findViewById(R.id.subtitle_text_2);
        descriptionText = rootView.findViewById(R.id.description_text_2);
        hintText = rootView.findViewById(R.id.hint_text_2);
        helpText = rootView.findViewById(R.id.help_text_3);
        codeEditText = rootView.findViewById(R.id.code_edit_text);
        nextButton = rootView.findViewById(R.id.next_button);
        resendButton = rootView.findViewById(R.id.resend_button);
        countdownText = rootView.findViewById(R.id.countdown_text_2);
        skipButton = rootView.findViewById(R.id.skip_button);
        // accountRepository must be set before the view is created. An existing view model from
        // the provider is returned without using the factory.
        viewModel = new ViewModelProvider(this, new VerificationViewModelFactory(accountRepository)).get(VerificationViewModel.class);
        androidx.lifecycle.MutableLiveData screenState = viewModel.stateLiveData;
        // Republishes the current state so the first observer renders it as soon as it attaches.
        screenState.setValue(viewModel.state);
        // Both observers are tied to the view lifecycle, so they stop in onDestroyView and are not
        // duplicated when the view is rebuilt.
        screenState.observe(getViewLifecycleOwner(), new VerifyAccountObserver2(this, 0));
        viewModel.acceptedLiveData.observe(getViewLifecycleOwner(), new VerifyAccountObserver2(this, 1));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the root only when it still has a parent.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (disposables31 != null && !disposables31.isDisposed()) {
            subscribed = false;
            disposables31.dispose();
        }
        // Released and nulled, so onResume always registers a fresh handle and a second pause does
        // nothing.
        if (amapHelper != null) {
            amapHelper.B();
            amapHelper = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsEvent ev = AnalyticsEvent.screenVerifyPhoneNumber;
        AdapterUtils.applyId(ev, MatomoTracker.getInstance(), "DCVerifyAccountFragment").trackScreen(ev.id());
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed on each resume after a pause.
        if (disposables31 == null || disposables31.isDisposed()) {
            disposables31 = new CompositeDisposable();
        }
        // Registration needs the activity. When detached, no handle is made and amapHelper stays
        // null, which onPause handles.
        if (getActivity() != null) {
            amapHelper = Stateful.registerListener(getActivity(), new AuthFragmentCallbacks(this, 3));
        }
    }
}
