/*
 * Lists the state kinds that the share screen's observers switch on.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

public enum DCBookingShareStateType {

    ready,
    selectShareOption,
    error,
    processing,
    shareDone

}
