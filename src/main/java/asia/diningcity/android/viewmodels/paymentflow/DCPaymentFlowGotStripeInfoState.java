/*
 * Reports the result of the Stripe info request. On success the info is set and the error is null;
 * on failure the info is null and the error holds the throwable's localized message, which may
 * itself be null.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.model.DCStripeInfoModel;

public class DCPaymentFlowGotStripeInfoState extends DCPaymentFlowState {
    private DCStripeInfoModel info;
    private String error;

    public DCPaymentFlowGotStripeInfoState(DCStripeInfoModel info, String error) {
        this.info = info;
        this.error = error;
    }

    @Override
    public DCPaymentFlowStateType getType() {
        return DCPaymentFlowStateType.gotStripeInfo;
    }

    public DCStripeInfoModel getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }

}
