/*
 * Pairs a fixed AppComponent with Application and AddressComponent slots that start null and are
 * filled in by callers.
 */
package factories;

import android.app.Application;

import app.address.AddressComponent;

public final class ComponentHolderA {
    public ComponentHolderA(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final AppComponent appComponent;
    public Application application;
    public AddressComponent component;
}
