/*
 * Requests the verification code by voice call through the view model on every click, without
 * checking the phone field first.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import app.enums.VerificationMethod;

class VoiceCodeClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public VoiceCodeClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.viewModel.sendVerificationCode(
                VerificationMethod.voice
        );
    }
}
