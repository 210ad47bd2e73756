package asia.diningcity.android.ui.order;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * Enabled as soon as it is built. Back resets the view model before popping, the same as the close
 * button.
 */
class OrdersBackCallback extends OnBackPressedCallback {

    public final DCOrdersFragment fragment;

    public OrdersBackCallback(final DCOrdersFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.viewModel.reset();
        DCBaseFragment.popFragment();
    }
}
