/*
 * Observes the orders view model's state and updates DCOrdersFragment. A ready state repopulates
 * the list. An updated state may show a toast, swaps the changed order into the view model's list,
 * refreshes its row, and then opens that order.
 */
package asia.diningcity.android.ui.order;

import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderReadyState;
import asia.diningcity.android.ui.order.viewmodels.OrderState;
import asia.diningcity.android.ui.order.viewmodels.OrderUpdatedState;

import java.util.ArrayList;

class OrdersStateObserver implements Observer<OrderState> {
    public final DCOrdersFragment fragment;

    public OrdersStateObserver(final DCOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable final OrderState state) {
        // A null state or a state without a type is ignored.
        if (state == null || state.getStateType() == null)
            return;

        // The branch is chosen by the ordinal of the state type. Ordinal 0 is cast to
        // OrderReadyState and ordinal 1 to OrderUpdatedState, so reordering that enum changes
        // which cast runs. Other ordinals do nothing.
        switch (state.getStateType().ordinal()) {
            case 0:
                final OrderReadyState readyState =
                        (OrderReadyState) state;
                // Passes the ready state's orders, total count and hasMore flag to the fragment's
                // static populateOrders.
                DCOrdersFragment.populateOrders(fragment, readyState.orders, readyState.count, readyState.hasMore);
                break;

            case 1:
                final OrderUpdatedState updatedState =
                        (OrderUpdatedState) state;

                final Pair<String, Boolean> message =
                        new Pair<>(updatedState.message, updatedState.hasError);

                // The toast appears only for a non-null message without an error. An error message
                // is never toasted here.
                if (message.first != null && !message.second) {
                    Toast.makeText(fragment.getContext(), message.first, Toast.LENGTH_LONG).show();
                }

                final OrderDetail detail =
                        updatedState.order;
                // Without an order there is nothing to swap in or open.
                if (detail == null)
                    break;

                // An empty or missing list, or an order without an id, skips both the swap and
                // openOrder.
                if (fragment.viewModel.orders == null || fragment.viewModel.orders.isEmpty() || detail.getId() == null)
                    break;

                final ArrayList<OrderDetail> content =
                        fragment.viewModel.orders;

                int position = 0;
                // Linear search for the first entry whose id equals the updated order's id. The
                // entry is replaced in place in the view model's list, so the view model and the
                // adapter see the same object.
                for (; position < content.size(); position++) {
                    final OrderDetail item =
                            content.get(position);

                    final Object currentId =
                            item.getId();

                    final Object targetId =
                            detail.getId();

                    // Ids are compared with equals on the list item's id, so each item in the list
                    // needs a non-null id.
                    if (!currentId.equals(targetId))
                        continue;

                    content.set(position, detail);
                    // setItems rebuilds the rows, keeping the footer while more pages remain. If
                    // the order is not among them, indexOf returns -1 and nothing is notified.
                    fragment.adapter.setItems(content, fragment.viewModel.hasMore);

                    final int layoutPosition =
                            fragment.adapter.items.indexOf(detail);

                    if (layoutPosition < 0)
                        break;

                    fragment.adapter.notifyItemChanged(layoutPosition);
                    // Stops after the first match, so a duplicate id further down the list stays
                    // unchanged.
                    break;
                }

                // The order is opened whether or not a matching row was found in the list.
                fragment.openOrder(detail.getUuid());
                break;

            default:
                break;
        }
    }
}
