/*
 * Reacts to payment-flow state changes for the reservation fragment by switching on the ordinal of
 * the state's enum. The first constant handles a payment-method selection: it sets the request's
 * channel to stripe when a method is present and to none otherwise, then refreshes the summary's
 * payment method and confirm button. The second constant confirms the payment intent. Null states
 * and all other constants are ignored.
 */
package asia.diningcity.android.fragments.shared;

import androidx.lifecycle.Observer;

import asia.diningcity.android.viewmodels.paymentflow.PaymentFlowState;
import asia.diningcity.android.viewmodels.paymentflow.PaymentMethodSelectedMessage;

import app.enums.PaymentMethod;

class PaymentFlowObserver implements Observer<PaymentFlowState> {

    private final DCMakeReservationFragment fragment;

    public PaymentFlowObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(PaymentFlowState s) {
        PaymentFlowState state = s;
        if (state != null) {
            // Switching on the ordinal ties these cases to the declaration order of the state
            // enum; reordering its constants changes which branch runs.
            switch (state.state().ordinal()) {
                case 0:
                    DCMakeReservationFragment f1 = fragment;
                    // In the first case, a state that is not a PaymentMethodSelectedMessage
                    // changes nothing.
                    if (state instanceof PaymentMethodSelectedMessage) {
                        PaymentMethodSelectedMessage msg = (PaymentMethodSelectedMessage)state;
                        if ((msg.paymentMethod != null)) {
                            f1.bookingRequest.setPaymentChannelType(PaymentMethod.stripe);
                        } else {
                            f1.bookingRequest.setPaymentChannelType(PaymentMethod.none);
                        }

                        DCMakeReservationFragment.BookingSummaryView f = f1.summaryView;
                        // Without a summary view only the request is updated; the next summary
                        // built from it will see the new channel type.
                        if (f != null) {
                            f.updatePaymentMethod();
                            f1.summaryView.updateConfirmButton();
                        }
                    }
                    break;

                case 1:
                    DCMakeReservationFragment f2 = fragment;
                    DCMakeReservationFragment.confirmPaymentIntent(f2, false);
                    break;

                default:
                    break;
            }
        }
    }
}
