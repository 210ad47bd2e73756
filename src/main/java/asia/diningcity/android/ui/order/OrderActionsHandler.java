package asia.diningcity.android.ui.order;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

/**
 * Select, info and receipt all open the order by uuid. Cancel and refund ask for confirmation
 * first, and all actions skip orders without an id.
 */
class OrderActionsHandler implements OrderItemActionListener {

    public final DCOrdersFragment fragment;

    public OrderActionsHandler(final DCOrdersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The uuid is not checked here, so a null uuid goes to openOrder as it is.
     */
    @Override
    public final void onItemSelected(final OrderDetail order) {
        // ignore orders without id
        if (order.getId() == null)
            return;

        // get selected item
        final String item =
                order.getUuid();

        // open order
        fragment.openOrder(item);
    }

    @Override
    public final void onItemInfo(final OrderDetail order) {
        // ignore orders without id
        if (order.getId() == null)
            return;

        // get selected item
        final String item =
                order.getUuid();

        // open order
        fragment.openOrder(item);
    }

    @Override
    public final void onItemCancel(final OrderDetail order) {
        // ignore orders without id
        if (order.getId() == null)
            return;

        // get selected item
        final String item =
                order.getUuid();

        if (item == null)
            return;

        // Returns when there is no context or the fragment is not added.
        if (fragment.getContext() == null || !fragment.isAdded())
            return;

        // Yes sends the uuid to loadOrder, and cancel does nothing.
        DCBaseFragment.showConfirmDialog(
                fragment.getContext(),
                fragment.getString(R.string.order_confirm_cancel_action_title),
                null,
                fragment.getString(R.string.yes),
                fragment.getString(R.string.cancel),
                true,
                new OrderCancelConfirmCallback(fragment, item));
    }

    @Override
    public final void onItemReceipt(final OrderDetail order) {
        // ignore orders without id
        if (order.getId() == null)
            return;

        // get selected item
        final String item =
                order.getUuid();

        // open order
        fragment.openOrder(item);
    }

    /**
     * Same flow as cancel with a different title. Both end in the same loadOrder call.
     */
    @Override
    public final void onItemRefund(final OrderDetail order) {
        // ignore orders without id
        if (order.getId() == null)
            return;

        // get selected item
        final String item =
                order.getUuid();

        if (item == null)
            return;

        if (fragment.getContext() == null || !fragment.isAdded())
            return;

        DCBaseFragment.showConfirmDialog(
                fragment.getContext(),
                fragment.getString(R.string.order_confirm_refund_action_title),
                null,
                fragment.getString(R.string.yes),
                fragment.getString(R.string.cancel),
                true,
                new OrderRefundConfirmCallback(fragment, item));
    }
}
