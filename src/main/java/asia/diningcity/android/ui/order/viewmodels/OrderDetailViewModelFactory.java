package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.r0_2;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

public class OrderDetailViewModelFactory implements r0_2 {
    public OrderRepository repository;
    @Override
    public final o0_2 a(Class modelClass) {
        return new OrderDetailViewModel(this.repository);
    }
}
