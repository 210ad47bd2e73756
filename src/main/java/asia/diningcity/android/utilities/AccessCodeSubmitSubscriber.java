/*
 * Observer for submitting an access code for one project. On a value it wraps the returned code in
 * an event-access entry, serializes it with JsonConverter, appends it to the pre-booking history
 * stored for projectId and reports "unlocked" to resultCallback, while an error reports "error".
 * It uses its own context rather than the manager's, but on error or completion it removes itself
 * from the composite disposable of EventBookingManager.INSTANCE.
 */
package asia.diningcity.android.utilities;

import android.content.Context;

import asia.diningcity.android.model.DCAccessCodeModel;
import asia.diningcity.android.model.DCEventAccessModel;

import app.accesscode.UnlockStateConsumer;

import json.JsonConverter;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber used when unlocking an event with an access code; reports "unlocked" or "error".
 */
class AccessCodeSubmitSubscriber extends DisposableObserver {

    public final Context context;
    public final String projectId;
    public final UnlockStateConsumer resultCallback;

    public AccessCodeSubmitSubscriber(Context context, String projectId, UnlockStateConsumer resultCallback) {
        this.context = context;
        this.projectId = projectId;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onNext(Object value) {
        DCAccessCodeModel accessCode = (DCAccessCodeModel) value;
        DCEventAccessModel accessHistory = new DCEventAccessModel();
        // The entry's id is the code the server returned, not the code the user typed.
        accessHistory.setId(accessCode.getCode());
        JsonConverter serializer = new JsonConverter();
        String accessString = serializer.serialize(accessHistory);
        PreferenceUtils.addPreBookingHistory(context, projectId, accessString);
        // Sent once per emitted value; completion adds no further report.
        resultCallback.accept("unlocked");
    }

    @Override
    public void onError(Throwable e) {
        EventBookingManager.INSTANCE.compositeDisposable.delete(this);
        resultCallback.accept("error");
    }

    @Override
    public void onComplete() {
        EventBookingManager.INSTANCE.compositeDisposable.delete(this);
        // No specific action needed
    }
}
