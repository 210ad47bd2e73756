package reactive.internal;

import reactive.disposables.Subscription;

/** The subscription returned when nothing was scheduled: always disposed. */
public enum EmptyDisposable implements Subscription {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
