package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralNewResponseModel;

class GeneralNewResponseEmitter implements D8.q_2 {

    /**
     * Every call to b hands on this same instance.
     */
    public final DCGeneralNewResponseModel model;

    public GeneralNewResponseEmitter(DCGeneralNewResponseModel model) {
        this.model = model;
    }

    @Override
    public void b(Q8.d0_2 emitter) {
        emitter.c(model);
        emitter.a();
    }
}
