/*
 * Base of every value posted to the payment flow result, naming its step.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public abstract class PaymentFlowState {

    abstract public PaymentFlowStep state();
}
