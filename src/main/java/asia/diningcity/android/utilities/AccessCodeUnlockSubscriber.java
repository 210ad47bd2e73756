/*
 * Observer for an access code result while an event is being loaded. Each value stores the
 * returned code as an event-access entry in the project's pre-booking history. Error and
 * completion both end by passing the manager's event to eventListener.onEventLoaded, calling
 * saveDefaultAccess first when requireAuth is set: on error that happens unconditionally, on
 * completion only if no preference exists yet for the project.
 */
package asia.diningcity.android.utilities;

import android.content.Context;

import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventAccessModel;

import json.JsonConverter;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber for an access code response. Saves the access entry and
 * calls eventListener.onEventReady() on completion or error.
 */
class AccessCodeUnlockSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final boolean requireAuth;


    public AccessCodeUnlockSubscriber(EventBookingManager flow, boolean requireAuth) {
        this.flow = flow;
        this.requireAuth = requireAuth;
    }

    @Override
    public void onNext(Object value) {
        DCAccessCodeModel accessCode = (DCAccessCodeModel) value;
        if (flow.context != null) {
            DCEventAccessModel accessHistory = new DCEventAccessModel();
            accessHistory.setId(accessCode.getCode());
            JsonConverter serializer = new JsonConverter();
            String accessString = serializer.serialize(accessHistory);
            PreferenceUtils.addPreBookingHistory(flow.context, flow.event.getProject(), accessString);
        }
    }

    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        // With no context the listener is never told, so this load ends without a report.
        if (flow.context == null) {
            return;
        }
        if (requireAuth) {
            flow.saveDefaultAccess();
        }
        flow.eventListener.onEventLoaded(flow.event);
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        if (requireAuth) {
            Context context = flow.context;
            // Default access is written only when nothing is stored under the project id yet.
            if (context != null && PreferenceUtils.getPreference(context, flow.event.getProject()) == null) {
                flow.saveDefaultAccess();
            }
        }
        // The event is reported whether or not an access entry was stored.
        flow.eventListener.onEventLoaded(flow.event);
    }
}
