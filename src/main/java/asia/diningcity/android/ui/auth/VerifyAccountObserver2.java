/*
 * Drives the second verification screen from its view model's LiveData, with each observer
 * instance handling the one stream picked by its type. The state observer fills the texts and, on
 * the first state, sets acceptedLiveData to true. A type-1 observer then wires the pin boxes and
 * buttons and registers the code-sent, error and navigation observers, so those streams are
 * watched only after a state has arrived.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import app.enums.AuthMethod;
import app.enums.VerificationMethod;
import app.ui3.LiveDataPair;

/**
 * Observers of the second verify screen, chosen by type: 0 renders the VerificationState, 1 wires
 * the controls once the state is accepted, 2 starts the countdowns when a code was sent, 3 shows
 * an error and any other value follows the navigation steps.
 */
class VerifyAccountObserver2 implements Observer<Object> {
    public final DCVerifyAccountFragment2 fragment;
    /**
     * onChanged casts the value according to this number, so each instance must observe the
     * LiveData whose values match its type.
     */
    public final int type;

    public VerifyAccountObserver2(DCVerifyAccountFragment2 fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                onState((VerificationState) obj);
                return;
            case 1:
                if (Boolean.TRUE.equals(obj)) {
                    onAccepted();
                }
                return;
            case 2:
                onCodeSent((LiveDataPair) obj);
                return;
            case 3:
                String message = (String) obj;
                if (message != null && !message.isEmpty()) {
                    DCBaseFragment.showSnackBar(0, message, fragment.getContext());
                }
                return;
            default:
                onStep((AuthRepository.AuthStep) obj);
        }
    }

    // A null state is ignored; the first state accepts the screen once.
    private void onState(VerificationState state) {
        if (state == null) {
            return;
        }
        // Only a forgot-password flow reset by e-mail counts as e-mail; every other flow shows the
        // phone texts.
        boolean byEmail = state.method == AuthMethod.forgotPassword && state.resetMethod == AuthMethod.email;
        fragment.subtitleText.setText(byEmail ? R.string.verification_email_subtitle : R.string.verification_subtitle);
        // The phone form joins the country code and the number, so code 65 and number 91234567
        // show as +65 91234567.
        fragment.descriptionText.setText(byEmail ? state.email : "+" + state.countryCode + " " + state.phoneNumber);
        fragment.helpText.setText(byEmail ? R.string.email_not_received : R.string.sms_not_received);
        // A code sent by e-mail has no support path, so skip is hidden.
        fragment.skipButton.setVisibility(byEmail ? View.GONE : View.VISIBLE);
        // A wrong code's message comes as pendingMessage, a refused code request's as errorMessage.
        String message = state.pendingMessage != null ? state.pendingMessage : state.errorMessage;
        if (message != null && !message.isEmpty()) {
            fragment.hintText.setVisibility(View.VISIBLE);
            fragment.hintText.setText(message);
        } else {
            fragment.hintText.setVisibility(View.GONE);
            fragment.hintText.setText(null);
        }
        // subscribed makes this happen once per fragment, so later states only refresh the texts
        // and the controls are not wired a second time.
        if (!fragment.subscribed) {
            fragment.subscribed = true;
            fragment.viewModel.acceptedLiveData.setValue(true);
        }
    }

    private void onAccepted() {
        // The pin boxes mirror the digits typed into the hidden code field.
        fragment.pinBoxes.clear();
        // An id whose view is missing or is not a DsTextView is left out, so pinBoxes may hold
        // fewer than four boxes.
        for (int id : new int[] {R.id.pin_digit1, R.id.pin_digit2, R.id.pin_digit3, R.id.pin_digit4}) {
            View box = fragment.rootView.findViewById(id);
            if (box instanceof DsTextView) {
                fragment.pinBoxes.add((DsTextView) box);
                box.setOnClickListener(new VerifyAccountFragment2ClickListener(fragment, 2));
            }
        }
        fragment.codeEditText.addTextChangedListener(new OtpTextWatcher(fragment));
        fragment.nextButton.setOnClickListener(new VerifyAccountFragment2ClickListener(fragment, 3));
        fragment.resendButton.setOnClickListener(new VerifyAccountFragment2ClickListener(fragment, 1));
        // The resend button and the help text get the same branch, 1, so both clicks do the same
        // thing.
        fragment.helpText.setOnClickListener(new VerifyAccountFragment2ClickListener(fragment, 1));
        fragment.skipButton.setOnClickListener(new VerifyAccountFragment2ClickListener(fragment, 4));
        // Bound to the view lifecycle, so these observers are removed when the fragment's view is
        // destroyed.
        fragment.viewModel.codeSentLiveData.observe(fragment.getViewLifecycleOwner(), new VerifyAccountObserver2(fragment, 2));
        fragment.viewModel.errorLiveData.observe(fragment.getViewLifecycleOwner(), new VerifyAccountObserver2(fragment, 3));
        fragment.viewModel.navigationLiveData.observe(fragment.getViewLifecycleOwner(), new VerifyAccountObserver2(fragment, 4));
        // Runs 200 ms later on the UI thread through the root view's message queue.
        fragment.rootView.postDelayed(new VerifyAccountTask(fragment, 0), 200L);
    }

    // first is the VerificationMethod, second the seconds until the next code may be asked for.
    private void onCodeSent(LiveDataPair sent) {
        // A missing pair, or a wait of zero or less, starts no timer.
        if (sent == null || sent.second == null || (Integer) sent.second <= 0) {
            return;
        }
        int seconds = (Integer) sent.second;
        // Voice stores the seconds in codeSeconds before the dialog timer starts. Any other method
        // passes them on, so (voice, 30) sets codeSeconds to 30 and (other, 60) calls
        // startResendTimer(60).
        if (sent.first == VerificationMethod.voice) {
            fragment.codeSeconds = seconds;
            fragment.startDialogTimer();
        } else {
            fragment.startResendTimer(seconds);
        }
    }

    private void onStep(AuthRepository.AuthStep step) {
        if (step == null) {
            return;
        }
        switch (step) {
            case setupPassword:
                // Records this screen's simple class name, DCVerifyAccountFragment2, on the view
                // model's repository before the password screen opens.
                fragment.viewModel.repository.fragmentTag = DCVerifyAccountFragment2.class.getSimpleName();
                DCSetupPasswordFragment passwordFragment = new DCSetupPasswordFragment();
                // The next screen gets this fragment's accountRepository, not the view model's
                // repository.
                passwordFragment.repository = fragment.accountRepository;
                fragment.replaceFragment(passwordFragment, null, true);
                break;
            case updateAccount:
                DCUpdateAccountFragment updateAccountFragment = new DCUpdateAccountFragment();
                updateAccountFragment.accountRepository = fragment.accountRepository;
                fragment.replaceFragment(updateAccountFragment, null, true);
                break;
            case accountSettings:
                // Account settings go back one screen, and account deletion pops back to the
                // screen tagged DCMeFragment. Other steps do nothing.
                DCBaseFragment.popFragment();
                break;
            case deleteAccount:
                DCBaseFragment.popFragmentByTag("DCMeFragment");
                break;
            default:
                break;
        }
    }
}
