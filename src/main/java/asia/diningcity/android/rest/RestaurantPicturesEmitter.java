package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

class RestaurantPicturesEmitter implements D8.q_2 {

    /**
     * The same instance passed at construction is handed to the emitter on every call to b.
     */
    public final DCRestaurantPicturesResponse pictures;

    public RestaurantPicturesEmitter(DCRestaurantPicturesResponse pictures) {
        this.pictures = pictures;
    }

    /**
     * c is called once and a only after it.
     */
    @Override
    public void b(Q8.d0_2 emitter) {
        emitter.c(pictures);
        emitter.a();
    }
}
