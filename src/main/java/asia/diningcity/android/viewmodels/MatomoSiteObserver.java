package asia.diningcity.android.viewmodels;

import A.L_2;

import asia.diningcity.android.model.DCMatomoSiteModel;

import java.net.MalformedURLException;
import java.net.URL;

class MatomoSiteObserver extends X8.a_2 {

    public final MatomoTracker tracker;
    public final MatomoTracker.TrackerCallback callback;

    public MatomoSiteObserver(MatomoTracker tracker, MatomoTracker.TrackerCallback callback) {
        super();
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Runs once the site request finishes and passes the stored subscription to disposables.b.
        this.tracker.disposables.b(tracker.subscription);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();

        // With no error message, the callback is never told that setup failed.
        if (throwable.getLocalizedMessage() == null) return;

        if (callback != null) {
            callback.onTrackerReady(null, throwable.getLocalizedMessage());
        }

    }

    @Override
    public final void onNext(Object o) {

        DCMatomoSiteModel model = (DCMatomoSiteModel)o;
        String trackerUrl = model.getTrackerUrl();
        int siteId = model.getSiteId();
        Wa.d_2 trackerConfig = new Wa.d_2();
        // Fails fast on a malformed tracker URL
        try {
            // Only validates the URL; the parsed URL is discarded, and trackerConfig still takes
            // the string.
            new URL(trackerUrl);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        trackerConfig.a = trackerUrl;
        trackerConfig.b = siteId;
        trackerConfig.c = "Default Tracker";
        Wa.a_2 matomo = Wa.a_2.a(tracker.app);
        if (trackerConfig.d == null) {
            trackerConfig.d = L_2.p("https://", matomo.b.getPackageName(), "/");
        }
        tracker.tracker = new Wa.c_2(matomo, trackerConfig);
        Xa.b dispatcher = tracker.tracker.f;
        dispatcher.h = 10000L;
        if (dispatcher.h != -1L) {
            dispatcher.b();
        }
        // initialize always passes a TrackerInitCallback, so this callback is non-null on that
        // path.
        callback.onTrackerReady(tracker.tracker, null);
    }
}
