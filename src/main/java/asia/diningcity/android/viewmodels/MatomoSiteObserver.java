/*
 * Handles the Matomo site request started by MatomoTracker.initTracker. onNext builds a Matomo
 * tracker from the returned URL and site id, stores it on the MatomoTracker and passes it to the
 * callback. onError passes a null tracker and a message instead. onComplete removes the stored
 * subscription from the tracker's disposables.
 */
package asia.diningcity.android.viewmodels;


import asia.diningcity.android.model.DCMatomoSiteModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.net.MalformedURLException;
import java.net.URL;

class MatomoSiteObserver extends DisposableObserver {

    public final MatomoTracker tracker;
    public final MatomoTracker.TrackerCallback callback;

    public MatomoSiteObserver(MatomoTracker tracker, MatomoTracker.TrackerCallback callback) {
        super();
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Runs once the site request finishes and passes the stored subscription to disposables.delete.
        this.tracker.disposables.delete(tracker.subscription);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();

        // With no error message, the exception's description is passed to the callback instead.
        String message = throwable.getLocalizedMessage() != null ? throwable.getLocalizedMessage() : throwable.toString();

        if (callback != null) {
            callback.onTrackerReady(null, message);
        }

    }

    @Override
    public final void onNext(Object o) {

        DCMatomoSiteModel model = (DCMatomoSiteModel)o;
        String trackerUrl = model.getTrackerUrl();
        int siteId = model.getSiteId();
        org.matomo.sdk.TrackerBuilder trackerConfig;
        // Fails fast on a malformed tracker URL
        try {
            // The parsed URL is discarded, and the checked exception is wrapped as unchecked
            // because onNext cannot declare it.
            new URL(trackerUrl);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        trackerConfig = new org.matomo.sdk.TrackerBuilder(trackerUrl, siteId, "Default Tracker");
        // Matomo.getInstance needs tracker.app. initTracker returns before subscribing when app is
        // null, so it is set by the time this runs.
        org.matomo.sdk.Matomo matomo = org.matomo.sdk.Matomo.getInstance(tracker.app);
        tracker.tracker = new org.matomo.sdk.Tracker(matomo, trackerConfig);
        // The interval is in milliseconds, so queued hits are sent every 10 seconds.
        tracker.tracker.setDispatchInterval(10000L);
        callback.onTrackerReady(tracker.tracker, null);
    }
}
