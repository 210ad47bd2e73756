package reactive;

import io.reactivex.rxjava3.core.Scheduler;

/** A sequential RxJava worker of a {@link reactive.Scheduler}. */
public abstract class Worker extends Scheduler.Worker {
}
