/*
 * Records the payment option the user chose on the view model, then posts a
 * PaymentMethodSelectedMessage carrying it. Observers reacting to the message therefore find the
 * stored selection already set.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.stripe.android.paymentsheet.model.PaymentOption;

public final class PaymentMethodHandler {

    public final PaymentFlowViewModel viewModel;

    public PaymentMethodHandler(PaymentFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onPaymentMethodSelected(PaymentOption paymentMethod) {
        this.viewModel.selectedPaymentMethod = paymentMethod;

        PaymentMethodSelectedMessage message = new PaymentMethodSelectedMessage();
        message.paymentMethod = paymentMethod;

        this.viewModel.result.setValue(message);
    }
}
