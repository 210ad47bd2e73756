/*
 * Timer task for the resend countdown. Each run queues CountdownRunnable type 0 on the UI thread,
 * and skips the tick when the fragment has no activity.
 */
package asia.diningcity.android.ui.auth;

import androidx.fragment.app.Fragment;

import java.util.TimerTask;

class VerifyCountdownTask extends TimerTask {
    public final DCVerifyAccountFragment2 fragment;

    public VerifyCountdownTask(DCVerifyAccountFragment2 dCVerifyAccountFragment2) {
        this.fragment = dCVerifyAccountFragment2;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new CountdownRunnable(0, this));
        }
    }
}
