/*
 * Click handler on the points screen that opens the login screen through the host MainActivity on
 * every tap, with no check of the current member.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.activities.MainActivity;

class MenuClickListener implements View.OnClickListener {
    public final DCPointsFragment fragment;
    public MenuClickListener(DCPointsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        final DCPointsFragment fragment = this.fragment;
        ((MainActivity)fragment.getActivity()).openLogin();
    }
}
