/*
 * Closes the browser when page script closes its window: hides the HUD and pops the fragment,
 * whatever history the web view still holds.
 */
package asia.diningcity.android.ui.shared;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import asia.diningcity.android.fragments.DCBaseFragment;

class DeepLinkChromeClient extends WebChromeClient {
    public final DCDeepLinkBrowserFragment fragment;

    public DeepLinkChromeClient(DCDeepLinkBrowserFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        Log.d(fragment.TAG, "Trying to close window");
        fragment.hideHud();
        DCBaseFragment.popFragment();
    }
}
