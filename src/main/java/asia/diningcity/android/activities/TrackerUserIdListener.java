/*
 * When the Matomo tracker reports that it is ready and a member with an id is set, stores that id
 * as the tracker's user id and saves it in the default shared preferences under tracker.userid. It
 * uses the singleton's tracker field, not the tracker passed to the callback, and does nothing if
 * that field is null.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import state.AppGlobals;

class TrackerUserIdListener implements MatomoTracker.TrackerCallback {

    @Override
    public final void onTrackerReady(org.matomo.sdk.Tracker tracker, String s) {
        DCMemberModel member = AppGlobals.member;
        if (member != null && member.getId() != null) {
            MatomoTracker matomoTracker = MatomoTracker.getInstance();
            String userId = String.valueOf(AppGlobals.member.getId());
            org.matomo.sdk.Tracker currentTracker = matomoTracker.tracker;
            if (currentTracker != null) {
                currentTracker.setUserId(userId);
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(matomoTracker.app).edit().putString("tracker.userid", userId).apply();
            }
        }
    }

    public TrackerUserIdListener() {}
}
