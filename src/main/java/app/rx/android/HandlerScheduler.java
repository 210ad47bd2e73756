/*
 * A Scheduler that runs its tasks on one Android Handler. createWorker hands out a HandlerWorker
 * for that same handler, and scheduleDirect posts a single ScheduledRunnable as an asynchronous
 * message.
 */
package app.rx.android;

import reactive.Worker;
import reactive.Scheduler;
import reactive.disposables.Subscription;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Subscription scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        // A null unit throws NullPointerException before anything is posted.
        if (timeUnit != null) {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            obtain.setAsynchronous(true);
            // The delay is converted to milliseconds first, so 2 with SECONDS posts after 2000 ms;
            // the returned runnable's dispose removes it from the handler.
            this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            return scheduledRunnable;
        }
        throw new NullPointerException("unit == null");
    }
}
