/*
 * Turns deep link lookups from DCDeepLinkRepository into observable results. Resolved data goes to
 * deepLinkLiveData, an unresolved link's URL goes to webLinkLiveData, and a result with neither
 * sets dismissDeeplinkHud to true. The ViewModel also keeps a stack of bottom-navigation
 * visibility flags that screens push and pop.
 */
package asia.diningcity.android.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.utilities.liveevent.DCEventLiveData;

import java.util.Stack;

public class DCSharedDeepLinkViewModel extends ViewModel {
    protected DCEventLiveData<String> webLinkLiveData = new DCEventLiveData<>(null);
    protected DCEventLiveData<DCDeepLinkDataModel> deepLinkLiveData = new DCEventLiveData<>(null);
    /**
     * Created with an explicit null, so observers first receive null; it changes only through
     * setBrowseDeepLinkLiveData.
     */
    protected MutableLiveData<DCDeepLinkDataModel> browseDeepLinkLiveData = new MutableLiveData<>(null);
    /**
     * Starts as false, which observers receive first; it is only ever set to true.
     */
    protected MutableLiveData<Boolean> dismissDeeplinkHud = new MutableLiveData<>(false);
    protected DCDeepLinkRepository repository;
    /**
     * One entry per push, taken back in reverse order by popNavigationHistory.
     */
    protected Stack<Boolean> navigationBarHistory = new Stack<>();

    private final String TAG = "DCSharedDeepLinkViewModel";

    public DCSharedDeepLinkViewModel(DCDeepLinkRepository dcDeepLinkRepository) {
        repository = dcDeepLinkRepository;
    }

    public DCEventLiveData<String> getWebLinkLiveData() {
        return webLinkLiveData;
    }

    public DCEventLiveData<DCDeepLinkDataModel> getDeepLinkLiveData() {
        return deepLinkLiveData;
    }

    public MutableLiveData<Boolean> getDismissDeeplinkHud() {
        return dismissDeeplinkHud;
    }

    public MutableLiveData<DCDeepLinkDataModel> getBrowseDeepLinkLiveData() {
        return browseDeepLinkLiveData;
    }

    public void setBrowseDeepLinkLiveData(DCDeepLinkDataModel model) {
        browseDeepLinkLiveData.setValue(model);
    }

    /**
     * A null link means the lookup produced neither data nor a URL, so the HUD dismissal flag is
     * raised instead. Example: a failed launch lookup calls the listener with (null, null), which
     * leads to setWebLink(null) and dismissDeeplinkHud becoming true.
     */
    public void setWebLink(String webLink) {
        if (webLink == null) {
            dismissDeeplinkHud.setValue(true);
        } else {
            Log.d(TAG, webLink);
            webLinkLiveData.setValue(webLink);
        }
    }

    public void setDeepLinkData(DCDeepLinkDataModel model) {
        deepLinkLiveData.setValue(model);
    }

    /**
     * postValue lets callers off the main thread deliver a model; setValue must be called on the
     * main thread.
     */
    public void setDeepLinkData(DCDeepLinkDataModel model, boolean postValue) {
        if (postValue) {
            deepLinkLiveData.postValue(model);
        } else {
            deepLinkLiveData.setValue(model);
        }
    }

    public void fetchDeepLinkData(String link) {
        fetchDeepLinkData(link, null);
    }

    /**
     * Repository callbacks arrive on the main thread, so the setValue calls inside them are valid.
     */
    public void fetchDeepLinkData(String link, Object attachedData) {
        repository.getDeepLinkData(link, attachedData, (deepLinkData, webLink) -> {
            if (deepLinkData != null) {
                setDeepLinkData(deepLinkData);
            } else {
                setWebLink(webLink);
            }
        });
    }

    public void fetchDeepLinkData() {
        repository.getDeepLinkData((deepLinkData, webLink) -> {
            if (deepLinkData != null) {
                setDeepLinkData(deepLinkData);
            } else {
                setWebLink(webLink);
            }
        });
    }

    public void pushNavigationHistory(Boolean showBottomNav) {
        navigationBarHistory.push(showBottomNav);
    }

    /**
     * Returns false on an empty stack instead of letting pop throw EmptyStackException, so an
     * unmatched pop reads as false.
     */
    public Boolean popNavigationHistory() {
        if (navigationBarHistory.empty()) {
            return false;
        }
        return navigationBarHistory.pop();
    }
}
