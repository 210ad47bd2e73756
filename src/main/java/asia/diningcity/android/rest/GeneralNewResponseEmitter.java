/*
 * Observable source that gives each subscriber the DCGeneralNewResponseModel held since
 * construction, as one onNext followed by onComplete.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralNewResponseModel;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class GeneralNewResponseEmitter implements ObservableOnSubscribe {

    /**
     * Every call to subscribe hands on this same instance.
     */
    public final DCGeneralNewResponseModel model;

    public GeneralNewResponseEmitter(DCGeneralNewResponseModel model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(model);
        // Completing right after the single item means the Observable never yields a second value.
        emitter.onComplete();
    }
}
