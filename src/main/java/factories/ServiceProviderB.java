/*
 * Plays the same role for a FeatureComponent. Id 0 returns a LazyHolder and id 1 a ScopedProvider,
 * both tagged 2, which reverses the mapping ServiceProvider uses for ids 0 and 1. Any other id
 * returns a ComponentHolderD with id 1. Each object is built on the component's self reference,
 * cast to FeatureComponent.
 */
package factories;

import app.di.FeatureComponent;
import app.di.LazyHolder;
import app.di.ScopedProvider;

import inject.ProviderLazy;

public final class ServiceProviderB implements ProviderLazy {

    public ServiceProviderB(final FeatureComponent featureComponent, final int id) {
        this.id = id;
        this.component = featureComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                LazyHolder result0 = new LazyHolder(2, (FeatureComponent) this.component.self);
                return result0;
            case 1:
                return new ScopedProvider(2, (FeatureComponent) this.component.self);
            default:
                return new ComponentHolderD(1, (FeatureComponent) this.component.self);
        }
    }

    public final int id;
    public final FeatureComponent component;
}
