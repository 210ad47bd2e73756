/*
 * Builds DCOrdersViewModel instances that share the repository given to this factory.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.order.repositories.DCOrderRepository;

public class DCOrdersViewModelFactory implements ViewModelProvider.Factory{

    DCOrderRepository repository;

    public DCOrdersViewModelFactory(DCOrderRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a DCOrdersViewModel, so it only suits requests for
        // that class.
        return (T) new DCOrdersViewModel(repository);
    }
}
