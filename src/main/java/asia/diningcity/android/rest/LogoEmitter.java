package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCLogoModel;

import D8.q_2;

import Q8.d0_2;

class LogoEmitter implements q_2 {

    public final LogoMapper owner;
    public final DCLogoModel logo;

    public LogoEmitter(LogoMapper owner, DCLogoModel logo) {
        this.owner     = owner;
        this.logo = logo;
    }

    @Override
    public final void b(d0_2 emitter)
    {
        // Builds the value from owner.key and this logo, so each logo stays tied to its mapper's
        // key.
        l1.b pair = new app.ui3.LiveDataPair(owner.key, logo);
        emitter.c(pair);
    }

}
