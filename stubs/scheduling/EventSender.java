// Stand-in for the transport runtime's uploader state (its own fields are private): the guard and event store an upload step works on, the app context, the work scheduler that retries, and the served uploader that sends.
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventSender {
    public final SynchronizationGuard store;
    public final EventStore batch;
    public final Context context;
    public final WorkScheduler retryHandler;
    public final Uploader uploader;

    public EventSender(SynchronizationGuard store, EventStore batch, Context context, WorkScheduler retryHandler, Uploader uploader) {
        this.store = store;
        this.batch = batch;
        this.context = context;
        this.retryHandler = retryHandler;
        this.uploader = uploader;
    }

    /** Sends the stored events of the context through the served uploader, which records the outcome. */
    public void send(TransportContext transportContext, int attemptNumber) {
        uploader.logAndUpdateState(transportContext, attemptNumber);
    }
}
