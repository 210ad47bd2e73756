/*
 * Handles deep links that the fragment's own view model resolved after DeepLinkWebViewClient
 * intercepted an in-page link. A web-view target opens in place in this browser. Any other target
 * is forwarded after a 500 ms delay to the shared view model's alerts.
 */
package asia.diningcity.android.ui.shared;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.enums.DeepLinkTarget;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class BrowseDeepLinkObserver implements Observer {
    public final DCDeepLinkBrowserFragment fragment;

    public BrowseDeepLinkObserver(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        DCDeepLinkDataModel deepLinkModel = (DCDeepLinkDataModel) value;
        Log.d(fragment.TAG, "browseViewModel - getDeepLinkLiveData - called");

        if (deepLinkModel != null && deepLinkModel.getType() != null) {
            if (DeepLinkTarget.fromId(deepLinkModel.getType()).equals(DeepLinkTarget.webview)) {
                Log.d(fragment.TAG, "browseViewModel - getDeepLinkLiveData - proceeded");
                // Hides the HUD that shouldOverrideUrlLoading showed before it asked for the link.
                fragment.hideHud();
                // The old flag must be pushed before hideNavBar is overwritten, because the back
                // handlers pop it when this page is left.
                fragment.browseViewModel.history.push(fragment.hideNavBar);
                // A null flag from the model counts as false.
                fragment.hideNavBar = deepLinkModel.getHideNavigationBar() != null && deepLinkModel.getHideNavigationBar();
                fragment.loadDeepLinkUrl(deepLinkModel.getExtraInfo());
            } else {
                Log.d(fragment.TAG, "browseViewModel - getDeepLinkLiveData - proceeded");
                (new Handler()).postDelayed(new DelayedBrowseRunnable(this, deepLinkModel), 500L);
            }
        }
    }
}
