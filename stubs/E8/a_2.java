// Bridge: hands on to io.reactivex.rxjava3.disposables.CompositeDisposable (rxjava3), which is final.
package E8;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

public class a_2 implements Disposable, DisposableContainer {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** True once dispose() has run. */
    public volatile boolean b;

    public a_2() {
    }

    public a_2(int unused) {
    }

    /** add */
    public boolean c(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** delete: removes without disposing */
    public boolean b(Disposable disposable) {
        return disposables.delete(disposable);
    }

    /**
     * clear: disposes the calls held so far and stays open for new ones. Screens call it on pause, resume or stop,
     * while the deep-link helpers built in onCreate keep adding to the same container afterwards.
     */
    public void d() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
        b = disposables.isDisposed();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public boolean add(Disposable d) {
        return disposables.add(d);
    }

    @Override
    public boolean remove(Disposable d) {
        return disposables.remove(d);
    }

    @Override
    public boolean delete(Disposable d) {
        return disposables.delete(d);
    }
}
