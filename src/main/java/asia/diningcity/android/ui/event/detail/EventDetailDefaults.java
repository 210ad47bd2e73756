/*
 * Declares an empty class with no fields or methods.
 */
package asia.diningcity.android.ui.event.detail;

public final class EventDetailDefaults {}
