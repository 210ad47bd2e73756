/*
 * Carries the JSON payment object returned by the charge-creation request; the view model posts it
 * when that request succeeds and again on each payNow call.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import com.google.gson.JsonObject;

public class DCPaymentFlowPayReadyState extends DCPaymentFlowState {
    private JsonObject paymentObject;

    public DCPaymentFlowPayReadyState(JsonObject paymentObject) {
        this.paymentObject = paymentObject;
    }

    public JsonObject getPaymentObject() { return paymentObject; }

    @Override
    public DCPaymentFlowStateType getType() {
        return DCPaymentFlowStateType.payReady;
    }
}
