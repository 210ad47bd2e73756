/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package asia.diningcity.android.ui.common;

public final class PlaceholderHolder {}
