/*
 * Starts countdowns after a code request, reading the pair's first value as the delivery method
 * and its second as a number of seconds. Only a positive count has an effect. SMS starts just the
 * resend countdown, while any other method, such as voice, also shows the countdown dialog first.
 */
package asia.diningcity.android.ui.auth;

import androidx.lifecycle.Observer;

import app.ui3.LiveDataPair;
import app.enums.VerificationMethod;

class VerifyCodeResultObserver implements Observer {

    public final DCVerifyAccountFragment fragment;

    public VerifyCodeResultObserver(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveDataPair liveDataPair = (LiveDataPair) obj;
        // second is checked for null before the cast and unboxing below.
        if (liveDataPair != null && liveDataPair.second != null) {
            Integer seconds = (Integer) liveDataPair.second;
            // Zero or negative seconds leave the UI unchanged.
            if (seconds > 0) {
                if (liveDataPair.first == VerificationMethod.sms) {
                    DCVerifyAccountFragment.startResendCountdown(fragment, seconds);
                } else {
                    DCVerifyAccountFragment.showCountdownDialog(fragment, seconds);
                    DCVerifyAccountFragment.startResendCountdown(fragment, seconds);
                }
            }
        }
    }
}
