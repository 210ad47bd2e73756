/*
 * Handles a tap on the splash ad: it logs an analytics event with the current ad's id and opens
 * the main screen with that ad's Android link, if it has one.
 */
package asia.diningcity.android.activities;

import android.view.View;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;

class AdClickListener
	implements View.OnClickListener {
	public final DCSplashActivity activity;

	public AdClickListener(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Nothing happens when adList is unset or adIndex has moved past the end of the list.
		if (activity.adList != null && activity.adIndex < activity.adList.size()) {
			DCAdvertisementModel adItem = (DCAdvertisementModel) activity.adList.get(activity.adIndex);
			MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenSplashAds.id(), AnalyticsEvent.screenView.id(), String.format("id: %d", adItem.getId()), null);
			if (adItem.getClientLinks() != null && adItem.getClientLinks().getAndroid() != null) {
				activity.openMain(adItem.getClientLinks().getAndroid());
			}
		}
	}
}
