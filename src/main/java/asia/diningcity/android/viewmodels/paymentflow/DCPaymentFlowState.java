/*
 * Base of every non-null state posted through the view model's LiveData. An observer can switch on
 * getType to learn the kind of state, then cast to the subclass to read its payload. Each static
 * factory only constructs the matching subclass, so it makes no difference whether a caller uses a
 * factory or a constructor.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.model.DCStripeInfoModel;

import com.google.gson.JsonObject;
import com.stripe.android.paymentsheet.model.PaymentOption;

public abstract class DCPaymentFlowState {
    abstract public DCPaymentFlowStateType getType();

    public static DCPaymentFlowGeneralState newGeneralState(DCPaymentFlowStateType stateType, String message) {
        return new DCPaymentFlowGeneralState(stateType, message);
    }

    public static DCPaymentFlowSelectedState newSelectedState(PaymentOption paymentOption) {
        return new DCPaymentFlowSelectedState(paymentOption);
    }

    public static DCPaymentFlowGotStripeInfoState newGotStripeInfoState(DCStripeInfoModel info, String error) {
        return new DCPaymentFlowGotStripeInfoState(info, error);
    }

    public static DCPaymentFlowPayReadyState newPayReadyState(JsonObject paymentObject) {
        return new DCPaymentFlowPayReadyState(paymentObject);
    }
}
