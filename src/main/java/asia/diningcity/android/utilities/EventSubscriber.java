/*
 * Observer for the event fetch that decides the booking status. onNext keeps the event on the
 * manager, and completion then looks for a stored preference under its project id, where a match
 * means booking. Without a match, an open event with a member and a project calls
 * refreshStatus(true), an open event otherwise saves default access and goes to booking, and a
 * closed event calls refreshStatus(false). An error sets the status to coming and calls onReady.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCEventModel;

import app.enums.AppState;
import app.enums.CampaignStatus;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber that handles the initial event data response.
 * If the event is open, proceeds to check preferences and current user status for immediate booking.
 */
class EventSubscriber extends DisposableObserver {

    public final EventBookingManager project;
    public final App app;

    public EventSubscriber(EventBookingManager project, App app) {
        this.project = project;
        this.app = app;
    }

    @Override
    public void onNext(Object value) {
        // Stored here for onComplete to read, so completion relies on at least one value having
        // arrived.
        project.event = (DCEventModel) value;
    }

    @Override
    public void onError(Throwable e) {
        project.compositeDisposable.delete(this);
        e.printStackTrace();
        project.status = CampaignStatus.coming;
        project.callback.onReady();
    }

    @Override
    public void onComplete() {
        project.compositeDisposable.delete(this);
        // Both branches check the same preference first; they differ only in what happens when it
        // is missing.
        if (project.event.isOpen()) {
            String eventAccess = PreferenceUtils.getPreference(app, project.event.getProject());
            if (eventAccess != null) {
                project.status = CampaignStatus.booking;
                project.callback.onReady();
            } else if (AppState.member != null && project.event.getProject() != null) {
                project.refreshStatus(true);
            } else {
                project.saveDefaultAccess();
                project.status = CampaignStatus.booking;
                project.callback.onReady();
            }
        } else {
            String eventAccess = PreferenceUtils.getPreference(app, project.event.getProject());
            if (eventAccess != null) {
                project.status = CampaignStatus.booking;
                project.callback.onReady();
            } else {
                project.refreshStatus(false);
            }
        }
    }
}
