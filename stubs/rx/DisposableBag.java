// Bridge: another name of E8.a_2, hands on to io.reactivex.rxjava3.disposables.CompositeDisposable (rxjava3).
package rx;

public class DisposableBag extends E8.a_2 {
    /** True once dispose() has run. */
    public volatile boolean disposed;

    public DisposableBag(int unused) {
        super(unused);
    }

    @Override
    public void dispose() {
        super.dispose();
        disposed = isDisposed();
    }
}
