/*
 * Kinds of menu-details state, each returned by one of the shown state subclasses.
 */
package asia.diningcity.android.ui.menu.details;

public enum DCMenuDetailsStateType {
    ready,
    error,
    selectEvent,
    selectDeal,
    likeReview
}
