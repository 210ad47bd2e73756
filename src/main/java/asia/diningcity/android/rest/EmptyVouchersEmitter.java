package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVouchersResponseModel;

class EmptyVouchersEmitter implements D8.q_2 {

    public EmptyVouchersEmitter() {}

    /**
     * A new model is built on every call, so no emission shares an instance.
     */
    @Override
    public void b(Q8.d0_2 emitter) {
        DCVouchersResponseModel vouchersResponseModel = new DCVouchersResponseModel();
        // Both counts are set to 0 explicitly rather than left at the model's defaults.
        vouchersResponseModel.setTotalCount(0);
        vouchersResponseModel.setApplicableCount(0);
        emitter.c(vouchersResponseModel);
        emitter.a();
    }
}
