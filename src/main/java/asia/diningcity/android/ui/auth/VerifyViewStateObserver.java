/*
 * Draws a VerificationState onto the verify-account screen each time the state LiveData emits.
 * When a method is set, it first resets the shared texts. It then decides, for each method,
 * whether the phone field and country picker are editable, dimmed or hidden. Finally it fills the
 * field with the phone number, or with the e-mail for an e-mail password reset. Error and pending
 * messages toggle their labels, the country label is refreshed on every emission, and the first
 * emission sets acceptedLiveData to true.
 */
package asia.diningcity.android.ui.auth;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import app.enums.AuthMethod;
import app.platform.util.CompatUtils;

class VerifyViewStateObserver implements Observer {
    public final DCVerifyAccountFragment fragment;

    public VerifyViewStateObserver(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VerificationState verificationState = (VerificationState) o;

        if (verificationState != null) {

            // A null method skips the whole layout block, so only the messages and the country
            // code are updated.
            if (verificationState.method != null) {
                // These params are changed per method and applied again after the switch. The cast
                // requires phoneEditText to sit inside a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.phoneEditText.getLayoutParams();
                // These texts are reset for every method and overridden only in the e-mail
                // password reset case, so switching methods leaves no e-mail wording behind.
                fragment.subtitleText.setText(R.string.verification_subtitle);
                fragment.helpText.setText(R.string.sms_not_received);
                fragment.resendCodeText.setText(R.string.resend);
                fragment.hintText.setVisibility(View.VISIBLE);
                fragment.skipText.setVisibility(View.VISIBLE);
                switch (verificationState.method) {
                    // Account deletion shows the number but locks it: the field is disabled, and
                    // both the field and the country picker are at half opacity.
                    case deleteAccount:
                        fragment.titleText.setText(R.string.delete_account_2);
                        fragment.inputContainer.setEnabled(false);
                        fragment.countryContainer.setAlpha(0.5f);
                        fragment.phoneEditText.setAlpha(0.5f);
                        fragment.phoneEditText.setEnabled(false);
                        fragment.countryContainer.setVisibility(View.VISIBLE);
                        layoutParams.leftMargin = 0;
                        break;
                    // These four methods make the number editable and show the country picker at
                    // full opacity.
                    case accountSettings:
                    case wechat:
                    case apple:
                    case updateAccount:
                        fragment.inputContainer.setEnabled(true);
                        fragment.countryContainer.setAlpha(1f);
                        fragment.phoneEditText.setAlpha(1f);
                        fragment.phoneEditText.setEnabled(true);
                        fragment.countryContainer.setVisibility(View.VISIBLE);
                        layoutParams.leftMargin = 0;
                        break;
                    // Password reset hides the country picker and indents the field by padding_10
                    // in its place. Alpha is not set here, so the field keeps whatever opacity was
                    // last applied.
                    case forgotPassword:
                        fragment.hintText.setVisibility(View.GONE);
                        fragment.inputContainer.setEnabled(false);
                        fragment.phoneEditText.setEnabled(false);
                        fragment.countryContainer.setVisibility(View.GONE);
                        layoutParams.leftMargin = fragment.getResources().getDimensionPixelSize(R.dimen.padding_10);
                        // A reset by e-mail swaps in the e-mail wording and hides the skip text.
                        if (verificationState.resetMethod == AuthMethod.email) {
                            fragment.subtitleText.setText(R.string.verification_email_subtitle);
                            fragment.helpText.setText(R.string.email_not_received);
                            fragment.resendCodeText.setText(R.string.label_resend_code);
                            fragment.skipText.setVisibility(View.GONE);
                        }
                        break;
                    // Mobile locks the number the same way as deleteAccount but leaves the title
                    // text untouched. Methods not listed in the switch get only the defaults
                    // above.
                    case mobile:
                        fragment.inputContainer.setEnabled(false);
                        fragment.countryContainer.setAlpha(0.5f);
                        fragment.phoneEditText.setAlpha(0.5f);
                        fragment.phoneEditText.setEnabled(false);
                        fragment.countryContainer.setVisibility(View.VISIBLE);
                        layoutParams.leftMargin = 0;
                        break;
                }
                fragment.phoneEditText.setLayoutParams(layoutParams);
                Drawable drawable = CompatUtils.loadDrawableById(R.drawable.bg_input_item, fragment.getContext());
                fragment.inputContainer.setBackground(drawable);
                // The text is replaced only when it differs, so emitting the same state again does
                // not rewrite the field or fire its text watchers.
                if (verificationState.method == AuthMethod.forgotPassword && verificationState.resetMethod == AuthMethod.email) {
                    if (verificationState.email != null && fragment.phoneEditText.getText() != null) {
                        if (!fragment.phoneEditText.getText().toString().contentEquals(verificationState.email))
                            fragment.phoneEditText.setText(verificationState.email);
                    }
                } else {
                    if (verificationState.phoneNumber != null && fragment.phoneEditText.getText() != null) {
                        if (!fragment.phoneEditText.getText().toString().contentEquals(verificationState.phoneNumber))
                            fragment.phoneEditText.setText(verificationState.phoneNumber);
                    }
                }
            }

            // A null or empty error hides the hint and clears its text.
            if (verificationState.errorMessage != null && !verificationState.errorMessage.isEmpty()) {
                fragment.phoneHint.setVisibility(View.VISIBLE);
                fragment.phoneHint.setText(verificationState.errorMessage);
            } else {
                fragment.phoneHint.setVisibility(View.GONE);
                fragment.phoneHint.setText(null);
            }

            // The pending message shows on nextText in the same way, and it is hidden and cleared
            // when null or empty.
            if (verificationState.pendingMessage != null && !verificationState.pendingMessage.isEmpty()) {
                fragment.nextText.setVisibility(View.VISIBLE);
                fragment.nextText.setText(verificationState.pendingMessage);
            } else {
                fragment.nextText.setVisibility(View.GONE);
                fragment.nextText.setText(null);
            }

            // The code is copied to the fragment and shown with a plus, so a code of 44 displays
            // as "+44".
            fragment.countryCode = verificationState.countryCode;
            fragment.countryLabel.setText("+" + verificationState.countryCode);

            // The subscribed flag makes acceptedLiveData receive true only on the first non-null
            // state.
            if (!fragment.subscribed) {
                fragment.subscribed = true;
                fragment.viewModel.acceptedLiveData.setValue(true);
            }
        }
    }
}
