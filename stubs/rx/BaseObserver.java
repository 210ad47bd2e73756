// Bridge: another name of X8.a_2, hands on to io.reactivex.rxjava3.observers.DisposableObserver (rxjava3).
package rx;

public abstract class BaseObserver<T> extends X8.a_2<T> {
}
