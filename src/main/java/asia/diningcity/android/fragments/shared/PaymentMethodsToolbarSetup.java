/*
 * Runnable that wires the payment methods toolbar's navigation button to an InfoClickListener,
 * doing nothing when the toolbar is null.
 */
package asia.diningcity.android.fragments.shared;

import androidx.appcompat.widget.Toolbar;

class PaymentMethodsToolbarSetup implements Runnable {
    public final DCPaymentMethodsFragment fragment;

    public PaymentMethodsToolbarSetup(DCPaymentMethodsFragment dcPaymentMethodsFragment) {
        fragment = dcPaymentMethodsFragment;
    }

    @Override
    public final void run() {
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new InfoClickListener(this));
        }
    }
}
