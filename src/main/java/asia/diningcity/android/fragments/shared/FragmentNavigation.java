package asia.diningcity.android.fragments.shared;

import com.stripe.android.paymentsheet.PaymentSheet;

import app.enums.AppState;
import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Hears when the payment sheet's flow controller has been configured for a payment screen (code 0
 * the booking payment, 2 the order). The screen's HUD, shown when the flag is set, closes, and on
 * success the payment method picker opens; the picked method comes back through the flow
 * controller's option callback.
 */
public final class FragmentNavigation implements PaymentSheet.FlowController.ConfigCallback {
    public final boolean addToBackStack;
    public final int code;
    public final DCBaseFragment fragment;

    public FragmentNavigation(DCBaseFragment dCBaseFragment, boolean z, int i) {
        this.code = i;
        this.fragment = dCBaseFragment;
        this.addToBackStack = z;
    }

    @Override
    public void onConfigured(boolean success, Throwable error) {
        if (addToBackStack) {
            fragment.dismissHud();
        }
        if (success) {
            AppState.mapHelper.flowController.presentPaymentOptions();
        } else if (error != null) {
            error.printStackTrace();
        }
    }
}
