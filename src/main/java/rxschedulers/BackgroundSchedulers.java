package rxschedulers;

import schedulers.Schedulers;

/** The schedulers of {@link Schedulers}, under the name some callers use. */
public final class BackgroundSchedulers extends Schedulers {
    private BackgroundSchedulers() {
    }
}
