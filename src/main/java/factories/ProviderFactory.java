/*
 * Creates component holders on demand for an AppComponent. get switches on the id: 0 gives a
 * ComponentHolderC, 1 a ComponentHolderA and any other id a ComponentHolderB, each new per call.
 */
package factories;

import inject.ProviderLazy;

public final class ProviderFactory implements ProviderLazy {

    public ProviderFactory(final AppComponent appComponent, final int id) {
        this.id = id;
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Casting thirdInput works only when the first AppComponent constructor, which
                // stores the component itself there, built the component.
                return new ComponentHolderC((AppComponent) this.appComponent.thirdInput);
            case 1:
                return new ComponentHolderA((AppComponent) this.appComponent.thirdInput);
            default:
                return new ComponentHolderB((AppComponent) this.appComponent.thirdInput);
        }
    }

    public final int id;
    public final AppComponent appComponent;
}
