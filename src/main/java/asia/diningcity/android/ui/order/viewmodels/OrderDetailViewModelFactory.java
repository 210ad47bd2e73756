/*
 * Returns an OrderDetailViewModel built on the repository field for every requested class.
 * modelClass is not checked, and repository must be set before create runs.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

public class OrderDetailViewModelFactory implements ViewModelProvider.Factory {
    public OrderRepository repository;
    @Override
    public final ViewModel create(Class modelClass) {
        return new OrderDetailViewModel(this.repository);
    }
}
