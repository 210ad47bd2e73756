/*
 * A Worker that posts tasks as asynchronous messages to a Handler it shares with others, and
 * cancels all of its own pending messages at once. A volatile disposed flag is checked before and
 * after each post. dispose sets that flag, then clears the handler's messages that carry this
 * worker.
 */
package app.rx.android;

import reactive.Worker;
import reactive.disposables.Subscription;
import reactive.internal.EmptyDisposable;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Worker {
    public volatile boolean disposed;
    public final Handler parent;

    public HandlerWorker(Handler handler) {
        this.parent = handler;
    }

    @Override
    public final Subscription schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            // After dispose, new tasks are refused without posting anything.
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.parent, runnable);
            Message obtain = Message.obtain(this.parent, scheduledRunnable);
            // Tag the message with this worker so dispose() can remove it.
            obtain.obj = this;
            obtain.setAsynchronous(true);
            this.parent.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            // Checked again after posting: if dispose ran before the message was queued, its
            // removal missed it, so the runnable is removed here and an empty disposable is
            // returned.
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.parent.removeCallbacks(scheduledRunnable);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Only messages whose obj is this worker are removed, so tasks from other workers on the
        // same handler stay queued.
        this.parent.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
