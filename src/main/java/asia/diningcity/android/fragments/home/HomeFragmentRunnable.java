/*
 * Deferred task that asks DCHomeFragment for the location permission with request code 1, but only
 * while the fragment has a context and AppState has no region.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.utilities.DCPermissions;

import app.enums.AppState;

final class HomeFragmentRunnable implements Runnable {
	public final DCHomeFragment fragment;

	@Override
	public final void run() {
		if (fragment.getContext() != null && AppState.region == null) {
			fragment.requestPermissions(DCPermissions.PERMISSION_LOCATION, 1);
		}
	}

	public HomeFragmentRunnable(final DCHomeFragment fragment) {
		this.fragment = fragment;
	}
}
