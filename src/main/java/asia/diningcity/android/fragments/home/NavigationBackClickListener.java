/*
 * Toolbar navigation click handler created by ToolbarNavigationSetup. It calls
 * DCBaseFragment.popFragment only while the collection fragment reached through that setup still
 * has an activity.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigationBackClickListener implements View.OnClickListener {
    public final ToolbarNavigationSetup parent;

    public NavigationBackClickListener(ToolbarNavigationSetup ctx) {
        parent = ctx;
    }

    @Override
    public final void onClick(View v) {
        if (parent.owner.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
