/*
 * Observer for fetching a project's config. A value is cached as the manager's projectConfig and
 * passed to callback.onProjectConfig with a null message. An error is logged with projectId and
 * passed on as a null config with the localized message. Error and completion remove the observer
 * from the manager's composite disposable.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.model.DCProjectConfigModel;

import callbacks.EventDetailShareCallback;

import logging.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber for fetching the event project configuration.
 * Caches the config internally and communicates the result back via the callback.
 */
class ProjectConfigSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final EventDetailShareCallback callback;
    public final String projectId;

    public ProjectConfigSubscriber(EventBookingManager flow, EventDetailShareCallback callback, String projectId) {
        this.flow = flow;
        this.callback = callback;
        this.projectId = projectId;
    }

    @Override
    public void onNext(Object value) {
        DCProjectConfigModel projectConfig = (DCProjectConfigModel) value;
        // Cached before the callback runs, so the callback already sees the new config on the
        // manager.
        flow.projectConfig = projectConfig;
        callback.onProjectConfig(projectConfig, null);
    }

    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        AppLogger.INSTANCE.errorWithThrowable("Failed to get event project config for project: %s", e,
                new Object[]{projectId});
        // May be null for exceptions without a message, so the callback can receive both arguments
        // as null.
        String message = e.getLocalizedMessage();
        callback.onProjectConfig(null, message);
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        // No specific action needed
    }
}
