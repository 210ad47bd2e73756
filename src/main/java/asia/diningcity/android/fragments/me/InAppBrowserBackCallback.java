/*
 * Back-press handler for DCInAppBrowserFragment, enabled from construction by super(true): it pops
 * the fragment first, then notifies the fragment's backCallback if one is set.
 */
package asia.diningcity.android.fragments.me;

import androidx.activity.OnBackPressedCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

class InAppBrowserBackCallback extends OnBackPressedCallback {

    public final DCInAppBrowserFragment fragment;

    public InAppBrowserBackCallback(DCInAppBrowserFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {

        DCInAppBrowserFragment fragment = this.fragment;
        DCBaseFragment.popFragment();

        if (fragment.backCallback != null) {
            fragment.backCallback.onBack();
        }
    }
}
