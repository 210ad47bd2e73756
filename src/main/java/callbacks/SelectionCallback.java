package callbacks;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/** A resolved deep link for the screen to open. */
public interface SelectionCallback {
    void onDeepLinkReceived(DCDeepLinkDataModel model);
}
