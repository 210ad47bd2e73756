package asia.diningcity.android.fragments.shared;

import com.stripe.android.paymentsheet.model.PaymentOption;

import com.google.gson.JsonObject;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.viewmodels.paymentflow.PayReadyMessage;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowMessage;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowState;
import asia.diningcity.android.viewmodels.paymentflow.PaymentMethodSelectedMessage;
import asia.diningcity.android.viewmodels.paymentflow.StripeInfoMessage;

import app.enums.PaymentMethod;

// Observes state within the payment flow view model
class PaymentStateObserver implements Observer {
    /**
     * Dispatches on the ordinal of flow.state(), so reordering that enum changes which branch
     * runs.
     */
    public final DCMakePaymentFragment fragment;
    public PaymentStateObserver(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        PaymentFlowState flow = (PaymentFlowState)o;
        if (flow == null) { return; }
        // Handle various state changes by their position in the state enum
        switch (flow.state().ordinal()) {
            // Each branch checks its message subtype with instanceof; a state arriving as another
            // type does nothing.
            case 0:// This is when the payment method changed
                if (flow instanceof PaymentMethodSelectedMessage) {
                    PaymentOption paymentMethod = ((PaymentMethodSelectedMessage)flow).paymentMethod;
                    // Update the payment method text details
                    if (paymentMethod != null) {
                        // Valid payment method
                        fragment.paymentMethod = PaymentMethod.stripe;
                        // Any non-null selected method is treated as stripe; only null falls back
                        // to none.
                        fragment.paymentMethodText.setText(paymentMethod.getLabel());
                    } else {
                        // Null payment method
                        fragment.paymentMethod = PaymentMethod.none;
                        fragment.paymentMethodText.setText(R.string.pick_method);
                    }
                    // Update the rest of the UI for this method
                    fragment.updateConfirmButton();
                }
                break;
            case 5:
            // States 5 and 3 share handling: show the message as a toast, dismiss the HUD and show
            // the payment container again.
            case 3:// This means the payment processing failed
                if (flow instanceof PaymentFlowMessage) {
                    // Display the given message and show the payment UI again
                    PaymentFlowMessage message = (PaymentFlowMessage)flow;
                    Toast.makeText(fragment.getContext(), message.message, Toast.LENGTH_SHORT).show();
                    fragment.dismissHud();
                    fragment.payCard.setVisibility(View.VISIBLE);
                }
                break;
            // Unlike the other states, this one has no instanceof check. The container is made
            // visible before the page opens.
            case 4:// This means a browser url was sent so open it now
                fragment.showHudWithMessage(fragment.getString(R.string.payment_opening_payment), false);
                fragment.payCard.setVisibility(View.VISIBLE);
                fragment.fetchBookingStatusText();
                break;
            case 1:{
                // This means the stripe data is ready to be processed
                boolean isPending = fragment.paymentStarted;
                // The flag is read and cleared before either branch runs. A later state 1 with no
                // new pending request therefore starts no stripe flow.
                fragment.paymentStarted = false;
                if (fragment.paymentFlowViewModel.stripeInfo != null) {
                    // The stripe info loaded, so a pending payment opens the payment sheet
                    if (isPending) {
                        fragment.presentPaymentSheet(true);
                    }
                    break;
                }
                // The stripe info did not load; the message from the VM says why
                if (isPending) {
                    StripeInfoMessage message = (StripeInfoMessage)flow;
                    fragment.showErrorToast(message.message);
                }
                break;
            }
            case 2:
                // This means we're checking mid-flight payment status
                if (flow instanceof PayReadyMessage) {
                    // If the payment now exists, handle the response
                    PayReadyMessage message = (PayReadyMessage)flow;
                    JsonObject payment = message.payment;
                    // Branch order matters. Amexweb with a payUrl wins first. Any method whose id
                    // contains "uac" is handled next even without an "id" field. Other methods
                    // need an "id" field, otherwise nothing happens and the HUD stays up.
                    if (payment == null) {
                        fragment.dismissHud();
                        fragment.payCard.setVisibility(View.VISIBLE);
                    } else if (fragment.paymentMethod == PaymentMethod.amexweb && payment.get("payUrl") != null) {
                        // If this is Amex and we have a pay url
                        fragment.payUrl = payment.get("payUrl").getAsString();
                        // Show the payment page
                        fragment.fetchBookingStatusText();
                    } else if (fragment.paymentMethod.id().contains("uac")) {
                        // Hide the payment UI first
                        fragment.payCard.setVisibility(View.GONE);
                        // The message is expected to be a payment response
                        fragment.launchPayment(payment);
                    } else if (payment.get("id") != null) {
                        // We have a payment
                        fragment.launchPayment(payment);
                    }
                }
                break;
            // Any other state ordinal is ignored.
            default:
                break;
        }
    }
}
