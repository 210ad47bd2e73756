/*
 * Wraps the payment option chosen in the Stripe payment sheet; the view model posts it from its
 * PaymentOptionCallback after storing the option in its own field.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.stripe.android.paymentsheet.model.PaymentOption;

public class DCPaymentFlowSelectedState extends DCPaymentFlowState {
    private PaymentOption paymentOption;
    public DCPaymentFlowSelectedState(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    @Override
    public DCPaymentFlowStateType getType() {
        return DCPaymentFlowStateType.selectedPaymentMethod;
    }
}
