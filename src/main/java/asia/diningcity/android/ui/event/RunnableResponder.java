/*
 * Wraps one payload for two uses. As an event-loaded callback it runs the payload as an
 * EventActionRunnable. As an Observable source it emits the payload once, or an empty
 * DCGeneralResponse when the payload is null, and then completes.
 */
package asia.diningcity.android.ui.event;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCGeneralResponse;

public final class RunnableResponder implements callbacks.EventLandingEventCallback, ObservableOnSubscribe {
    public final Object payload;

    public RunnableResponder(Object obj) {
        this.payload = obj;
    }

    @Override
    public void onEventLoaded(DCEventModel dCEventModel) {
        // When used as a callback, the payload must be an EventActionRunnable or null for this
        // cast to pass.
        EventActionRunnable eventActionRunnable = (EventActionRunnable) this.payload;
        if (eventActionRunnable != null) {
            eventActionRunnable.run();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        Object obj = this.payload;
        if (obj == null) {
            obj = new DCGeneralResponse();
        }
        emitter.onNext(obj);
        emitter.onComplete();
    }
}
