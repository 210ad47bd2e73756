package asia.diningcity.android.activities;

/**
 * One-second splash countdown tick; 0 is shown, then the next ad starts, otherwise timeoutTask is
 * reposted.
 */
class CountdownRunnable
	implements Runnable {
	public final DCSplashActivity activity;

	public CountdownRunnable(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.countDown -= 1;
		activity.countdownText.setText(String.format("%d", activity.countDown));

		if (activity.countDown == 0) {
			// Move on to the next ad
			activity.adIndex += 1;
			DCSplashActivity.showAd(activity);
		} else {
			// Tick again in one second
			activity.handler.postDelayed(activity.timeoutTask, 1000L);
		}
	}
}
