/*
 * Builds an OrderListViewModel for any requested class and fills its fields: an empty list,
 * pageSize 10, hasMore true, loading false, a null list state and the repository. page is left
 * unset, so reset must run before paging starts.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

import java.util.ArrayList;

public class OrderListViewModelFactory implements ViewModelProvider.Factory {
    public final OrderRepository repository;
    public OrderListViewModelFactory(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        OrderListViewModel viewModel = new OrderListViewModel();
        viewModel.orders = new ArrayList<OrderDetail>();
        viewModel.pageSize = 10;
        viewModel.hasMore = true;
        viewModel.loading = false;
        viewModel.listState = new MutableLiveData(null);
        viewModel.repository = this.repository;
        return viewModel;
    }
}
