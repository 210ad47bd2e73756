/*
 * Base for the states that BookingShareViewModel posts; observers branch on getStatus.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public abstract class ShareState {
    public abstract ShareStatus getStatus();
}
