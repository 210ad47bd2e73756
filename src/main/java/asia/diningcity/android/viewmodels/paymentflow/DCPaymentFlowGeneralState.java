/*
 * Payment-flow state whose type is chosen by the caller instead of fixed, plus a message; the view
 * model posts it for cancelled and failed outcomes with text, and for succeeded with a null
 * message.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public class DCPaymentFlowGeneralState extends DCPaymentFlowState {
    private DCPaymentFlowStateType stateType;
    private String message;

    public DCPaymentFlowGeneralState(DCPaymentFlowStateType stateType, String message) {
        this.stateType = stateType;
        this.message = message;
    }

    public DCPaymentFlowStateType getStateType() {
        return stateType;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public DCPaymentFlowStateType getType() {
        return stateType;
    }
}
