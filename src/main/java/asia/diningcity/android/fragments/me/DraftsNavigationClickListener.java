/*
 * Toolbar back handler for the drafts screen. It reaches the drafts fragment through the setter
 * that installed it, and pops the current fragment only while that fragment still has an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class DraftsNavigationClickListener implements View.OnClickListener {
    public final DraftsToolbarSetter fragment;

    public DraftsNavigationClickListener(DraftsToolbarSetter fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
