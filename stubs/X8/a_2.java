// Bridge: hands on to io.reactivex.rxjava3.observers.DisposableObserver (rxjava3).
package X8;

public abstract class a_2<T> extends io.reactivex.rxjava3.observers.DisposableObserver<T> {
}
