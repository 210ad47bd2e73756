package threading;

import schedulers.Schedulers;

/** The schedulers of {@link Schedulers}, under the name some callers use. */
public final class SchedulerSource extends Schedulers {
    private SchedulerSource() {
    }
}
