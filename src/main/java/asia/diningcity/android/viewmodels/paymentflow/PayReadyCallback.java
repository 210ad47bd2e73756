/*
 * Turns the payment object response into a view model state. A non-null payment posts a
 * PayReadyMessage; otherwise a non-null message posts a failed PaymentFlowMessage. When both are
 * null, nothing is posted.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.google.gson.JsonObject;

class PayReadyCallback implements PaymentFlowViewModel.PayReadyListener {

    public final PaymentFlowViewModel viewModel;

    public PayReadyCallback(PaymentFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPayReady(JsonObject payment, String message) {
        if (payment != null) {
            PayReadyMessage msg = new PayReadyMessage();
            msg.payment = payment;
            viewModel.result.setValue(msg);
        } else if (message != null) {
            viewModel.result.setValue(new PaymentFlowMessage(PaymentFlowStep.failed, message));
        }
    }
}
