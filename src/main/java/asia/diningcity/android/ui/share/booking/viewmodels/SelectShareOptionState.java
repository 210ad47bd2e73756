/*
 * State whose status comes from a field, which BookingShareViewModel sets to selectShareOption.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public class SelectShareOptionState extends ShareState {

    public ShareStatus status;

    @Override
    public final ShareStatus getStatus() {
        return status;
    }
}
