/*
 * Keeps one app-wide Matomo tracker for the current country and reuses it while that country stays
 * the same. initialize stores the app and calls initTracker. initTracker either returns the cached
 * tracker at once or requests the site details on an io thread, and MatomoSiteObserver then builds
 * and stores the tracker on the main thread. Until a tracker exists, the track methods do nothing.
 */
package asia.diningcity.android.viewmodels;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MatomoTracker {

    public interface TrackerCallback {
        void onTrackerReady(org.matomo.sdk.Tracker matomoTracker, String errorMessage);
    }

    public static MatomoTracker instance;
    public static MatomoTracker getInstance() {
        if (MatomoTracker.instance == null) {
            MatomoTracker.instance = new MatomoTracker();
        }
        return MatomoTracker.instance;
    }

    public App app;

    public org.matomo.sdk.Tracker tracker = null;
    public String currentUrl = null;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final String tag = MatomoTracker.class.getSimpleName();

    public DisposableObserver subscription;

    public final void initTracker(String countryCode, TrackerCallback callback) {

        try {
            // currentUrl holds the last countryCode passed in. For example, a second call with
            // "SG" after a tracker was built for "SG" returns that tracker without a request.
            if (this.tracker != null && this.currentUrl != null && this.currentUrl.equals(countryCode)) {
                callback.onTrackerReady(this.tracker, null);
                return;
            }
            // A tracker built for another country is not used for this one.
            if (!java.util.Objects.equals(this.currentUrl, countryCode)) this.tracker = null;
            this.currentUrl = countryCode;
            // With no app, the country is recorded but no request is made and the callback is not
            // called.
            if (this.app == null) return;

            ApiClient api = ApiClient.getInstance(this.app);
            api.buildRequestParams();
            // A null country code sends the request without a country_code parameter.
            if (countryCode != null)  api.params.put("country_code", countryCode);

            this.subscription = api.apiService.getMatomoInfoRx(api.headers, api.params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new MatomoSiteObserver(this, callback));

            // The subscription is also stored in the subscription field, so MatomoSiteObserver can
            // delete it from disposables on completion.
            disposables.add(subscription);

        } catch (Exception e) {
            // An exception while starting the request is printed and swallowed, and the callback
            // is not called.
            e.printStackTrace();
        }

    }

    public final void initialize(App app, String countryCode, TrackerCallback callback) {

        this.app = app;
        this.initTracker(countryCode, new TrackerInitCallback(this, callback));

    }

    public final void trackEvent(String value, String action, String name, Float number) {

        // Events sent before a tracker exists are dropped, not queued.
        if (this.tracker == null) {
            return;
        }

        org.matomo.sdk.extra.TrackHelper.EventBuilder trackingHit = org.matomo.sdk.extra.TrackHelper.track().event(value, action);
        if (name != null) {
            trackingHit.name(name);
        }
        if (number != null) {
            trackingHit.value(number);
        }
        trackingHit.with(this.tracker);

    }

    public final void trackLabel(String category, String action) {

        if (this.tracker == null) {
            return;
        }

        org.matomo.sdk.extra.TrackHelper.EventBuilder trackingHit = org.matomo.sdk.extra.TrackHelper.track().event(category, action);
        trackingHit.with(this.tracker);

    }

    public final void trackScreen(String screen) {

        // A screen is recorded as an event whose category is the screen name and whose action is
        // "screen_view".
        this.trackEvent(screen, "screen_view", null, null );

    }

}
