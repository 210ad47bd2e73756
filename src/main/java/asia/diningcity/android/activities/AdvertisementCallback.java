/*
 * Receives the splash ad list: on success it stores the list and starts display through showAd; on
 * failure it logs the message, hides the skip card and opens the main screen with no link.
 */
package asia.diningcity.android.activities;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCAdvertisementModel;
import callbacks.ResultCallback;

import java.util.List;

class AdvertisementCallback
	implements ResultCallback<List<DCAdvertisementModel>> {
	public final DCSplashActivity activity;

	public AdvertisementCallback(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(List<DCAdvertisementModel> response) {
		activity.adList = response;
		// Setting proceeded lets the pre-draw listener allow the first frame to draw.
		activity.proceeded = true;
		DCSplashActivity.showAd(activity);
	}

	@Override
	public final void onError(String errorMessage) {
		Log.e(activity.logTag, errorMessage);
		activity.skipCard.setVisibility(View.INVISIBLE);
		activity.openMain(null);
		activity.proceeded = true;
	}
}
