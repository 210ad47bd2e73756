/*
 * Builds DCOrderViewModel instances that share the repository given to this factory.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.order.repositories.DCOrderRepository;

public class DCOrderViewModelFactory implements ViewModelProvider.Factory {
    DCOrderRepository repository;

    public DCOrderViewModelFactory(DCOrderRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a DCOrderViewModel, so it only suits requests for
        // that class.
        return (T) new DCOrderViewModel(this.repository);
    }
}
