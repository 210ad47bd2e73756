/*
 * Receives the Stripe info load result and stores the model on the view model, null on failure. It
 * posts a StripeInfoMessage for both outcomes, so observers tell them apart by
 * viewModel.stripeInfo or the message.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.model.DCStripeInfoModel;

class StripeInfoCallback implements PaymentFlowViewModel.StripeInfoListener {

    public final PaymentFlowViewModel viewModel;

    public StripeInfoCallback(PaymentFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStripeInfoLoaded(DCStripeInfoModel stripeInfo, String message) {
        this.viewModel.stripeInfo = stripeInfo;

        StripeInfoMessage msg = new StripeInfoMessage();
        msg.message = message;

        this.viewModel.result.setValue(msg);
    }
}
