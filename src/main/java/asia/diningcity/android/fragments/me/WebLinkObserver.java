/*
 * Opens each non-empty web link from LiveData with ACTION_VIEW, then hides the notifications
 * fragment's hud.
 */
package asia.diningcity.android.fragments.me;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import logging.AppLogger;

class WebLinkObserver implements Observer {
    public final DCNotificationsFragment fragment;

    public WebLinkObserver(DCNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String webLink = (String) o;
        AppLogger.logger.debug("localDeepLinkViewModel - getWebLinkLiveData - called");
        // A null or empty link still hides the hud before returning.
        if (webLink == null || webLink.isEmpty()) {
            fragment.hideHud();
            return;
        }
        // Start failures, such as ActivityNotFoundException when nothing handles the link, are
        // logged with the link. Hiding the hud below still runs afterwards.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        } catch (Exception e) {
            AppLogger.logger.error("action view error:%s", e, webLink);
        }
        fragment.hideHud();
        AppLogger.logger.debug("localDeepLinkViewModel - getWebLinkLiveData - proceeded");
    }
}
