/*
 * Empty, non-final public class with no fields or methods.
 */
package asia.diningcity.android.utilities;

public class BaseHolderC {
}
