package asia.diningcity.android.viewmodels;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient3;

/**
 * Holds the disposables and API client that deep link fetches share. tag labels DeepLinkObserver
 * log lines.
 */
public class DeepLinkHelper {

    public interface DeepLinkCallback {

    }

    public final E8.a_2 disposables;

    public final String tag = DeepLinkHelper.class.getSimpleName();

    public final ApiClient3 api;

    public DeepLinkHelper(App app, E8.a_2 disposables) {
        this.disposables = disposables;
        this.api = ApiClient3.getInstance(app);
    }

}
