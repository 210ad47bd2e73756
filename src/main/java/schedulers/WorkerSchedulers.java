package schedulers;

/** The schedulers of {@link Schedulers}, under the name some callers use. */
public final class WorkerSchedulers extends Schedulers {
    private WorkerSchedulers() {
    }
}
