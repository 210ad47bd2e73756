/*
 * Observable source that gives each subscriber the DCUserPhotosResponse held since construction,
 * as a single onNext and then onComplete.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCUserPhotosResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class UserPhotosEmitter implements ObservableOnSubscribe {

    /**
     * Every call to subscribe hands on this same instance.
     */
    public final DCUserPhotosResponse photos;

    public UserPhotosEmitter(DCUserPhotosResponse photos) {
        this.photos = photos;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(photos);
        // Completion follows the one item at once, so no further value can follow.
        emitter.onComplete();
    }
}
