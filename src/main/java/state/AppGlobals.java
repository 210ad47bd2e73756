package state;

import app.enums.AppState;

import com.stripe.android.paymentsheet.PaymentSheet;

/**
 * The process-wide state of {@link AppState}, plus the payment sheet flow controller that the main
 * screen builds for the payment screens.
 */
public class AppGlobals extends AppState {
    public static PaymentSheet.FlowController flowController;
}
