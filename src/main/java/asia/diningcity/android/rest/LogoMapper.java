/*
 * Maps each DCLogoModel to an Observable that, through LogoEmitter, emits the logo paired with
 * this mapper's key, so results can be told apart by key.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCLogoModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

class LogoMapper implements Function {

    public final String key;

    public LogoMapper(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object o)
    {
        DCLogoModel response = (DCLogoModel) o;

        return Observable.create(new LogoEmitter(this, response));
    }

}
