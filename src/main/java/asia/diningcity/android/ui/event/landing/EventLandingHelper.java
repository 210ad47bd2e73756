/*
 * Declares an empty final class with no fields or methods.
 */
package asia.diningcity.android.ui.event.landing;

public final class EventLandingHelper {
}
