package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * The close button resets the view model first, then pops this fragment.
 */
class OrdersClickListener implements View.OnClickListener {

    public final DCOrdersFragment fragment;

    public OrdersClickListener(final DCOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.reset();
        DCBaseFragment.popFragment();
    }
}
