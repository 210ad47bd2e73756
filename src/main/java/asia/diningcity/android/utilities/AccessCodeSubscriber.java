/*
 * Observer for a direct access request on the manager's current event. Each value stores an entry
 * holding the member's level text in the project's pre-booking history. Completion sets the status
 * to booking and calls onReady, after saving default access when requireAuth is set and no
 * preference exists for the project. On error, requireAuth leads only to saveDefaultAccess;
 * otherwise the project's access codes are fetched and handled by AccessCodeListSubscriber, or the
 * status becomes coming when the event or its project is missing.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.model.DCEventAccessModel;

import app.enums.AppState;
import app.enums.CampaignStatus;

import io.reactivex.rxjava3.schedulers.Schedulers;

import json.JsonConverter;

import app.rx.android.SchedulerHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;


/**
 * Subscriber for an access code response. Stores the member's access entry and marks the event as bookable;
 * on failure it falls back to the list of access codes.
 */
class AccessCodeSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final boolean requireAuth;

    public AccessCodeSubscriber(EventBookingManager flow, boolean requireAuth) {
        this.flow = flow;
        this.requireAuth = requireAuth;
    }

    @Override
    public void onNext(Object value) {
        if (flow.context != null) {
            DCEventAccessModel accessHistory = new DCEventAccessModel();
            // AppState.member must be non-null here, since its level text becomes the entry id.
            accessHistory.setId(AppState.member.getLevelText());
            JsonConverter serializer = new JsonConverter();
            String accessString = serializer.serialize(accessHistory);
            PreferenceUtils.addPreBookingHistory(flow.context, flow.event.getProject(), accessString);
        }
    }

    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        if (flow.context == null) {
            return;
        }
        if (requireAuth) {
            // On this path only default access is saved; no status is set and onReady is not
            // called.
            flow.saveDefaultAccess();
        } else {
            if (flow.event == null || flow.event.getProject() == null) {
                flow.status = CampaignStatus.coming;
                flow.callback.onReady();
            } else {
                // Re-fetch access codes if direct submission failed but project ID exists
                DisposableObserver d = flow.apiClient
                    .getAppAccessCodes(flow.event.getProject())
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribeWith(new AccessCodeListSubscriber(flow));
                // The follow-up request joins the same composite disposable, so it can be disposed
                // with the manager's other requests, and it removes itself when it ends.
                flow.compositeDisposable.add(d);
            }
        }
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        if (requireAuth) {
            // Default access is written only when no preference is stored under the project id.
            String eventAccess = PreferenceUtils.getPreference(flow.context, flow.event.getProject());
            if (eventAccess == null) {
                flow.saveDefaultAccess();
            }
        }
        flow.status = CampaignStatus.booking;
        flow.callback.onReady();
    }
}
