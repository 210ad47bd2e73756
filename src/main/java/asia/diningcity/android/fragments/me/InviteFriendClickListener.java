/*
 * Opens the invite-friend screen for a logged-in member, clearing the stored fragment state first.
 * With no member it instead records this fragment and the invite class in AppState and navigates
 * home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;

class InviteFriendClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;
    public InviteFriendClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        final DCMeFragment fragment = this.fragment;
        if (fragment.currentMember == null) {
            AppState.setCurrentFragmentState(fragment, null, DCInviteFriendFragment.class, null);

            final DCMeFragment fragment1 = this.fragment;
            fragment1.navigateHome();
        } else {
            AppState.setCurrentFragmentState(null, null, null, null);

            fragment.replaceFragment(new DCInviteFriendFragment(), null, true);
        }
    }
}
