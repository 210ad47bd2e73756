/*
 * Factory that builds PaymentFlowViewModel with the given PaymentFlowContext; the requested class
 * is ignored, so it suits only that view model.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PaymentFlowViewModelFactory implements ViewModelProvider.Factory {

    public final PaymentFlowContext context;

    public PaymentFlowViewModelFactory(PaymentFlowContext context) {
        this.context = context;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new PaymentFlowViewModel(context);
    }
}
