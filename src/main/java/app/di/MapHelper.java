package app.di;

import com.stripe.android.paymentsheet.PaymentSheet;

/**
 * Holds the payment sheet's flow controller that MainActivity builds at start. The payment screens
 * configure it with a payment intent before the user picks a method, and confirm through it once
 * the server has accepted the order.
 */
public final class MapHelper {

    public final PaymentSheet.FlowController flowController;

    public MapHelper(PaymentSheet.FlowController flowController) {
        this.flowController = flowController;
    }

    /** Configures the controller with the intent's client secret; the callback hears the outcome. */
    public final void preparePayment(String clientSecret, PaymentSheet.Configuration configuration,
                                     PaymentSheet.FlowController.ConfigCallback callback) {
        flowController.configureWithPaymentIntent(clientSecret, configuration, callback);
    }

    /** The same as preparePayment, under the name the make-payment screen calls. */
    public final void a(String clientSecret, PaymentSheet.Configuration configuration,
                        PaymentSheet.FlowController.ConfigCallback callback) {
        preparePayment(clientSecret, configuration, callback);
    }

    /** Completes the payment with the method the user picked. */
    public final void presentPayment() {
        flowController.confirm();
    }

    /** The same as presentPayment, under the name the make-payment screen calls. */
    public final void b() {
        presentPayment();
    }
}
