/*
 * One shared ConstantProvider built from 11 at class initialization.
 */
package app.sizes.extra;

import factories.ConstantProvider;

public abstract class ExtraDimens {
    public static final ConstantProvider sizeEleven = new ConstantProvider(11);
}
