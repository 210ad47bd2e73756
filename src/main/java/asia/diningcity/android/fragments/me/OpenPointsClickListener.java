/*
 * Replaces the me screen with a new points screen on every tap. Unlike the invite and
 * notifications handlers, it makes no member check.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class OpenPointsClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public OpenPointsClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final DCPointsFragment fragment1 = new DCPointsFragment();
        final DCMeFragment fragment2 = this.fragment;
        fragment2.replaceFragment(fragment1, null, true);
    }
}
