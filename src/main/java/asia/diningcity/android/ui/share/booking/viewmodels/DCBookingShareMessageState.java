/*
 * Share state that pairs a caller-chosen state type with a text message; the view model builds it
 * for the done and error outcomes from resource strings.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public class DCBookingShareMessageState extends DCBookingShareState {
    private DCBookingShareStateType type;
    private String message;

    public DCBookingShareMessageState(DCBookingShareStateType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public DCBookingShareStateType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
