package asia.diningcity.android.ui.event.data;

/**
 * Empty final class with no declared fields or methods.
 */
public final class EventDataPlaceholder {}
