// Stand-in for the transport runtime's scheduler state (its own fields are private): the executor events are stored on, the store, and the upload scheduler.
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

import persistence.EventStoreDb;

public final class StoreRuntime {
    public final Executor executor;
    public final EventStoreDb store;
    public final WorkScheduler scheduler;

    public StoreRuntime(Executor executor, EventStoreDb store, WorkScheduler scheduler) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
    }
}
