/*
 * A state that carries only its type, used when no data needs to go along, as for share option
 * selection.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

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
