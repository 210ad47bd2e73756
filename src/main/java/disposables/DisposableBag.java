package disposables;

/**
 * The subscriptions of a screen or repository, disposed together ({@link rx.DisposableBag}),
 * under the name most callers use.
 */
public class DisposableBag extends rx.DisposableBag {
    public DisposableBag() {
        super(0);
    }

    /** The argument is unused; kept for the callers that pass 0. */
    public DisposableBag(int unused) {
        super(unused);
    }
}
