package asia.diningcity.android.activities;

import ai.velvatro.sdk.VelvaTro;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.utilities.PreferenceUtils;

class PrivacyAcceptClickListener
	implements View.OnClickListener {
	public final DCSplashActivity activity;
	public final Dialog dialog;

	public PrivacyAcceptClickListener(DCSplashActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Acceptance is stored first, then the ad area is shown and maps, services and VelvaTro are
	 * started, with null extra parameters for VelvaTro.
	 */
	@Override
	public final void onClick(View v) {
		PreferenceUtils.setUserAgreementAccepted(activity);
		dialog.dismiss();
		activity.setAdVisible(true);
		activity.initMapsAndPrivacy();
		activity.initServices();
		VelvaTro.enableLogger();
		VelvaTro.autoInstance(activity.getApplicationContext(), null, null);
	}
}
