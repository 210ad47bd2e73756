/*
 * Runnable that wires the payment status toolbar's navigation button to a NavigationClickListener,
 * which pops the screen; a null toolbar is skipped.
 */
package asia.diningcity.android.fragments.shared;

import androidx.appcompat.widget.Toolbar;

class PaymentStatusToolbarSetup implements Runnable {
    public final DCPaymentStatusFragment fragment;

    public PaymentStatusToolbarSetup(DCPaymentStatusFragment dcPaymentStatusFragment) {
        fragment = dcPaymentStatusFragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }
}
