/*
 * Observer for a fetched list of access codes. It counts the codes whose getNeedAuth is true and
 * sets the manager's status to unlock when at least one needs it, or to coming otherwise, then
 * calls the manager's callback.onReady. A failed request also ends in coming. Error and completion
 * remove this observer from the manager's composite disposable, and nothing is reported while the
 * manager's context is null.
 */
package asia.diningcity.android.utilities;

import asia.diningcity.android.model.DCAccessCodeModel;

import app.enums.CampaignStatus;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber that handles the response for the list of access codes.
 * Determines if an "unlock" status is required.
 */
class AccessCodeListSubscriber extends DisposableObserver {
    public final EventBookingManager flow;

    public AccessCodeListSubscriber(EventBookingManager flow) {
        this.flow = flow;
    }

    @Override
    public void onNext(Object value) {
        // Unchecked cast; a null list counts as zero codes and so leads to coming.
        List<DCAccessCodeModel> accessCodes = (List<DCAccessCodeModel>) value;
        if (flow.context != null) {
            int needsAuthCount = 0;
            if (accessCodes != null) {
                for (DCAccessCodeModel a : accessCodes) {
                    if (a.getNeedAuth()) {
                        needsAuthCount++;
                    }
                }
            }
            // Example: codes with needAuth false, true, false give a count of 1, so the status
            // becomes unlock.
            if (needsAuthCount > 0) {
                flow.status = CampaignStatus.unlock;
                flow.callback.onReady();
            } else {
                flow.status = CampaignStatus.coming;
                flow.callback.onReady();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Removal comes before the context check, so the disposable is dropped even when nothing
        // is reported.
        flow.compositeDisposable.delete(this);
        e.printStackTrace();
        if (flow.context == null) {
            return;
        }
        flow.status = CampaignStatus.coming;
        flow.callback.onReady();
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        // No specific action needed
    }
}
