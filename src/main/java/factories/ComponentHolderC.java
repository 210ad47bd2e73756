/*
 * Holds one AppComponent reference; ProviderFactory id 0 creates it.
 */
package factories;

public final class ComponentHolderC {
    public ComponentHolderC(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final AppComponent appComponent;
}
