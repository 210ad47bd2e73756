/*
 * Turns the fragment's selected tab index into an OrderFilter and asks the view model to load
 * orders with it. The index it reads is the one TabTypefaceListener stores in selectedTab.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.ui.order.viewmodels.OrderFilter;

class FilterTabListener implements ActionViewHolder.ActionListener {

    public final DCOrdersFragment fragment;

    public FilterTabListener(final DCOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClicked() {
        OrderFilter filter =
                OrderFilter.all;

        // Tab 1 maps to available, 2 to unpaid and 3 to refunds. Index 0, or any index outside 1
        // to 3, keeps the default filter all.
        switch (fragment.selectedTab) {
            case 1:
                filter = OrderFilter.available;
                break;

            case 2:
                filter = OrderFilter.unpaid;
                break;

            case 3:
                filter = OrderFilter.refunds;
                break;
        }

        // set new orders filter
        fragment.viewModel.loadOrdersByFilter(filter);
    }
}
