package schedulers;

/** The schedulers of {@link Schedulers}, under the name some callers use. */
public final class AppSchedulers extends Schedulers {
    private AppSchedulers() {
    }
}
