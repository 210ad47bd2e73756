package schedulers;

/** The schedulers of {@link Schedulers}, under the name some callers use. */
public final class SchedulerPool extends Schedulers {
    private SchedulerPool() {
    }
}
