// Stand-in for the parts of the transport runtime's uploader that the served Uploader keeps private: its context, event store, scheduler and guard, with the upload step it runs.
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

public class EventSender extends Uploader {
    public final Context context;
    /** The event store whose pending events are sent. */
    public final EventStore batch;
    /** Schedules the next attempt. */
    public final WorkScheduler retryHandler;
    /** Guards the store's critical sections. */
    public final SynchronizationGuard store;

    public EventSender(Context context, BackendRegistry backendRegistry, EventStore eventStore,
            WorkScheduler workScheduler, Executor executor, SynchronizationGuard guard, Clock clock,
            Clock uptimeClock, ClientHealthMetricsStore clientHealthMetricsStore) {
        super(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock,
                clientHealthMetricsStore);
        this.context = context;
        this.batch = eventStore;
        this.retryHandler = workScheduler;
        this.store = guard;
    }

    /** Sends the context's pending events now and records the outcome in the store. */
    public void send(TransportContext transportContext, int attemptNumber) {
        logAndUpdateState(transportContext, attemptNumber);
    }
}
