/*
 * State for the gotStripeInfo step, carrying the load error message if any.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public class StripeInfoMessage extends PaymentFlowState {

    public String message;

    @Override
    public final PaymentFlowStep state() {
        return PaymentFlowStep.gotStripeInfo;
    }
}
