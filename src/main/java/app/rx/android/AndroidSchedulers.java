/*
 * Creates a HandlerScheduler on the main Looper when the class loads, then reads SchedulerHolder
 * so that class initializes after this field is set.
 */
package app.rx.android;

import reactive.Scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD_SCHEDULER;

    static {
        Looper mainLooper = Looper.getMainLooper();
        MAIN_THREAD_SCHEDULER = new HandlerScheduler(new Handler(mainLooper));
        Scheduler scheduler = SchedulerHolder.scheduler;
    }
}
