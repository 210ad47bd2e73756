/*
 * Observable source that emits a single DCVouchersResponseModel with total and applicable counts
 * of zero and then completes; each subscription builds a new model.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class EmptyVouchersEmitter implements ObservableOnSubscribe {

    public EmptyVouchersEmitter() {}

    @Override
    public void subscribe(ObservableEmitter emitter) {
        DCVouchersResponseModel vouchersResponseModel = new DCVouchersResponseModel();
        vouchersResponseModel.setTotalCount(0);
        vouchersResponseModel.setApplicableCount(0);
        emitter.onNext(vouchersResponseModel);
        emitter.onComplete();
    }
}
