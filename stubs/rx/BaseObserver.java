// Bridge: another name of DisposableObserver, hands on to io.reactivex.rxjava3.observers.DisposableObserver (rxjava3).
package rx;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
}
