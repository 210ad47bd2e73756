/*
 * Observable source that gives each subscriber the DCVouchersResponseModel passed at construction,
 * through one onNext and then onComplete.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class VouchersResponseEmitter implements ObservableOnSubscribe {

    /**
     * Every call to subscribe hands on this same instance.
     */
    public final DCVouchersResponseModel response;

    public VouchersResponseEmitter(DCVouchersResponseModel response) {
        this.response = response;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Unlike EmptyVouchersEmitter, this class builds no model; it emits whatever the caller
        // passed.
        emitter.onNext(response);
        emitter.onComplete();
    }
}
