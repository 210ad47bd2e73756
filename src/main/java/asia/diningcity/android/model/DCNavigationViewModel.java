/*
 * Shares navigation events between screens through one ViewModel. It has four LiveData streams:
 * the selected bottom tab, a login request, a deep link payload and a content type. Screens that
 * get the same ViewModel instance watch these streams and push new values through the setters.
 * Each setter uses setValue, which LiveData only allows on the main thread, and an observer that
 * arrives late gets the last stored value again.
 */
package asia.diningcity.android.model;

import app.enums.ContentType;
import app.enums.TabType;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DCNavigationViewModel extends ViewModel {

    /**
     * Raw MutableLiveData without a type argument, so observers receive Object and must cast. This
     * one holds a TabType, not an index.
     */
    private MutableLiveData navigationItemIndex;
    private MutableLiveData loginLiveData;
    private MutableLiveData deepLinkLiveData;
    /**
     * Built at declaration and final, unlike the other three, which the constructor creates.
     */
    private final MutableLiveData contentTypeLiveData = new MutableLiveData();

    public DCNavigationViewModel() {
        this.navigationItemIndex = new MutableLiveData();
        this.loginLiveData = new MutableLiveData();
        this.deepLinkLiveData = new MutableLiveData();
    }

    public MutableLiveData getBottomNavigationItem() {
        return navigationItemIndex;
    }

    public MutableLiveData getDeepLinkLiveData() { return deepLinkLiveData; }

    public MutableLiveData getContentTypeLiveData() { return contentTypeLiveData; }

    public void setContentType(ContentType contentType) {
        contentTypeLiveData.setValue(contentType);
    }

    /**
     * Returns the LiveData itself, not a flag. Callers observe it to react when setNeedLogin runs.
     */
    public MutableLiveData isNeedLogin() {
        return loginLiveData;
    }

    public void setBottomNavigationItem(TabType tabType) {
        navigationItemIndex.setValue(tabType);
    }


    public void setDeepLinkLiveData(DCDeepLinkDataModel deepLinkDataModel) {
        deepLinkLiveData.setValue(deepLinkDataModel);
    }

    /**
     * Only ever sets true. Nothing here resets it, so a new observer gets true again once it has
     * been set.
     */
    public void setNeedLogin() {
        loginLiveData.setValue(true);
    }
}
