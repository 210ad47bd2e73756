/*
 * State carrying an error message, whose status is whatever the caller stores.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public class ErrorState extends ShareState {

    public ShareStatus status;

    public String message;

    @Override
    public final ShareStatus getStatus() {
        return status;
    }
}
