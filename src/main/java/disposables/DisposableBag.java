package disposables;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the subscriptions of a screen or repository so they end together: {@link #dispose()}
 * disposes everything added, and anything added afterwards is disposed at once.
 */
public final class DisposableBag implements Disposable {
    public volatile boolean disposed;
    private final CompositeDisposable held = new CompositeDisposable();

    public DisposableBag() {
    }

    /** The argument is unused; kept for the callers that pass 0. */
    public DisposableBag(int unused) {
    }

    /** Keeps the disposable until the bag is disposed; false, and disposed at once, if it already is. */
    public boolean add(Disposable disposable) {
        if (disposed) {
            disposable.dispose();
            return false;
        }
        return held.add(disposable);
    }

    @Override
    public void dispose() {
        disposed = true;
        held.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
