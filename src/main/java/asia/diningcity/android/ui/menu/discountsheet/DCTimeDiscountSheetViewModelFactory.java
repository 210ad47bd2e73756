/*
 * Lets ViewModelProvider build DCTimeDiscountSheetViewModel with a repository argument, which the
 * default no-argument factory cannot supply.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.DCMenusRepository;

public class DCTimeDiscountSheetViewModelFactory implements ViewModelProvider.Factory {

    private DCMenusRepository repository;

    public DCTimeDiscountSheetViewModelFactory(DCMenusRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and this view model is always returned; because T is erased, a
        // request for another class fails with a cast error at the caller.
        return (T) new DCTimeDiscountSheetViewModel(this.repository);
    }
}
