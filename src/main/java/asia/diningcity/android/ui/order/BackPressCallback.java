/*
 * Handles the system back press on the order screen by resetting the order and payment-flow view
 * models, then calling the base fragment's popFragment.
 */
package asia.diningcity.android.ui.order;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackPressCallback extends OnBackPressedCallback {
    public final DCOrderFragment fragment;

    public BackPressCallback(DCOrderFragment fragment) {
        // Passing true enables the callback from construction, so it takes back presses as soon as
        // it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.orderViewModel.reset();
        this.fragment.paymentFlowViewModel.reset();
        DCBaseFragment.popFragment();
    }
}
