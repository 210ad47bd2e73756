package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;

public class PaymentFlowContext {

    public final App app;
    public final E8.a_2 disposableBag;
    public final ApiClient apiClient;

    public PaymentFlowContext(App app, E8.a_2 disposableBag) {
        this.app = app;
        this.disposableBag = disposableBag;
        // The api client comes from ApiClient.getInstance(app), not from the caller.
        this.apiClient = ApiClient.getInstance(app);
    }
}
