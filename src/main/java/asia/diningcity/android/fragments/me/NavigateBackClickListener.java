/*
 * Back handler installed through PointsToolbarRunnable. It pops the current fragment only while
 * the fragment held by that runnable still has an activity.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class NavigateBackClickListener implements View.OnClickListener {
    public final PointsToolbarRunnable fragment;

    public NavigateBackClickListener(PointsToolbarRunnable fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
