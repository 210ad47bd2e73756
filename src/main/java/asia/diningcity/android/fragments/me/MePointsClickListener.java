/*
 * Follows the same flow as the photo button, but for DCPointsFragment. Without a currentMember,
 * the points screen is recorded in AppState and the user is sent home; otherwise a new
 * DCPointsFragment is pushed.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;

class MePointsClickListener implements View.OnClickListener {

    public final DCMeFragment fragment;

    public MePointsClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCMeFragment fragment = this.fragment;
        if (fragment.currentMember == null) {
            AppState.setCurrentFragmentState(fragment, null, DCPointsFragment.class, null);
            fragment.navigateHome();
        }
        else {
            AppState.setCurrentFragmentState(null, null, null, null);
            fragment.replaceFragment(new DCPointsFragment(), null, true);
        }
    }
}
