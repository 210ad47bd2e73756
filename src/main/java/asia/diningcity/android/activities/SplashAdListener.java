/*
 * Once the Matomo tracker is ready with a session, records the splash-ads screen label; a null
 * session, along with its error text, is ignored.
 */
package asia.diningcity.android.activities;

import org.matomo.sdk.Tracker;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;

class SplashAdListener
	implements MatomoTracker.TrackerCallback {
	@Override
	public final void onTrackerReady(Tracker session, String error) {
		if (session != null) {
			MatomoTracker.getInstance().trackLabel("DCSplashActivity", AnalyticsEvent.screenSplashAds.id());
		}
	}

	public SplashAdListener() {
	}
}
