/*
 * Singleton that builds and keeps a Matomo tracker for one country at a time. init stores the
 * context and calls getTracker. getTracker reuses the tracker when the country matches; otherwise
 * it fetches the tracker URL and site id on an IO thread and builds a new tracker on the main
 * thread. The track and user-id methods do nothing while no tracker exists, so anything recorded
 * before the first successful fetch is dropped. init must run first, because without a context
 * getTracker returns without fetching.
 */
package asia.diningcity.android.viewmodels;

import android.content.Context;
import android.util.Log;

import asia.diningcity.android.model.DCMatomoSiteModel;
import asia.diningcity.android.rest.ApiClientRx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.TrackHelper;

public class DCMatomoRepository {
    /**
     * Created on the first getRepository call and kept in this static field from then on.
     */
    private static DCMatomoRepository repository = null;
    private Context context;
    private Tracker tracker = null;
    /**
     * Country the current tracker was built for. It is set only after a successful fetch, so a
     * failed fetch leaves the previous tracker and country paired.
     */
    private String countryCode = null;
    /**
     * Belongs to the singleton and is never disposed; finished fetch observers are removed from it
     * in onComplete.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Holds the most recent fetch observer so that onComplete can remove it from the composite.
     */
    private DisposableObserver<DCMatomoSiteModel> trackerObserver;
    private final String TAG = "DCMatomoRepository";

    public static DCMatomoRepository getRepository() {
        if (repository == null) {
            repository = new DCMatomoRepository();
        }
        return repository;
    }

    public interface DCGetTrackerListener {
        void getTrackerResult(Tracker tracker, String error);
    }

    /**
     * Overload without a listener; success and errors are only logged.
     */
    public void init(Context context, String countryCode) {
        init(context, countryCode, null);
    }

    /**
     * The context is stored before getTracker runs because the fetch needs it. A supplied listener
     * gets the result directly; otherwise success and errors are only logged.
     */
    public void init(Context context, String countryCode, final DCGetTrackerListener listener) {
        this.context = context;
        getTracker(countryCode, new DCGetTrackerListener() {
            @Override
            public void getTrackerResult(Tracker tracker, String error) {
                if (listener != null) {
                    listener.getTrackerResult(tracker, error);
                } else {
                    if (tracker != null) {
                        Log.d(TAG, "tracker initialized");
                    } else if (error != null) {
                        Log.e(TAG, error);
                    }
                }
            }
        });
    }

    /**
     * Example: with a tracker built for "CN", a call with "CN" returns it at once. A call with
     * "SG" starts a fetch, and the track methods keep using the "CN" tracker until onNext replaces
     * it.
     */
    public void getTracker(String countryCode, DCGetTrackerListener listener) {
        try {
            // The existing tracker is reused only when the country matches the one it was built
            // for; otherwise a new site config is fetched.
            if (tracker != null && this.countryCode != null && this.countryCode.equals(countryCode)) {
                if (listener != null)
                    listener.getTrackerResult(tracker, null);
                return;
            }

            // No fetch can start without a context, and the listener is not called, so a caller
            // waiting on it never gets a result.
            if (context == null) {
                return;
            }

            trackerObserver = ApiClientRx.getInstance(context).getMatomoInfoRx(countryCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DCMatomoSiteModel>() {
                        @Override
                        public void onNext(@NonNull DCMatomoSiteModel dcMatomoSiteModel) {
                            // Replaces any previous tracker; countryCode is updated right after so
                            // the reuse check stays in step with it.
                            tracker = TrackerBuilder.createDefault(dcMatomoSiteModel.getTrackerUrl(), dcMatomoSiteModel.getSiteId()).build(Matomo.getInstance(context));
                            // 10 * 1000 milliseconds, so queued events are sent every 10 seconds.
                            tracker.setDispatchInterval(10 * 1000);
                            DCMatomoRepository.this.countryCode = countryCode;
                            if (listener != null) {
                                listener.getTrackerResult(tracker, null);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            // A null error message falls back to the exception's description.
                            if (listener != null) {
                                String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                                listener.getTrackerResult(null, message);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // remove() also disposes the observer as it takes it out of the
                            // composite.
                            disposable.remove(trackerObserver);
                        }
                    });
            disposable.add(trackerObserver);
        } catch (Exception e) {
            // Exceptions thrown while setting up the request are only printed, and the listener is
            // not called.
            e.printStackTrace();
        }
    }

    /**
     * Sends a screen view with the given path and title; it is queued and sent at the next
     * dispatch.
     */
    public void trackScreen(String screen, String screenTitle) {
        if (tracker == null) {
            return;
        }

        TrackHelper.track()
                .screen(screen)
                .title(screenTitle)
                .with(tracker);
    }

    /**
     * Sent as an event with the screen name as category and "screen_view" as action, not as a
     * Matomo screen view.
     */
    public void trackScreenViewEvent(String screenName) {
        trackEvent(screenName, "screen_view");
    }

    public void trackEvent(String category, String action) {
        trackEvent(category, action, null, null);
    }

    public void trackEvent(String category, String action, String name) {
        trackEvent(category, action, name, null);
    }

    /**
     * Name and value are attached only when non-null, so the shorter overloads send events without
     * them.
     */
    public void trackEvent(String category, String action, String name, Float value) {
        if (tracker == null) {
            return;
        }

        TrackHelper.EventBuilder builder = TrackHelper.track().event(category, action);
        if (name != null) {
            builder.name(name);
        }
        if (value != null) {
            builder.value(value);
        }
        builder.with(tracker);
    }

    /**
     * Ignored while no tracker exists. The id is not kept here, so a tracker built later does not
     * receive it from this call.
     */
    public void setUserId(String userId) {
        if (tracker == null) {
            return;
        }

        tracker.setUserId(userId);
    }
}
