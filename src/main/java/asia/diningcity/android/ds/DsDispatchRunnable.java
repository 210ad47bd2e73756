/*
 * One Runnable that carries one of two deferred jobs, picked by kind, with loosely typed arguments
 * that each branch casts. Kind 0 shows a custom toast: it cancels the toast recorded in
 * DsToastHolder, inflates the toast layout with the message, records the new toast there and shows
 * it. Any other kind makes one send attempt for an EventSender. It first cleans up the event store
 * under the sender's synchronization guard, then sends at once if the network is connected, or
 * schedules the next attempt if not. It runs the completion callback at the end.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import asia.diningcity.android.R;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import scheduling.EventSender;

public final class DsDispatchRunnable implements Runnable {

    public final int kind;
    /**
     * For kind 0 these hold the Context, the message String and an optional ToastOffset. For other
     * kinds they hold the EventSender, the TransportContext and the completion Runnable.
     */
    public final Object first;
    public final Object second;
    /**
     * The toast duration for kind 0, or the attempt number for the send job.
     */
    public final int duration;
    public final Object third;

    /**
     * The duration comes first in the argument list, ahead of kind.
     */
    public DsDispatchRunnable(int duration, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.duration = duration;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Replaces any visible toast with a custom one
                Toast toast;
                if (null != (toast = DsToastHolder.currentToast))
                    toast.cancel();
                Context context = (Context) first;
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.view_toast, null);
                ((TextView) view.findViewById(R.id.toast_text_view))
                        .setText((String) second);
                toast = new Toast(context);
                // Recorded before show, so that a later kind-0 run can cancel this toast.
                DsToastHolder.currentToast = toast;
                toast.setDuration(duration);
                // 17 is Gravity.CENTER, and it is kept when an offset is given.
                toast.setGravity(17, 0, 0);
                DsToastHolder.ToastOffset tag = (DsToastHolder.ToastOffset) third;
                // A null offset keeps the toast centered with no shift.
                if (null != tag)
                    toast.setGravity(17, tag.xOffset, tag.yOffset);
                toast.setView(view);
                toast.show();
                break;
            default:
                // Sends right away when connected, otherwise waits for connectivity
                TransportContext transportContext = (TransportContext) second;
                int attemptNumber = duration;
                Runnable onDone = (Runnable) third;
                EventSender sender = (EventSender) first;

                SynchronizationGuard store = sender.store;
                try {
                    EventStore batch = sender.batch;
                    Objects.requireNonNull(batch);
                    // Expired events are cleaned from the store before the connection is checked, whichever
                    // branch follows.
                    SynchronizationGuard.CriticalSection<Integer> callback = batch::cleanUp;
                    store.runCriticalSection(callback);

                    ConnectivityManager cm = (ConnectivityManager)
                            sender.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // No active network, or one that is not connected, counts as offline.
                    boolean hasConnection = null != activeNetwork && activeNetwork.isConnected();

                    if (hasConnection) {
                        // The current attempt number is passed unchanged; only the retry paths add
                        // one, so attempt 2 schedules attempt 3.
                        sender.send(transportContext, attemptNumber);
                    } else {
                        // Offline: the next attempt is scheduled inside the store's critical section.
                        store.runCriticalSection(() -> {
                            sender.retryHandler.schedule(transportContext, attemptNumber + 1);
                            return null;
                        });
                    }
                } catch (SynchronizationException e) {
                    // When the guarded store work fails, the retry is scheduled directly, outside
                    // the guard, with an extra false argument.
                    WorkScheduler handler = sender.retryHandler;
                    handler.schedule(transportContext, attemptNumber + 1, false);
                } finally {
                    // Runs however the try block ends, including when an exception escapes it, so
                    // the caller always learns that the attempt is over.
                    onDone.run();
                }
                break;
        }
    }
}
