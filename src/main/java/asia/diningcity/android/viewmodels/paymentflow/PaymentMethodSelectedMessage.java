package asia.diningcity.android.viewmodels.paymentflow;

import payment.PaymentMethodInfo;

/**
 * Always reports selectedPaymentMethod. The chosen method itself is carried in paymentMethod.
 */
public class PaymentMethodSelectedMessage extends PaymentFlowState {

    public PaymentMethodInfo paymentMethod;

    @Override
    public final PaymentFlowStep state() {
        return PaymentFlowStep.selectedPaymentMethod;
    }
}
