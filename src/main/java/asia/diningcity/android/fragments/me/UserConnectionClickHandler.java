/*
 * Opens the user connection screen titled with the current member's name, falling back to the
 * nickname when the name is null.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class UserConnectionClickHandler implements View.OnClickListener {
    public final DCMeFragment fragment;

    public UserConnectionClickHandler(DCMeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {

        String username;
        if (fragment.currentMember.getName() == null) {
            username = fragment.currentMember.getNickname();
        } else {
            username = fragment.currentMember.getName();
        }

        // currentMember must be non-null; when both name and nickname are null, or the fragment is
        // detached, the click does nothing.
        if (username != null && fragment.getContext() != null) {
            DCUserConnectionFragment userConnectionFragment = new DCUserConnectionFragment();
            userConnectionFragment.title = username;
            fragment.replaceFragment(userConnectionFragment, null, Boolean.TRUE);
        }
    }

}
