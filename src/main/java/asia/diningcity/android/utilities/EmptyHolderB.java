/*
 * Empty final class with no fields, methods or constructors declared.
 */
package asia.diningcity.android.utilities;

public final class EmptyHolderB {
}
