/*
 * Maps payment-flow states onto the order screen. Failures and cancellations toast their message
 * and restore the retry control. Stripe info starts a stripe payment, and success shows a
 * processing HUD and reloads the order. A pay-ready payment object is routed by the order view
 * model's channel either to a delayed in-app browser or to launchPayment. Branches that end a flow
 * hide the loading animation and show the retry text again.
 */
package asia.diningcity.android.ui.order;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.enums.PaymentMethod;
import com.google.gson.JsonObject;

import asia.diningcity.android.R;
import asia.diningcity.android.viewmodels.paymentflow.PayReadyMessage;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowMessage;
import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowState;
import asia.diningcity.android.viewmodels.paymentflow.PaymentMethodSelectedMessage;
import asia.diningcity.android.viewmodels.paymentflow.StripeInfoMessage;

class PaymentStateObserver implements Observer<PaymentFlowState> {
    public final DCOrderFragment fragment;

    public PaymentStateObserver(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PaymentFlowState state) {
        DCOrderFragment f = this.fragment;
        if (state != null) {
            switch (state.state()) {
                case cancelled:
                case failed:
                    // Only PaymentFlowMessage states carry text; other cancelled or failed states
                    // change nothing. Duration 0 is Toast.LENGTH_SHORT.
                    if (state instanceof PaymentFlowMessage) {
                        Toast.makeText(f.getContext(), ((PaymentFlowMessage) state).message, 0).show();
                        f.dismissHud();
                        f.retryText.setVisibility(View.VISIBLE);
                        f.loadingAnimation.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case selectedPaymentMethod:
                    if (state instanceof PaymentMethodSelectedMessage) {
                        // A selection message binds stripe with false, whatever else the message
                        // holds.
                        f.bindPaymentMethod(PaymentMethod.stripe, false);
                        return;
                    }
                    return;
                case gotStripeInfo:
                    // hasLoaded is read and cleared together, so its value before this event
                    // decides both the argument to startStripePayment and whether a missing
                    // stripeInfo shows an error.
                    boolean wasUwaWallet = f.hasLoaded;
                    f.hasLoaded = false;
                    if (f.paymentFlowViewModel.stripeInfo != null) {
                        f.startStripePayment(wasUwaWallet);
                        return;
                    }
                    if (wasUwaWallet) {
                        f.showError(((StripeInfoMessage) state).message);
                    }
                    return;
                case succeeded:
                    // A processing HUD is shown before reloadOrder is called, and the retry text
                    // returns while the loading animation hides.
                    f.showHudWithMessage(f.getString(R.string.processing), false);
                    f.retryText.setVisibility(View.VISIBLE);
                    f.loadingAnimation.setVisibility(View.GONE);
                    f.reloadOrder();
                    return;
                case payReady:
                    if (state instanceof PayReadyMessage) {
                        JsonObject payment = ((PayReadyMessage) state).payment;
                        if (payment == null) {
                            f.dismissHud();
                            f.retryText.setVisibility(View.VISIBLE);
                            f.loadingAnimation.setVisibility(View.GONE);
                            return;
                        }
                        // A null payment or channel only restores the retry control. amexweb with
                        // a payUrl binds the order and opens the URL 800 ms later. A channel id
                        // containing "uac" shows the loading animation and launches. Any other
                        // channel launches only when the payment has an "id" field.
                        PaymentMethod paymentChannel = f.orderViewModel.paymentChannel;
                        if (paymentChannel == null) {
                            f.dismissHud();
                            f.retryText.setVisibility(View.VISIBLE);
                            f.loadingAnimation.setVisibility(View.GONE);
                            return;
                        } else if (paymentChannel == PaymentMethod.amexweb && payment.get("payUrl") != null) {
                            String payUrl = payment.get("payUrl").getAsString();
                            DCOrderFragment.bindOrderState(f, f.orderViewModel.order);
                            // new Handler() uses the calling thread's looper, which is the main
                            // thread when this runs as a LiveData observer.
                            new Handler().postDelayed(new OpenPayUrlRunnable(f, payUrl), 800);
                            return;
                        } else if (paymentChannel.id().contains("uac")) {
                            f.retryText.setVisibility(View.INVISIBLE);
                            f.loadingAnimation.setVisibility(View.VISIBLE);
                            f.launchPayment(payment);
                            return;
                        } else if (payment.get("id") != null) {
                            f.launchPayment(payment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
