/*
 * Loads web links that the browse view model emits on events into the current web view. Before
 * loading, it saves the nav-bar flag on history so back navigation can restore it.
 */
package asia.diningcity.android.ui.shared;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class WebLinkObserver implements Observer {
    public final DCDeepLinkBrowserFragment fragment;

    public WebLinkObserver(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        String webLink = (String) value;
        Log.d(fragment.TAG, "localDeepLinkViewModel - getWebLinkLiveData - called");
        // The HUD is hidden even for a null or empty link, which loads nothing.
        fragment.hideHud();

        if (webLink != null && !webLink.isEmpty()) {
            fragment.browseViewModel.history.push(fragment.hideNavBar);
            fragment.loadDeepLinkUrl(webLink);
        }
    }
}
