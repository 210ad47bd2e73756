/*
 * Pages through orders for a filter, collecting them in orders and posting list states to
 * listState; the factory fills the fields.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

import java.util.ArrayList;

public class OrderListViewModel extends ViewModel
{
    public OrderRepository repository;
    public Integer page;
    public Integer pageSize;
    public ArrayList orders;
    public Boolean hasMore;
    public Boolean loading;


    public MutableLiveData listState;

    public final void loadOrdersByFilter(final OrderFilter filter) {
        // While a request is in flight, further calls do nothing until OrderListCallback clears
        // loading.
        if (loading) return;
        // Only reset sets page, so reset must run before the first load; after it, the first
        // request asks for page 1.
        page++;
        loading = true;
        repository.getOrders(filter.id(), page, pageSize, new OrderListCallback(this));
    }

    /**
     * Sends a cancel request for the uuid; OrderActionCallback then refetches the order or reports
     * the failure.
     */
    public final void loadOrder(final String orderUuid)
    {
        repository.cancelOrder(orderUuid, new OrderActionCallback(this, orderUuid));
    }

    public final void reset() {
        page = 0;
        pageSize = 10;
        orders.clear();
        hasMore = true;
        loading = false;
        listState.setValue(null);
    }

    public final void postOrderUpdate(final OrderDetail order, final String message) {
        OrderUpdatedState updatedState = new OrderUpdatedState();
        updatedState.order = order;
        updatedState.message = message;
        updatedState.hasError = false;
        listState.postValue(updatedState);
    }
}
