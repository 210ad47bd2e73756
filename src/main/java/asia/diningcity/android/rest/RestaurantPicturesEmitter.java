package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

class RestaurantPicturesEmitter implements ObservableOnSubscribe {

    /**
     * The same instance passed at construction is handed to the emitter on every call to subscribe.
     */
    public final DCRestaurantPicturesResponse pictures;

    public RestaurantPicturesEmitter(DCRestaurantPicturesResponse pictures) {
        this.pictures = pictures;
    }

    /**
     * onNext is called once and onComplete only after it.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(pictures);
        emitter.onComplete();
    }
}
