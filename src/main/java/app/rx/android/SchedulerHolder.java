/*
 * Holds the scheduler taken from AndroidSchedulers.MAIN_THREAD_SCHEDULER when the class loads.
 * Initialization fails if that value is null, and getScheduler returns the stored value.
 */
package app.rx.android;

import reactive.Scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        HandlerScheduler handlerScheduler;
        try {
            handlerScheduler = AndroidSchedulers.MAIN_THREAD_SCHEDULER;
            if (handlerScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Exceptions.propagate rethrows unchecked throwables as they are and wraps checked
            // ones, so the NullPointerException above escapes unchanged.
            throw Exceptions.propagate(th);
        }
        scheduler = handlerScheduler;
    }

    public static Scheduler getScheduler() {
        Scheduler scheduler = SchedulerHolder.scheduler;
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
