/*
 * Requests an SMS verification code when the phone field is not empty. It disables the resend
 * label, clears any filled code boxes and moves focus to the first digit box. With an empty phone
 * field, the click does nothing.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import app.enums.VerificationMethod;

class SendCodeClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public SendCodeClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.phoneEditText.getText() != null && !fragment.phoneEditText.getText().toString().isEmpty()) {

            // Resend stays disabled here until a countdown task re-enables it when its seconds
            // reach zero.
            fragment.resendCodeText.setEnabled(false);
            for (int i = 0; i < fragment.pendingItems.size(); i++)
                if (fragment.pendingItems.get(i).getText() != null && !fragment.pendingItems.get(i).getText().toString().isEmpty())
                    fragment.pendingItems.get(i).getText().clear();

            fragment.viewModel.sendVerificationCode(
                    VerificationMethod.sms
            );

            fragment.pinDigit1.requestFocus();
        }
    }
}
