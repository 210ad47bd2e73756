/*
 * Subscription source that emits one string and then completes; ContentExtractor uses it for the
 * extracted content.
 */
package asia.diningcity.android.rest;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

// Emits the string once and completes
class StringBodyWriter implements ObservableOnSubscribe {

    public final String value;
    public StringBodyWriter(final String value) { this.value = value; }

    @Override
    public final void subscribe(final ObservableEmitter shooter) {
        // RxJava's create emitter does not pass on a null value: onNext(null) becomes onError with
        // a NullPointerException, and the onComplete after it is ignored.
        shooter.onNext(value);
        shooter.onComplete();
    }
}
