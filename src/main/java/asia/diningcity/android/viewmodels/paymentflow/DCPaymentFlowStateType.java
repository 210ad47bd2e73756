/*
 * Kinds of payment-flow state; the view model sends the last three as general states.
 */
package asia.diningcity.android.viewmodels.paymentflow;

public enum DCPaymentFlowStateType {
    selectedPaymentMethod,
    gotStripeInfo,
    payReady,
    cancelled,
    succeeded,
    failed
}
