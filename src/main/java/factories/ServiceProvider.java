/*
 * Creates objects bound to a ServiceComponent. get switches on the id: 0 returns a new
 * ScopedProvider and 1 a new LazyHolder, both tagged 1. Any other id returns a new
 * ComponentHolderD with id 0. Each object receives the component's self reference.
 */
package factories;

import inject.ProviderLazy;

import app.di.LazyHolder;
import app.di.ScopedProvider;

public final class ServiceProvider implements ProviderLazy {

    public ServiceProvider(final ServiceComponent serviceComponent, final int id) {
        this.id = id;
        this.component = serviceComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new ScopedProvider(1, this.component.self);
            case 1:
                return new LazyHolder(1, this.component.self);
            default:
                return new ComponentHolderD(0, this.component.self);
        }
    }

    public final int id;
    public final ServiceComponent component;
}
