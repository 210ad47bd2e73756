package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r0_2;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

public class OrderDetailViewModelFactory implements r0_2 {
    public OrderRepository repository;
    @Override
    public final ViewModel a(Class modelClass) {
        return new OrderDetailViewModel(this.repository);
    }
}
