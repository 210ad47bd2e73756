/*
 * Kinds of booking share state that observers switch on.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public enum DCBookingShareStateType {
    ready,
    selectShareOption,
    error,
    processing,
    shareDone,
}
