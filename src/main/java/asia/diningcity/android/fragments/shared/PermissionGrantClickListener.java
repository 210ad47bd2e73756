/*
 * Handles the allow button on the permission prompt. For a location prompt it first records an
 * analytics event; it then pops the prompt and calls the listener's onAllow.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

class PermissionGrantClickListener implements View.OnClickListener {
    public final DCPermissionFragment fragment;

    public PermissionGrantClickListener(DCPermissionFragment dcPermissionFragment) {
        this.fragment = dcPermissionFragment;
    }

    @Override
    public final void onClick(View view) {
        DCPermissionFragment fragment = this.fragment;
        if (fragment.type == DCPermissionFragment.PermissionType.location) {
            MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenSelectRegionPrompt.id(), AnalyticsEvent.tapEnableLocation.id(), null, null);
        }
        // The prompt is popped before onAllow is called, so the listener acts after the pop has
        // been requested.
        DCBaseFragment.popFragment();
        fragment.listener.onAllow();
    }
}
