package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

/**
 * The close button clears the view model's selection first, then pops this fragment.
 */
class OrdersClickListener implements View.OnClickListener {

    public final DCOrdersFragment fragment;

    public OrdersClickListener(final DCOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.clearSelection();
        DCBaseFragment.popFragment();
    }
}
