package asia.diningcity.android.ui.shared;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

class BackPressCallback extends OnBackPressedCallback {
    public final DCDeepLinkBrowserFragment fragment;

    public BackPressCallback(DCDeepLinkBrowserFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            DCBaseFragment.popFragment();
        }
    }
}
