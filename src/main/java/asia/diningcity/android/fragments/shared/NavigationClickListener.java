/*
 * Toolbar navigation click handler for the payment status screen that pops the current fragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigationClickListener implements View.OnClickListener {
    public final PaymentStatusToolbarSetup host;

    public NavigationClickListener(PaymentStatusToolbarSetup paymentStatusToolbarSetup) {
        this.host = paymentStatusToolbarSetup;
    }

    @Override
    public final void onClick(View view) {
        PaymentStatusToolbarSetup paymentStatusToolbarSetup = this.host;
        // The pop is skipped when the fragment is no longer attached to an activity.
        if (paymentStatusToolbarSetup.fragment.getActivity() != null) {
            paymentStatusToolbarSetup.fragment.getClass();
            DCBaseFragment.popFragment();
        }
    }
}
