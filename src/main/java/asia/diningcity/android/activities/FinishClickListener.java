/*
 * Click handler that closes the splash activity by calling finish on it.
 */
package asia.diningcity.android.activities;

import android.view.View;

class FinishClickListener
	implements View.OnClickListener {
	public final DCSplashActivity activity;

	public FinishClickListener(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
