/*
 * Drives a payment screen by turning repository responses and Stripe payment-sheet callbacks into
 * states posted on one LiveData. The usual order is getStripeInfo, whose result is kept; then
 * getPaymentObject, which for the Stripe channel needs that result's payment intent id; then
 * payNow, which re-posts the kept payment object. The sheet callbacks post the selected option and
 * the final cancelled, failed or succeeded state. The kept option, Stripe info and payment object
 * stay shared across these calls until resetAll or resetPaymentObject clears them. Repository
 * results arrive on the main thread, which LiveData.setValue requires, so the public methods that
 * post directly must also be called there.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCStripeInfoModel;

import com.google.gson.JsonObject;
import com.stripe.android.paymentsheet.PaymentOptionCallback;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.model.PaymentOption;

public class DCPaymentFlowViewModel extends ViewModel {
    /**
     * Starts as null, and both resets set it back to null, so observers must accept a null state
     * meaning nothing is pending.
     */
    private MutableLiveData<DCPaymentFlowState> stateLiveData = new MutableLiveData<>(null);
    /**
     * Last option picked in the payment sheet, kept only for getPaymentOption and cleared by
     * resetAll.
     */
    private PaymentOption paymentOption;
    /**
     * Result of the latest getStripeInfo call; a failed call overwrites it with null.
     * getPaymentObject reads its payment intent id.
     */
    private DCStripeInfoModel stripeInfo;
    /**
     * Set only from a successful getPaymentObject response; payNow re-posts it.
     */
    private JsonObject paymentObject;
    private DCPaymentRepository repository;

    public DCPaymentFlowViewModel(DCPaymentRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<DCPaymentFlowState> getStateLiveData() { return stateLiveData; }
    public PaymentOption getPaymentOption() { return paymentOption; }
    public DCStripeInfoModel getStripeInfo() { return stripeInfo; }

    /**
     * Does nothing before a payment object has arrived or after a reset. Otherwise it posts a
     * fresh pay-ready state holding the same object, so observers see a new value even though the
     * payload is unchanged.
     */
    public void payNow() {
        if (paymentObject != null)
            stateLiveData.setValue(new DCPaymentFlowPayReadyState(paymentObject));
    }

    /**
     * Returns the whole flow to its initial state; posting null stops LiveData from replaying a
     * stale state to an observer that attaches later.
     */
    public void resetAll() {
        paymentOption = null;
        stripeInfo = null;
        paymentObject = null;
        stateLiveData.setValue(null);
    }

    public void resetPaymentObject() { // not including payment option and stripe info
        // The Stripe info is kept, so getPaymentObject can be called again for the same payment
        // intent without fetching it again.
        paymentObject = null;
        stateLiveData.setValue(null);
    }

    /**
     * Whatever the request returns replaces the stored info, including null on error, and one
     * got-Stripe-info state carries both the info and the error to observers.
     */
    public void getStripeInfo(String orderId, Integer gateway, Integer isFrom) {
        repository.getStripeInfo(orderId, gateway, isFrom, new DCPaymentFlowStripInfoListener() {
            @Override
            public void onGetStripeInfoResult(DCStripeInfoModel stripeInfo, String error) {
                DCPaymentFlowViewModel.this.stripeInfo = stripeInfo;
                stateLiveData.setValue(DCPaymentFlowState.newGotStripeInfoState(stripeInfo, error));
            }
        });
    }

    public void getPaymentObject(String orderId, DCPaymentChannelType channelType) {
        // For the Stripe channel the request needs a payment intent id, so without Stripe info or
        // its id the call returns silently and posts no state; other channels send a null id.
        if (channelType == DCPaymentChannelType.stripe && (stripeInfo == null || stripeInfo.getPaymentIntentId() == null))
            return;

        repository.getPaymentObject(orderId, channelType,
                channelType == DCPaymentChannelType.stripe ? stripeInfo.getPaymentIntentId() : null,
                new DCPaymentFlowPaymentObjectListener() {
            @Override
            public void onGetPaymentObject(JsonObject paymentObject, String error) {
                // A payload wins over any error, and when both are null no state is posted. On a
                // failed request the repository always passes a non-null message, so that path
                // ends in a failed state.
                if (paymentObject != null) {
                    DCPaymentFlowViewModel.this.paymentObject = paymentObject;
                    stateLiveData.setValue(DCPaymentFlowState.newPayReadyState(paymentObject));
                } else if (error != null) {
                    stateLiveData.setValue(DCPaymentFlowState.newGeneralState(DCPaymentFlowStateType.failed, error));
                }
            }
        });
    }

    /**
     * Called by the payment sheet when the user picks an option; the option is stored first, so
     * getPaymentOption matches the selected state that observers receive.
     */
    public final PaymentOptionCallback paymentOptionCallback = paymentOption -> {
        DCPaymentFlowViewModel.this.paymentOption = paymentOption;
        onPaymentOption(paymentOption);
    };

    /**
     * Handed to the payment sheet to report its final result, which onPaymentSheetResult maps to a
     * general state.
     */
    public final PaymentSheetResultCallback paymentSheetResultCallback = paymentSheetResult -> onPaymentSheetResult(paymentSheetResult);

    private void onPaymentOption(PaymentOption paymentOption) {
        stateLiveData.setValue(DCPaymentFlowState.newSelectedState(paymentOption));
    }

    private void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        // A null result, or a null repository that could not resolve the message strings, posts
        // nothing.
        if (paymentSheetResult != null && repository != null) {
            if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
                stateLiveData.setValue(DCPaymentFlowState.newGeneralState(DCPaymentFlowStateType.cancelled, repository.getString(R.string.payment_cancelled)));
            } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
                PaymentSheetResult.Failed failedResult = (PaymentSheetResult.Failed) paymentSheetResult;
                // The generic text is only a fallback; Stripe's own localized error message
                // replaces it whenever that message is non-null.
                String message = repository.getString(R.string.vouchers_payment_failed);
                if (failedResult.getError().getLocalizedMessage() != null) {
                    message = failedResult.getError().getLocalizedMessage();
                }
                stateLiveData.setValue(DCPaymentFlowState.newGeneralState(DCPaymentFlowStateType.failed, message));
            } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
                // Success carries no message, so observers should go by the type alone.
                stateLiveData.setValue(DCPaymentFlowState.newGeneralState(DCPaymentFlowStateType.succeeded, null));
            }
        }
    }

    /**
     * Marker base for the repository callbacks; it declares no methods.
     */
    public interface DCPaymentFlowListener {}

    public interface DCPaymentFlowStripInfoListener extends DCPaymentFlowListener {
        void onGetStripeInfoResult(DCStripeInfoModel info, String error);
    }

    public interface DCPaymentFlowPaymentObjectListener extends DCPaymentFlowListener {
        void onGetPaymentObject(JsonObject paymentObject, String error);
    }
}
