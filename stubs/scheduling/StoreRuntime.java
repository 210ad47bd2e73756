// Stand-in for the transport runtime's scheduler state (its own fields are private): the executor events are stored on, the backends, the store, and the upload scheduler.
package scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventStoreDb;

public final class StoreRuntime {
    public static final Logger LOGGER = Logger.getLogger(StoreRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backends;
    public final EventStoreDb store;
    public final WorkScheduler scheduler;

    public StoreRuntime(Executor executor, BackendRegistry backends, EventStoreDb store, WorkScheduler scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.store = store;
        this.scheduler = scheduler;
    }
}
