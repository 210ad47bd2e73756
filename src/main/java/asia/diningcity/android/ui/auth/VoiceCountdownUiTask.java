/*
 * Counts codeSeconds down on the main thread, one per tick, and shows the remaining seconds on
 * countdownText. At zero it restores the voice-call text, re-enables the label at full opacity and
 * cancels codeTimer, which must be non-null by then.
 */
package asia.diningcity.android.ui.auth;

import asia.diningcity.android.R;

class VoiceCountdownUiTask implements Runnable {

    public final VoiceCountdownTask task;

    public VoiceCountdownUiTask(VoiceCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.fragment.getContext() == null) return;
        if (task.fragment.codeSeconds == 0) {
            task.fragment.countdownText.setText(task.fragment.getString(R.string.voice_call));
            task.fragment.countdownText.setEnabled(true);
            task.fragment.countdownText.setAlpha(1f);
            task.fragment.codeTimer.cancel();
            task.fragment.codeTimer.purge();
        } else {
            // The value is shown before the decrement. With codeSeconds at 1, the label shows "1"
            // and the count becomes 0, so the next tick unlocks the label.
            task.fragment.countdownText.setText(String.format(
                    task.fragment.getString(R.string.verification_resend),
                    String.valueOf(task.fragment.codeSeconds)));
            if (task.fragment.codeSeconds == 0) return;
            task.fragment.codeSeconds -= 1;
        }
    }
}
