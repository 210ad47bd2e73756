package reactive;

/** An RxJava scheduler whose workers are {@link Worker}s. */
public abstract class Scheduler extends io.reactivex.rxjava3.core.Scheduler {
    @Override
    public abstract Worker createWorker();
}
