/*
 * Sits between MatomoTracker initialization and the caller's callback. If the caller gave a
 * callback, it forwards the result. Otherwise it only logs success, or the error message, under
 * the tracker's tag. When both arguments are null, nothing is logged.
 */
package asia.diningcity.android.viewmodels;

import android.util.Log;

class TrackerInitCallback implements MatomoTracker.TrackerCallback{
    public final MatomoTracker tracker;
    public final MatomoTracker.TrackerCallback callback;

    public TrackerInitCallback(MatomoTracker tracker, MatomoTracker.TrackerCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onTrackerReady(org.matomo.sdk.Tracker matomoTracker, String errorMessage) {
        if (callback != null) {
            callback.onTrackerReady(matomoTracker, errorMessage);
        } else {
            if (matomoTracker != null) {
                Log.d(tracker.tag, "tracker initialized");
            } else if (errorMessage != null) {
                Log.e(tracker.tag, errorMessage);
            }
        }
    }
}
