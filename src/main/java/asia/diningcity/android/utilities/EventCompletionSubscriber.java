package asia.diningcity.android.utilities;

import android.content.Context;

import asia.diningcity.android.model.DCEventModel;

import app.enums.AppState;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber for an event response. Either checks the event access or
 * reports the event to the listener as ready.
 */
class EventCompletionSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final boolean requireAuth;
    public final Context context;

    public EventCompletionSubscriber(EventBookingManager flow, boolean requireAuth, Context context) {
        this.flow = flow;
        this.requireAuth = requireAuth;
        this.context = context;
    }

    /**
     * The event must arrive before completion, because onComplete dereferences it.
     */
    @Override
    public void onNext(Object value) {
        flow.event = (DCEventModel) value;
    }

    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        e.printStackTrace();
        flow.eventListener.onEventLoaded(null);
    }

    /**
     * requireAuth or a closed event always leads to checkEventAccess(false). Otherwise, stored
     * access reports the event directly, and a member with a project checks with true. Failing
     * both, default access is saved before reporting.
     */
    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        if (requireAuth || !flow.event.isOpen()) {
            flow.checkEventAccess(false);
        } else {
            // Check for a stored access entry
            String project = flow.event.getProject();
            String eventAccess = PreferenceUtils.getPreference(context, project);

            if (eventAccess != null) {
                // Unlocked by access code preference
                flow.eventListener.onEventLoaded(flow.event);
            } else if (AppState.member != null
                    && flow.event.getProject() != null) {
                // Member is set: check the event access
                flow.checkEventAccess(true);
            } else {
                // Nothing matched; saves default access and reports the event
                flow.saveDefaultAccess();
                flow.eventListener.onEventLoaded(flow.event);
            }
        }
    }
}
