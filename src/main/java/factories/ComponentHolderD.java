/*
 * Holds an id and an owner fixed at construction, plus helper and flow slots set later.
 * ServiceProvider passes id 0 and ServiceProviderB id 1.
 */
package factories;

import helpers.ComponentHelper;

public final class ComponentHolderD {

    public ComponentHelper helper;

    public ComponentHolderD(final int id, final Object owner) {
        this.id = id;
        this.value = owner;
    }

    public final int id;
    public kotlinx.coroutines.flow.f_2 flow;
    public final Object value;
}
