/*
 * A task wrapper that is also a Subscription, with two forms chosen by constructor. Variant 0
 * holds a Handler and cancels by removing itself from that handler. Variant 1 holds a Worker and,
 * when disposed, disposes that worker. Both forms keep a volatile disposed flag, which isDisposed
 * returns for either.
 */
package app.rx.android;

import reactive.Worker;
import reactive.disposables.Subscription;

import android.os.Handler;

public final class ScheduledRunnable implements Runnable, Subscription {
    public volatile boolean disposed;
    public final int variant;
    public final Object target;
    public final Runnable delegate;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.variant = 0;
        this.target = handler;
        this.delegate = runnable;
    }

    public ScheduledRunnable(Runnable runnable, Worker worker) {
        this.variant = 1;
        this.delegate = runnable;
        this.target = worker;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((Handler) this.target).removeCallbacks(this);
                this.disposed = true;
                return;
            default:
                // The flag is set before the worker is disposed, so a run that has not begun sees
                // it and skips the delegate.
                this.disposed = true;
                ((Worker) this.target).dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Exceptions from variant 0 are handed to RxJavaPlugins.onError and never leave run.
            case 0:
                try {
                    this.delegate.run();
                    return;
                } catch (Throwable th) {
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(th);
                    return;
                }
            default:
                // Only variant 1 checks the flag; once disposed, run returns without calling the
                // delegate.
                if (!this.disposed) {
                    try {
                        this.delegate.run();
                        return;
                    } catch (Throwable th2) {
                        // On failure the task and its worker are disposed and the error is
                        // reported, and unlike variant 0 the error is still rethrown to the caller
                        // of run.
                        dispose();
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(th2);
                        throw th2;
                    }
                }
        }
    }
}
