/*
 * State posted when the payment object arrives, carrying that object for the payReady step.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.google.gson.JsonObject;

public class PayReadyMessage extends PaymentFlowState {

    public JsonObject payment;

    @Override
    public final PaymentFlowStep state() {
        return PaymentFlowStep.payReady;
    }
}
