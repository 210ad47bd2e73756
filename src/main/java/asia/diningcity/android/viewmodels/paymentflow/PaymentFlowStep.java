/*
 * Steps a payment flow state can report through its state() method.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public enum PaymentFlowStep {
    selectedPaymentMethod,
    gotStripeInfo,
    payReady,
    cancelled,
    succeeded,
    failed
}
