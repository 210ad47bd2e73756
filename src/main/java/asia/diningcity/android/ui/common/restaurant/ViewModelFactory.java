/*
 * Builds RestaurantAdsViewModel or RestaurantAdsViewModel2 with the shared RepositoryHolder for a
 * ViewModelProvider; any other requested class throws UnsupportedOperationException.
 */
package asia.diningcity.android.ui.common.restaurant;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.vm.page.PageViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Passed unchanged to each view model it creates, so they share the same clients and
     * disposable.
     */
    public final RepositoryHolder dependencies;

    public ViewModelFactory(RepositoryHolder dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public ViewModel create(Class cl) {
        PageViewModel viewModel;
        // The match is on the exact class, so a subclass of either view model is not accepted.
        if (cl.equals(RestaurantAdsViewModel.class)) {
            viewModel = new RestaurantAdsViewModel(dependencies);
        } else if (cl.equals(RestaurantAdsViewModel2.class)) {
            viewModel = new RestaurantAdsViewModel2(dependencies);
        } else {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }
        return viewModel;
    }
}
