/*
 * Bundles what the payment view model needs: the app, the disposable bag that collects its running
 * requests, and the API client looked up from the app.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PaymentFlowContext {

    public final App app;
    public final CompositeDisposable disposableBag;
    public final ApiClient apiClient;

    public PaymentFlowContext(App app, CompositeDisposable disposableBag) {
        this.app = app;
        this.disposableBag = disposableBag;
        this.apiClient = ApiClient.getInstance(app);
    }
}
