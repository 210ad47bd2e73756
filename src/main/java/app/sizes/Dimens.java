/*
 * Shared ConstantProvider instances built from 7, 8, 9 and 10, each created once at class
 * initialization.
 */
package app.sizes;

import factories.ConstantProvider;

public abstract class Dimens {
    public static final ConstantProvider sizeSeven  = new ConstantProvider(7);
    public static final ConstantProvider sizeEight  = new ConstantProvider(8);
    public static final ConstantProvider sizeNine   = new ConstantProvider(9);
    public static final ConstantProvider sizeTen    = new ConstantProvider(10);
}
