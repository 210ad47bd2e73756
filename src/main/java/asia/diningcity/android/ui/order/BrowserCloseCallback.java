/*
 * Runs when the in-app payment browser is closed: it reloads the order, shows the retry text again
 * and hides the loading animation.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;

class BrowserCloseCallback implements DCInAppBrowserFragment.BackCallback {
    public final DCOrderFragment fragment;

    public BrowserCloseCallback(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBack() {
        DCOrderFragment f = this.fragment;
        f.loadOrder();
        f.retryText.setVisibility(View.VISIBLE);
        f.loadingAnimation.setVisibility(View.GONE);
    }
}
