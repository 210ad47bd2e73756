/*
 * Maps a Stripe payment sheet result to a flow state on the view model's result. Canceled posts
 * cancelled with the app's cancelled string. Failed posts failed with the error's localized
 * message, or the payReadyFailed string when that is null. Completed posts succeeded with no
 * message. Any other result, or a view model without a context, posts nothing.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.R;

import com.stripe.android.paymentsheet.PaymentSheetResult;

public final class PaymentResultHandler {

    public final PaymentFlowViewModel viewModel;

    public PaymentResultHandler(PaymentFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onPaymentResult(PaymentSheetResult paymentResult) {
        PaymentFlowContext context = viewModel.context;

        if (context != null) {
            if (paymentResult instanceof PaymentSheetResult.Canceled) {
                viewModel.result.setValue(new PaymentFlowMessage(PaymentFlowStep.cancelled, context.app.getString(R.string.cancelled)));
            } else if (paymentResult instanceof PaymentSheetResult.Failed) {
                PaymentSheetResult.Failed error = (PaymentSheetResult.Failed) paymentResult;
                String defaultMessage = context.app.getString(R.string.payReadyFailed);
                String message = error.getError().getLocalizedMessage() != null ? error.getError().getLocalizedMessage() : defaultMessage;

                viewModel.result.setValue(new PaymentFlowMessage(PaymentFlowStep.failed, message));
            } else if (paymentResult instanceof PaymentSheetResult.Completed) {
                viewModel.result.setValue(new PaymentFlowMessage(PaymentFlowStep.succeeded, null));
            }
        }
    }
}
