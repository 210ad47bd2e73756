/*
 * Runs one of two unrelated jobs, chosen by kind, using four untyped slots whose meaning depends
 * on that kind. Kind 0 builds custom style options from two byte arrays, enables them and applies
 * them to an AMap in one call. Any other kind schedules a transport event. It looks up the backend
 * named by the TransportContext and lets it decorate the event. It then stores the decorated event
 * through a StoreEventTask inside the event store's critical section, and reports the outcome to a
 * TransportScheduleCallback. Failures are logged through StoreRuntime's logger and passed to the
 * callback rather than thrown from run.
 */
package asia.diningcity.android.common;

import asia.diningcity.android.ui.auth.StoreEventTask;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.logging.Logger;

import persistence.EventStoreDb;
import scheduling.StoreRuntime;

public final class DeferredMapTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For kind 0, owner is a RestaurantMapView, first an AMap, second the style data and third the
     * extra style data. For any other kind, owner is a StoreRuntime, first the TransportContext,
     * second the callback and third the EventInternal.
     */
    public DeferredMapTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object owner = this.owner;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                int i = RestaurantMapView.STATE_IDLE;
                ((RestaurantMapView) owner).getClass();
                CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
                customMapStyleOptions.setStyleData((byte[]) second);
                customMapStyleOptions.setStyleExtraData((byte[]) third);
                customMapStyleOptions.setEnable(true);
                ((AMap) first).setCustomMapStyle(customMapStyleOptions);
                return;
            default:
                TransportContext transportContext = (TransportContext) first;
                TransportScheduleCallback callback = (TransportScheduleCallback) second;
                EventInternal transportEvent = (EventInternal) third;
                StoreRuntime scheduler = (StoreRuntime) owner;
                scheduler.getClass();
                Logger logger = StoreRuntime.LOGGER;
                try {
                    // Backends are looked up by the context's backend name; a null result means no
                    // backend is registered under that name.
                    TransportBackend backend = scheduler.backends.get(transportContext.getBackendName());
                    if (backend == null) {
                        StringBuilder sb = new StringBuilder("Transport backend '");
                        sb.append(transportContext.getBackendName());
                        sb.append("' is not registered");
                        String message = sb.toString();
                        logger.warning(message);
                        // A missing backend is reported to the callback as an
                        // IllegalArgumentException carrying the same text that was logged, and run
                        // returns without storing.
                        callback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The decorated event, not the one passed in, is what gets stored.
                    EventInternal preparedEvent = backend.decorate(transportEvent);
                    EventStoreDb eventStore = scheduler.store;
                    // Success is reported only after the critical-section call returns without
                    // throwing.
                    eventStore.runCriticalSection(new StoreEventTask(scheduler, transportContext, preparedEvent, 1));
                    callback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    StringBuilder errorMessage = new StringBuilder("Error scheduling event ");
                    errorMessage.append(e.getMessage());
                    logger.warning(errorMessage.toString());
                    callback.onSchedule(e);
                    return;
                }
        }
    }
}
