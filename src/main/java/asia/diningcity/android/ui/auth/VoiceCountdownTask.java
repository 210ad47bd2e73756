/*
 * Timer tick for the voice-call countdown. It posts a VoiceCountdownUiTask to the main thread and
 * drops the tick when the fragment has no activity.
 */
package asia.diningcity.android.ui.auth;

import java.util.TimerTask;

class VoiceCountdownTask extends TimerTask {

    public final DCVerifyAccountFragment fragment;

    public VoiceCountdownTask(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new VoiceCountdownUiTask(this));
    }
}
