package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.R;

import y7.N0_2;
import y7.O0;
import y7.P0_2;
import y7.Q0_2;

public final class PaymentResultHandler {

    public final PaymentFlowViewModel viewModel;

    public PaymentResultHandler(PaymentFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onPaymentResult(Q0_2 paymentResult) {
        PaymentFlowContext context = viewModel.context;

        // Without a context there are no string resources, so every result is dropped.
        if (context != null) {
            if (paymentResult instanceof N0_2) {
                viewModel.result.j(new PaymentFlowMessage(PaymentFlowStep.cancelled, context.app.getString(R.string.cancelled)));
            } else if (paymentResult instanceof P0_2) {
                P0_2 error = (P0_2) paymentResult;
                String defaultMessage = context.app.getString(R.string.payReadyFailed);
                // Prefers the error's own localized text and falls back to payReadyFailed when it
                // has none.
                String message = error.a.getLocalizedMessage() != null ? error.a.getLocalizedMessage() : defaultMessage;

                viewModel.result.j(new PaymentFlowMessage(PaymentFlowStep.failed, message));
            } else if (paymentResult instanceof O0) {
                // Success carries no message text.
                viewModel.result.j(new PaymentFlowMessage(PaymentFlowStep.succeeded, null));
            }
        }
    }
}
