package asia.diningcity.android.viewmodels.paymentflow;

import R4.s;

/**
 * Always reports payReady. PayReadyCallback builds it only with a non-null payment.
 */
public class PayReadyMessage extends PaymentFlowState {

    public s payment;

    @Override
    public final PaymentFlowStep state() {
        return PaymentFlowStep.payReady;
    }
}
