/*
 * Timer tick for the resend countdown. It runs on the timer's background thread and posts the UI
 * update to the main thread, and it drops the tick once the fragment has no activity.
 */
package asia.diningcity.android.ui.auth;

import java.util.TimerTask;

class ResendCountdownTask extends TimerTask {

    public final DCVerifyAccountFragment fragment;

    public ResendCountdownTask(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new ResendCountdownUiTask(this));
    }
}
