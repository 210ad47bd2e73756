/*
 * Close-button handler that clears the order and payment-flow view models, then calls the base
 * fragment's popFragment, matching what BackPressCallback does on a back press.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class CloseOrderClickListener implements View.OnClickListener {
    public final DCOrderFragment fragment;

    public CloseOrderClickListener(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.orderViewModel.reset();
        this.fragment.paymentFlowViewModel.reset();
        DCBaseFragment.popFragment();
    }
}
