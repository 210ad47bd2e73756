// Bridge: stands for io.reactivex.rxjava3.core.ObservableOnSubscribe (rxjava3); subscribe calls b.
package D8;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public interface q_2<T> extends ObservableOnSubscribe<T> {
    /** subscribe */
    void b(Q8.d0_2<T> emitter) throws Throwable;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Throwable {
        b(new Q8.d0_2<>(emitter));
    }
}
