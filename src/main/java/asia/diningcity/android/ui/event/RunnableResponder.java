package asia.diningcity.android.ui.event;

import Q8.d0_2;

import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCGeneralResponse;

/**
 * The payload is an Object because it serves both callbacks. A null payload is skipped on load.
 */
public final class RunnableResponder implements callbacks.EventLandingEventCallback, D8.q_2 {
    public final Object payload;

    public RunnableResponder(Object obj) {
        this.payload = obj;
    }

    @Override
    public void onEventLoaded(DCEventModel dCEventModel) {
        // The payload must be an EventActionRunnable here, or the cast throws.
        EventActionRunnable eventActionRunnable = (EventActionRunnable) this.payload;
        if (eventActionRunnable != null) {
            eventActionRunnable.run();
        }
    }

    @Override
    public void b(d0_2 emitter) {
        Object obj = this.payload;
        // A null payload is swapped for an empty DCGeneralResponse, so the emitter always gets a
        // value.
        if (obj == null) {
            obj = new DCGeneralResponse();
        }
        emitter.c(obj);
        emitter.a();
    }
}
