/*
 * Handles the toolbar navigation click by moving the web view back one page while it has history,
 * and otherwise pops the browser fragment.
 */
package asia.diningcity.android.ui.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

import java.util.Stack;

class BackButtonListener implements View.OnClickListener {
    public final DCDeepLinkBrowserFragment fragment;

    public BackButtonListener(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.webView.canGoBack()) {
            Stack history = fragment.browseViewModel.history;
            // Restores the nav-bar flag saved when the current page was entered; an empty stack
            // falls back to false, because pop on an empty Stack would throw.
            fragment.hideNavBar = history.empty() ? false : (Boolean) history.pop();
            fragment.webView.goBack();
        } else {
            DCBaseFragment.popFragment();
        }
    }
}
