/*
 * Holds back drawing of the splash root layout until proceeded is set: returning false cancels
 * each draw pass, and once proceeded is true the listener unregisters itself.
 */
package asia.diningcity.android.activities;

import android.view.ViewTreeObserver;

class PreDrawWaiter
	implements ViewTreeObserver.OnPreDrawListener {
	public final DCSplashActivity activity;

	public PreDrawWaiter(DCSplashActivity activity) {
		this.activity = activity;
	}


	@Override
	public final boolean onPreDraw() {
		if (activity.proceeded) {
			activity.rootLayout.getViewTreeObserver().removeOnPreDrawListener(this);
			return true;
		}
		return false;
	}
}
