/*
 * Updates the resend label once per tick on the main thread. While resendSeconds is above zero, it
 * shows the remaining seconds and then decrements them. At zero it restores the Resend text,
 * re-enables the label at full opacity and cancels resendTimer, which must be non-null by then.
 */
package asia.diningcity.android.ui.auth;

import asia.diningcity.android.R;

class ResendCountdownUiTask implements Runnable {

    public final ResendCountdownTask task;

    public ResendCountdownUiTask(ResendCountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.fragment.getContext() == null) return;
        if (task.fragment.resendSeconds == 0) {
            task.fragment.resendCodeText.setText(task.fragment.getString(R.string.resend));
            task.fragment.resendCodeText.setEnabled(true);
            task.fragment.resendCodeText.setAlpha(1f);
            task.fragment.resendTimer.cancel();
            task.fragment.resendTimer.purge();
        } else {
            // The value is shown before the decrement. With 2 seconds left, the ticks show "2",
            // then "1", and the third tick unlocks the label.
            task.fragment.resendCodeText.setText(String.format(
                    task.fragment.getString(R.string.verification_resend),
                    String.valueOf(task.fragment.resendSeconds)));
            if (task.fragment.resendSeconds == 0) return;
            task.fragment.resendSeconds -= 1;
        }
    }
}
