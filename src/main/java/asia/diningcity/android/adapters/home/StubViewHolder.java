package asia.diningcity.android.adapters.home;

import K1.l0_2;

public class StubViewHolder extends l0_2 {

    /**
     * Protected, so only this package and subclasses construct it.
     */
    protected StubViewHolder() {
        super(null);
    }
}
