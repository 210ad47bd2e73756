/*
 * Emits a single LiveDataPair holding the mapper's key and the logo when subscribed. It calls
 * neither onComplete nor onError, so the resulting Observable never signals completion.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCLogoModel;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;

import androidx.core.util.Pair;

class LogoEmitter implements ObservableOnSubscribe {

    public final LogoMapper owner;
    public final DCLogoModel logo;

    public LogoEmitter(LogoMapper owner, DCLogoModel logo) {
        this.owner     = owner;
        this.logo = logo;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter)
    {
        Pair pair = new app.ui3.LiveDataPair(owner.key, logo);
        emitter.onNext(pair);
    }

}
