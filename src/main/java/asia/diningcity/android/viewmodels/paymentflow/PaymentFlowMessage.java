/*
 * General flow state whose step is chosen by the caller, with an optional message; succeeded is
 * posted with a null message.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public class PaymentFlowMessage extends PaymentFlowState {

    public final PaymentFlowStep step;
    public final String message;

    public PaymentFlowMessage(PaymentFlowStep step, String message) {
        this.step = step;
        this.message = message;
    }

    @Override
    public final PaymentFlowStep state() {
        return step;
    }
}
