/*
 * Closes the browser outright from the close icon and pops the fragment, however much web history
 * remains.
 */
package asia.diningcity.android.ui.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class CloseButtonListener implements View.OnClickListener {
    public final DCDeepLinkBrowserFragment fragment;

    public CloseButtonListener(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DCBaseFragment.popFragment();
    }
}
