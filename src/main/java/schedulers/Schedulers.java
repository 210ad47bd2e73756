package schedulers;

import static io.reactivex.rxjava3.schedulers.Schedulers.io;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * RxJava's shared scheduler for blocking work such as network and disk, under the names the app's
 * callers use.
 */
public class Schedulers {
    public static final Scheduler io = io();
    public static final Scheduler IO = io;
    public static final Scheduler ioScheduler = io;
    public static final Scheduler background = io;

    protected Schedulers() {
    }
}
