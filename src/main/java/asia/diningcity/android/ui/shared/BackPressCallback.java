/*
 * Gives the system back gesture the same behaviour as the toolbar button: the web view goes back
 * through its history first, and the fragment pops when there is none.
 */
package asia.diningcity.android.ui.shared;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

import java.util.Stack;

class BackPressCallback extends OnBackPressedCallback {
    public final DCDeepLinkBrowserFragment fragment;

    public BackPressCallback(DCDeepLinkBrowserFragment fragment) {
        // Passing true enables the callback from the start, so every back press reaches it while
        // it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.webView.canGoBack()) {
            Stack history = fragment.browseViewModel.history;
            fragment.hideNavBar = history.empty() ? false : (Boolean) history.pop();
            fragment.webView.goBack();
        } else {
            DCBaseFragment.popFragment();
        }
    }
}
