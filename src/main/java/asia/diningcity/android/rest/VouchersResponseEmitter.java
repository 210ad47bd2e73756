package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCVouchersResponseModel;

class VouchersResponseEmitter implements D8.q_2 {

    /**
     * Every call to b hands on this same instance.
     */
    public final DCVouchersResponseModel response;

    public VouchersResponseEmitter(DCVouchersResponseModel response) {
        this.response = response;
    }

    @Override
    public void b(Q8.d0_2 emitter) {
        emitter.c(response);
        emitter.a();
    }
}
