/*
 * When the privacy policy screen is dismissed, resets the status bar to transparent (color id 0)
 * and runs the user agreement check again.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;

class PrivacyPolicyListener
	implements DCPrivacyPolicyFragment.DismissCallback {
	public final DCSplashActivity activity;

	public PrivacyPolicyListener(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.applyStatusBarStyle(0, false);
		activity.checkUserAgreement();
	}
}
