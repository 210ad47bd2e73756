package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCUserPhotosResponse;

class UserPhotosEmitter implements D8.q_2 {

    /**
     * Every call to b hands on this same instance.
     */
    public final DCUserPhotosResponse photos;

    public UserPhotosEmitter(DCUserPhotosResponse photos) {
        this.photos = photos;
    }

    @Override
    public void b(Q8.d0_2 emitter) {
        emitter.c(photos);
        emitter.a();
    }
}
