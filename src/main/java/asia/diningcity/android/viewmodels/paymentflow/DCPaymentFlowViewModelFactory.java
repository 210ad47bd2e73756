/*
 * Lets ViewModelProvider build the payment view model with a repository argument. modelClass is
 * not consulted: every create call returns a new DCPaymentFlowViewModel built on this factory's
 * single repository, cast to the requested type.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DCPaymentFlowViewModelFactory implements ViewModelProvider.Factory {
    private DCPaymentRepository repository;

    public DCPaymentFlowViewModelFactory(DCPaymentRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DCPaymentFlowViewModel(repository);
    }
}
