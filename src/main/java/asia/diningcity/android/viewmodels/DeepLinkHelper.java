package asia.diningcity.android.viewmodels;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.rest.ApiClient3;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the disposables and API client that deep link fetches share. tag labels DeepLinkObserver
 * log lines.
 */
public class DeepLinkHelper {

    /** The fetched deep link, or, when it could not be fetched, the link itself to open as a web page. */
    public interface DeepLinkCallback {
        void onDeepLinkDataFetched(DCDeepLinkDataModel model, String webLink);
    }

    public final CompositeDisposable disposables;

    public final String tag = DeepLinkHelper.class.getSimpleName();

    public final ApiClient3 api;

    public DeepLinkHelper(App app, CompositeDisposable disposables) {
        this.disposables = disposables;
        this.api = ApiClient3.getInstance(app);
    }

}
