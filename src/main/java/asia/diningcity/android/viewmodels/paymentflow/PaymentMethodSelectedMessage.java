/*
 * State posted after a payment option is picked, carrying that option for the
 * selectedPaymentMethod step.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.stripe.android.paymentsheet.model.PaymentOption;

public class PaymentMethodSelectedMessage extends PaymentFlowState {

    public PaymentOption paymentMethod;

    @Override
    public final PaymentFlowStep state() {
        return PaymentFlowStep.selectedPaymentMethod;
    }
}
