/*
 * Emits its byte array as a single item and then completes, once for each subscriber.
 */
package asia.diningcity.android.utilities;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class BytesRequestBody implements ObservableOnSubscribe {

    public final byte [] bytes;

    public BytesRequestBody(byte [] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(bytes);
        emitter.onComplete();
    }

}
