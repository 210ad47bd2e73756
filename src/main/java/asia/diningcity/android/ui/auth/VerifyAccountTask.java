/*
 * Runs one of three deferred actions on the account verification fragment, chosen by type. Type 0
 * focuses the code field, both directly and through the fragment's delayed focus request, then
 * sets finished and redraws the digit backgrounds. Type 1 requests a voice verification code. Any
 * other value clicks the next button from code.
 */
package asia.diningcity.android.ui.auth;

import app.enums.VerificationMethod;

public final class VerifyAccountTask implements Runnable {
    public final int type;
    public final DCVerifyAccountFragment2 fragment;

    public VerifyAccountTask(DCVerifyAccountFragment2 dCVerifyAccountFragment2, int i) {
        this.type = i;
        this.fragment = dCVerifyAccountFragment2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DCVerifyAccountFragment2 dCVerifyAccountFragment2 = this.fragment;
                dCVerifyAccountFragment2.codeEditText.requestFocus();
                dCVerifyAccountFragment2.requestFocusDelayed(dCVerifyAccountFragment2.codeEditText);
                dCVerifyAccountFragment2.finished = true;
                dCVerifyAccountFragment2.updateDigitBackgrounds();
                return;
            case 1:
                this.fragment.viewModel.sendVerificationCode(VerificationMethod.voice);
                return;
            default:
                this.fragment.nextButton.performClick();
                return;
        }
    }
}
