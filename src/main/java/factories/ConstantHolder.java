/*
 * Shared ConstantProvider instances. In get, ids 1 and 3 return Boolean.FALSE, id 2 returns the
 * Complete mode and id 4 returns a one-element set.
 */
package factories;

public abstract class ConstantHolder {
    public static final ConstantProvider FALSE_FLAG = new ConstantProvider(1);
    public static final ConstantProvider COMPLETE_MODE = new ConstantProvider(2);
    public static final ConstantProvider OTHER_FALSE_FLAG = new ConstantProvider(3);
    public static final ConstantProvider PAYMENT_SHEET_USAGE = new ConstantProvider(4);
}
