/*
 * Hands each non-null deep link from LiveData to the notifications fragment, passing hideHud for
 * it to call when done.
 */
package asia.diningcity.android.fragments.me;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import logging.AppLogger;

class LocalDeepLinkObserver implements Observer {
    public final DCNotificationsFragment fragment;

    public LocalDeepLinkObserver(DCNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object linkObj) {
        DCDeepLinkDataModel link = (DCDeepLinkDataModel) linkObj;
        AppLogger.logger.debug("localDeepLinkViewModel - getDeepLinkLiveData - called");
        // A null value returns at once and, unlike the web-link observer, does not hide the hud.
        if (link == null) { return; }
        fragment.handleDeepLinkInternal(link, this.fragment::hideHud);
        AppLogger.logger.debug("localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
    }
}
