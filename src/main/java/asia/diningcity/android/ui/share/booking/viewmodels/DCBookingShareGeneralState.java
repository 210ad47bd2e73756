/*
 * Share state that carries only a state type chosen by the caller, for states that need no extra
 * data.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public class DCBookingShareGeneralState extends DCBookingShareState {
    private DCBookingShareStateType stateType;

    public DCBookingShareGeneralState(DCBookingShareStateType stateType) {
        this.stateType = stateType;
    }

    @Override
    public DCBookingShareStateType getType() {
        return stateType;
    }
}
