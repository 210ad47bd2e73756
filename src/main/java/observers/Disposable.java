package observers;

import io.reactivex.rxjava3.observers.DisposableObserver;

/** An RxJava observer that can be disposed (DisposableObserver), under the name some callers use. */
public abstract class Disposable<T> extends DisposableObserver<T> {
}
