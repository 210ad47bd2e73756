/*
 * Runs one of five small UI actions, chosen by type. Two of them are ticks of the two countdowns
 * on the account verification screen, which the timer tasks post to the UI thread. Two are scrolls
 * on setup screens, and the last clears a flag on the phone input screen. The two countdown ticks
 * read and write the fragment's resendSeconds and codeSeconds. Each tick also checks the other
 * counter, so the resend button appears only after both have reached zero.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;
import android.widget.ScrollView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewResourcesKt;

import dialogs.DialogFragmentHolder;

public final class CountdownRunnable implements Runnable {
    /**
     * Types 0 and 1 are countdown ticks, 2 and 3 scroll, and any other value clears the phone
     * flag. target must be of the class that branch casts to, or run throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public CountdownRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // One tick of the resend countdown.
                DCVerifyAccountFragment2 dCVerifyAccountFragment2 = ((VerifyCountdownTask) obj).fragment;
                // A tick is skipped while the fragment has no context, so the counter does not
                // advance while it is detached.
                if (dCVerifyAccountFragment2.getContext() != null) {
                    // When the count is finished, the next button becomes a re-send prompt and the
                    // timer is cancelled and purged so no further ticks are queued. The resend
                    // button is shown only if codeSeconds has also run out.
                    if (dCVerifyAccountFragment2.resendSeconds == 0) {
                        dCVerifyAccountFragment2.nextButton.setButtonText(ViewResourcesKt.getViewString(dCVerifyAccountFragment2.rootView, R.string.register_repeat));
                        dCVerifyAccountFragment2.nextButton.setEnabled(true);
                        dCVerifyAccountFragment2.resendTimer.cancel();
                        dCVerifyAccountFragment2.resendTimer.purge();
                        if (dCVerifyAccountFragment2.codeSeconds <= 0) {
                            dCVerifyAccountFragment2.resendButton.setVisibility(0);
                        }
                    } else {
                        // The label shows the current value before decrementing. A counter
                        // starting at 3 shows 3, 2 and 1, and the fourth tick finds 0 and
                        // re-enables the button.
                        dCVerifyAccountFragment2.nextButton.setButtonText(dCVerifyAccountFragment2.getString(R.string.register_resend_message, Integer.valueOf(dCVerifyAccountFragment2.resendSeconds)));
                        dCVerifyAccountFragment2.nextButton.setEnabled(false);
                        int i2 = dCVerifyAccountFragment2.resendSeconds;
                        if (i2 != 0) {
                            dCVerifyAccountFragment2.resendSeconds = i2 - 1;
                        }
                    }
                }
                return;
            case 1:
                // One tick of the voice code countdown.
                DCVerifyAccountFragment2 dCVerifyAccountFragment22 = ((ResendCountdownTask2) obj).fragment;
                if (dCVerifyAccountFragment22.getContext() != null) {
                    // This mirrors the case above for codeSeconds. The dialog button is updated
                    // only while a dialog holder exists, but the timer is stopped either way.
                    if (dCVerifyAccountFragment22.codeSeconds <= 0) {
                        DialogFragmentHolder voiceDialog = dCVerifyAccountFragment22.dialogHolder;
                        if (voiceDialog != null) {
                            voiceDialog.getButton().setEnabled(true);
                            dCVerifyAccountFragment22.dialogHolder.getButton().setButtonText(ViewResourcesKt.getViewString(dCVerifyAccountFragment22.rootView, R.string.set_button_text_2));
                        }
                        dCVerifyAccountFragment22.codeTimer.cancel();
                        dCVerifyAccountFragment22.codeTimer.purge();
                        if (dCVerifyAccountFragment22.resendSeconds <= 0) {
                            dCVerifyAccountFragment22.resendButton.setVisibility(0);
                        }
                    } else {
                        DialogFragmentHolder voiceDialog2 = dCVerifyAccountFragment22.dialogHolder;
                        if (voiceDialog2 != null) {
                            voiceDialog2.getButton().setButtonText(dCVerifyAccountFragment22.getString(R.string.d_cverify_account_fragment22, Integer.valueOf(dCVerifyAccountFragment22.codeSeconds)));
                        }
                        int i3 = dCVerifyAccountFragment22.codeSeconds;
                        if (i3 != 0) {
                            dCVerifyAccountFragment22.codeSeconds = i3 - 1;
                        }
                    }
                }
                return;
            case 2:
                // Scrolls to a fixed y of 1000; smoothScrollTo clamps to the scroll range, so
                // shorter content simply reaches its bottom.
                ScrollView scrollView = ((AccountSetupSupportFragment) obj).scrollView;
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 1000);
                }
                return;
            case 3:
                // The scroll view is looked up by id on each run, and nothing happens if the root
                // view or the scroll view is missing.
                View rootView = ((EmailSetupFragment) obj).rootView;
                if (rootView != null) {
                    ScrollView scrollView2 = (ScrollView) rootView.findViewById(R.id.scroll_view2);
                    if (scrollView2 != null) {
                        scrollView2.smoothScrollTo(0, 1000);
                    }
                }
                return;
            // Any other type sets isUpdating on the phone input fragment back to false.
            default:
                ((PhoneInputFragment) obj).isUpdating = false;
                return;
        }
    }
}
