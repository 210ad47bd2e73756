/*
 * A state pairing any given type with a message string; the view model uses it for the shareDone
 * confirmation and for the permission error.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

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
