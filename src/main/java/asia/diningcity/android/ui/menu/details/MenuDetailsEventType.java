/*
 * Tags each MenuDetailsEvent subclass so the observer can switch on it.
 */
package asia.diningcity.android.ui.menu.details;

public enum MenuDetailsEventType {
    ready,
    error,
    selectEvent,
    selectDeal,
    likeReview
}
