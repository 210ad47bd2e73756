/*
 * Loads web-view deep links that arrive on the activity-scoped shared view model, replacing the
 * current page without pushing the nav-bar flag onto history. After loading, it resets the header
 * to the top-of-page style. It then clears the shared model on the main handler, so LiveData does
 * not hand the same link to an observer registered later.
 */
package asia.diningcity.android.ui.shared;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.enums.DeepLinkTarget;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.utilities.AppUtils2;

class SharedDeepLinkObserver implements Observer {
    public final DCDeepLinkBrowserFragment fragment;

    public SharedDeepLinkObserver(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        DCDeepLinkDataModel deepLinkModel = (DCDeepLinkDataModel) value;
        Log.d(fragment.TAG, "sharedViewModel - getDeepLinkLiveData - called");

        if (deepLinkModel != null && deepLinkModel.getType() != null) {
            // Unlike BrowseDeepLinkObserver, this requires a non-empty URL, and any other target
            // is ignored rather than forwarded.
            if (
                    DeepLinkTarget.fromId(deepLinkModel.getType()).equals(DeepLinkTarget.webview) &&
                    deepLinkModel.getExtraInfo() != null &&
                    !deepLinkModel.getExtraInfo().isEmpty()
            ) {
                Log.d(fragment.TAG, "sharedViewModel - getDeepLinkLiveData - proceeded");
                fragment.hideNavBar = deepLinkModel.getHideNavigationBar() != null && deepLinkModel.getHideNavigationBar();
                fragment.loadDeepLinkUrl(deepLinkModel.getExtraInfo());
                fragment.updateToolbarStyle(0);
                // Posted rather than called directly, so the null value is set after this dispatch
                // finishes instead of during it.
                AppUtils2.getMainHandler().post(new SharedViewModelResetTask(this));
            }
        }
    }
}
