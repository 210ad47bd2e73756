// Bridge: hands on to io.reactivex.rxjava3.core.ObservableEmitter (rxjava3).
package Q8;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class d0_2<T> {
    private final ObservableEmitter<T> emitter;

    public d0_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onNext */
    public void c(T value) {
        emitter.onNext(value);
    }

    /** onComplete */
    public void a() {
        emitter.onComplete();
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }

    public void onComplete() {
        emitter.onComplete();
    }

    public void onError(Throwable error) {
        emitter.onError(error);
    }
}
