/*
 * Timer task that opens the main screen with no ad link; java.util.Timer runs it on its own
 * background thread.
 */
package asia.diningcity.android.activities;

import java.util.TimerTask;

class SkipTimerTask
	extends TimerTask {
	public final DCSplashActivity activity;

	public SkipTimerTask(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.openMain(null);
	}
}
