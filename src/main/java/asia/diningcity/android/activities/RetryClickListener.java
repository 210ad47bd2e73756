/*
 * Click handler that opens the main screen through openMain with no ad link.
 */
package asia.diningcity.android.activities;

import android.view.View;

class RetryClickListener
	implements View.OnClickListener {
	public final DCSplashActivity activity;

	public RetryClickListener(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openMain(null);
	}
}
